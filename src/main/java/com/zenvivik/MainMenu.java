/*
 * Scene that shows a centred "Touch Scene to start" text and slides it in from x = -100 to the
 * centre over 3 seconds whenever the scene is touched. The constructor makes touches bind on
 * action down, so later moves reach the same listener. loadMenu must run before the first touch,
 * because the handler uses introText.
 */
package com.zenvivik;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class MainMenu extends Scene implements IOnSceneTouchListener {

	public MainMenu() {
		this.setOnSceneTouchListener(this);

		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
	}

	Text introText;

	public void loadMenu() {
		float x = ZenviVikGame.CAMERA_WIDTH / 2;
		float y = ZenviVikGame.CAMERA_HEIGHT / 2;
		final String myText = "Touch Scene to start";
		this.introText = new Text(x, y, AssetManager.getAssetManager().mFont, myText,
				myText.length(), AssetManager.getAssetManager().getEngine()
						.getVertexBufferObjectManager());

		this.attachChild(introText);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		// Each event, moves included, registers a further modifier, and returning false leaves the
		// event unconsumed.
		MoveXModifier aMod = new MoveXModifier(3, -100, ZenviVikGame.CAMERA_WIDTH / 2);
		this.introText.registerEntityModifier(aMod);

		return false;
	}

}
