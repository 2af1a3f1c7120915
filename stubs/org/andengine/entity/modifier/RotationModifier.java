/* Stand-in for AndEngine's RotationModifier: turns the entity, in degrees. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {

	private final float mFromRotation, mToRotation;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, null, null);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pShare) {
		pItem.setRotation(between(mFromRotation, mToRotation, pShare));
	}
}
