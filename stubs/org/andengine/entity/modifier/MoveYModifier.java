/* Stand-in for AndEngine's MoveYModifier: moves the entity's centre along y. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {

	private final float mFromY, mToY;

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pShare) {
		pItem.setY(between(mFromY, mToY, pShare));
	}
}
