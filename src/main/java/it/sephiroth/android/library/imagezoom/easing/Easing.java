package it.sephiroth.android.library.imagezoom.easing;

/**
 * Each method maps time in 0..duration to a value that runs from start at time 0 to start+end at
 * time duration. end is an amount of change, not a target. A zero duration divides by zero and
 * gives NaN or infinity.
 */
public interface Easing
{

	/**
	 * Easing equation function for an easing in/out: acceleration until halfway, then
	 * deceleration.
	 *
	 * @param time
	 *            the time
	 * @param start
	 *            the origin/start position
	 * @param end
	 *            the end value, amount of change of the moved element
	 * @param duration
	 *            the duration of this animation
	 * @return the next value
	 */
	double easeInOut( double time, double start, double end, double duration );

	/**
	 * Easing equation function for an easing out: decelerating from zero velocity.
	 *
	 * @param time
	 *            the time
	 * @param start
	 *            the origin/start position
	 * @param end
	 *            the end value, amount of change of the moved element
	 * @param duration
	 *            the duration of this animation
	 * @return the next value
	 */
	double easeOut( double time, double start, double end, double duration );
	
	/**
	 * Easing equation function for an easing in: accelerating from zero velocity.
	 * 
	 * @param time
	 *            the time
	 * @param start
	 *            the origin/start position
	 * @param end
	 *            the end value, amount of change of the moved element
	 * @param duration
	 *            the duration of this animation
	 * @return the next value
	 */
	double easeIn( double time, double start, double end, double duration );

}
