/* Stand-in for AndEngine's SpriteBackground: a scene background made of one sprite. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {

	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		super(null);
		mSprite = pSprite;
	}
}
