/* Stand-in for AndEngine's ScaleModifier: scales the entity evenly. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

	private final float mFromScale, mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, null, null);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pShare) {
		pItem.setScale(between(mFromScale, mToScale, pShare));
	}
}
