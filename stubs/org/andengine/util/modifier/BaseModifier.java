/* Stand-in for AndEngine's BaseModifier: keeps the listeners and tells them of the start and the finish. */
package org.andengine.util.modifier;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModifier<T> implements IModifier<T> {

	private final List<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();
	private boolean mStarted;
	private boolean mFinished;

	/**
	 * Unlike AndEngine's BaseModifier, this stub has no removeModifierListener, so a listener
	 * added here stays until the modifier is dropped.
	 */
	public void addModifierListener(IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			mModifierListeners.add(pModifierListener);
		}
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	/** Steps the modifier: its first step tells the listeners of the start, its last of the finish. */
	public final float onUpdate(float pSecondsElapsed, T pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			for (IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			for (IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(mModifierListeners)) {
				listener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected abstract float onManagedUpdate(float pSecondsElapsed, T pItem);

	protected abstract boolean isDone();
}
