/*
 * Declares the callbacks for a cancelled, failed or selected address.
 */
package com.brinedor.geocoderlib;

public class AddressDialog {
	public interface AddressDialogListener {
		void onAddressCanceled();

		void onAddressFailed(String result);

		void onAddressSelected(GeocoderItem address);

	}
}
