/* Stand-in for AndEngine's IModifier: a change of an item over time, with start and finish listeners. */
package org.andengine.util.modifier;

/**
 * Lacks AndEngine's getDuration, getSecondsElapsed and removeModifierListener.
 */
public interface IModifier<T> {

	/** Steps the modifier and returns the seconds of the step that it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier run again from its start. */
	void reset();

	void addModifierListener(IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
