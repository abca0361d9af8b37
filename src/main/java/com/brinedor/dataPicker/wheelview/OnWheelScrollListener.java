package com.brinedor.dataPicker.wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() is called then wheel is just to be touched and starts to be scrolled<br>
 * The onScrollingFinished() method is called then wheel completed scrolling and is rest
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
