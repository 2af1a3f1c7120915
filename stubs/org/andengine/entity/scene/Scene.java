/*
 * Stand-in for AndEngine's Scene: the root of an entity tree, with its background, its registered
 * touch areas and its scene touch listener.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<IEntity> mTouchAreas = new ArrayList<IEntity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground;

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(IEntity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(IEntity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/* This stand-in hands each touch on by where it falls and binds no gesture to a listener or area. */

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
	}

	/**
	 * Offers the touch to each registered area under it, the last registered first, until one
	 * takes it, then to the scene touch listener. Returns whether it was taken.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		List<IEntity> areas = new ArrayList<IEntity>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			IEntity area = areas.get(i);
			if (area.contains(x, y)) {
				float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
