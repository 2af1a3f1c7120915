/*
 * Stand-in for AndEngine's Entity (GLES2-AnchorCenter): a node of the entity tree with its
 * position (its centre), size, scale, rotation, colour, z-index, modifiers and children. A child's
 * coordinates are relative to its parent's lower-left corner. Nothing is drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mLocalOffsetCenterX;
	protected float mLocalOffsetCenterY;
	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private final Color mColor = new Color(1, 1, 1, 1);
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mChildrenIgnoreUpdate;
	private boolean mDisposed;
	private int mTag;
	private int mZIndex;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		setWidth(pWidth);
		setHeight(pHeight);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
		mLocalOffsetCenterX = pWidth * 0.5f;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
		mLocalOffsetCenterY = pHeight * 0.5f;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public Color getColor() {
		return mColor;
	}

	public void setColor(Color pColor) {
		mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor.set(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mColor.set(pRed, pGreen, pBlue, pAlpha);
	}

	public void setBlue(float pBlue) {
		mColor.set(mColor.getRed(), mColor.getGreen(), pBlue, mColor.getAlpha());
	}

	public void setAlpha(float pAlpha) {
		mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha);
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	/** Orders the children by z-index; children with equal z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(IEntity pA, IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pEntity) {
		mParent = pEntity;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: '" + pEntity.getParent() + "'.");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setChildrenIgnoreUpdate(boolean pChildrenIgnoreUpdate) {
		mChildrenIgnoreUpdate = pChildrenIgnoreUpdate;
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/** Back to the first state: shown, updated, unturned, unscaled, white, modifiers from their start. */
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mChildrenIgnoreUpdate = false;
		mRotation = 0;
		setScale(1);
		mColor.set(1, 1, 1, 1);
		for (IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}

	public void dispose() {
		mDisposed = true;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public final void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Steps the modifiers, dropping each one that finishes, then the children. Both run over a
	 * copy, so a listener may attach, detach or register during the pass.
	 */
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		if (!mChildrenIgnoreUpdate) {
			for (IEntity child : new ArrayList<IEntity>(mChildren)) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** Drawing hook; this stand-in draws nothing, so it is never called. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	/**
	 * Rotation is left out here, so a turned entity converts as if unturned; AndEngine's Entity
	 * undoes its full scene transformation, rotation included.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] point = (mParent == null) ? new float[] { pX, pY }
				: mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		point[0] = (point[0] - mX) / mScaleX + mLocalOffsetCenterX;
		point[1] = (point[1] - mY) / mScaleY + mLocalOffsetCenterY;
		return point;
	}

	/** False too under a parent scaled to nothing, whose local coordinates are not numbers. */
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
