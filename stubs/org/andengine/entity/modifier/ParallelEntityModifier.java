/* Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together, done when all are. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ParallelEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final IEntityModifier[] mModifiers;

	/**
	 * An empty list gives a modifier that is done at once in this stub; AndEngine's
	 * ParallelModifier throws IllegalArgumentException for it.
	 */
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
