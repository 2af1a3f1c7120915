/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	/**
	 * An empty list gives a modifier that is done at once in this stub; AndEngine's
	 * SequenceModifier throws IllegalArgumentException for it.
	 */
	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	/** The time that one modifier leaves over at its end goes to the next. */
	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (mCurrent < mModifiers.length) {
			left -= mModifiers[mCurrent].onUpdate(left, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		return pSecondsElapsed - left;
	}

	@Override
	protected boolean isDone() {
		return mCurrent == mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
