package com.brinedor.dataPicker.wheelview;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
	/**
	 * return the max width required for this adapter item
	 */
	int getMaximumLength();
	
	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	int getItemsCount();
	
	/**
	 * Gets a wheel item by index.
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	String getItem(int index);
}
