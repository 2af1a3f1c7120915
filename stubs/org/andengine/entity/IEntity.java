/* Stand-in for AndEngine's IEntity: the calls that the game and this stand-in make on an entity. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public interface IEntity {

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setVisible(boolean pVisible);

	int getTag();

	void setTag(int pTag);

	int getZIndex();

	void setZIndex(int pZIndex);

	void sortChildren();

	boolean hasParent();

	IEntity getParent();

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	void setIgnoreUpdate(boolean pIgnoreUpdate);

	void onUpdate(float pSecondsElapsed);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void dispose();

	boolean isDisposed();

	/** Converts camera (scene) coordinates into this entity's own, whose origin is its lower-left corner. */
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);

	boolean contains(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
