package com.brinedor.geocoderlib;

import com.brinedor.geocoderlib.enums.GeocodingStatus;

/**
 * Callback methods, interface for using geocoding class
 */
public interface GeocoderListener {
	/**
	 * Called when result error event occurs, API warns or errors
	 * 
	 * @param message
	 *            status message, what's happened here
	 */
	public void onAddressGotFailedStatus(String message);

	/**
	 * Called when geocoding status is successful, there are addresses
	 * 
	 * @param result
	 *            - address list for geocoding query
	 */
	public void onAddressGotResults(GeocoderResult result);

	/**
	 * Called when geocoding status is successful, return the first address
	 * 
	 * @param result
	 *            - first or single address for geocoding query
	 */
	public void onAddressGotResult(GeocoderItem result);

	/**
	 * Called when there is status of geocoding
	 * 
	 * @param status
	 *            - one of statuses from enum
	 */
	public void onAddressGotStatus(GeocodingStatus status);

	/**
	 * Called when there are no existing addresses under geocoding query
	 */

	public void onAddressZeroResult();

	/**
	 * Called when error happened in connection process while geocoding query
	 */

	public void onConnectionFailed();
}
