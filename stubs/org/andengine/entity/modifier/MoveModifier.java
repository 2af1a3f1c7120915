/* Stand-in for AndEngine's MoveModifier: moves the entity's centre from one point to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationEntityModifier {

	private final float mFromX, mFromY, mToX, mToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		mFromX = pFromX;
		mFromY = pFromY;
		mToX = pToX;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pShare) {
		pItem.setPosition(between(mFromX, mToX, pShare), between(mFromY, mToY, pShare));
	}
}
