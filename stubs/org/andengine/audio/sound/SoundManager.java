/* Stand-in for AndEngine's SoundManager: the engine's register of sounds; this stand-in plays none. */
package org.andengine.audio.sound;

public class SoundManager {
}
