/*
 * Stand-in for AndEngine's DurationEntityModifier: runs for a fixed time and sets the entity's
 * value for the eased share of that time at each step.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
		addModifierListener(pListener);
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float share = (mSecondsElapsed >= mDuration) ? 1
				: (mEaseFunction == null) ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, share);
		return used;
	}

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	/** The value between from (0) and to (1) for this share of the change. */
	protected static float between(float pFrom, float pTo, float pShare) {
		return pFrom + (pTo - pFrom) * pShare;
	}

	protected abstract void onSetValue(IEntity pItem, float pShare);
}
