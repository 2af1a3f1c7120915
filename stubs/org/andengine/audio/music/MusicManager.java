/* Stand-in for AndEngine's MusicManager: the engine's register of music; this stand-in plays none. */
package org.andengine.audio.music;

public class MusicManager {
}
