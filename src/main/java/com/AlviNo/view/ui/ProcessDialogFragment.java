package com.AlviNo.view.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A progress dialog with a message, shown while a photo is being processed.
 */
public class ProcessDialogFragment extends DialogFragment {

	private static final String KEY_MESSAGE = "message";

	public static ProcessDialogFragment getInstance(String message) {
		ProcessDialogFragment fragment = new ProcessDialogFragment();
		Bundle args = new Bundle();
		// Kept in the arguments so the message survives the fragment being recreated.
		args.putString(KEY_MESSAGE, message);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(getArguments().getString(KEY_MESSAGE));
		dialog.setIndeterminate(true);
		// Set on the fragment, so neither back nor a touch outside closes the dialog.
		setCancelable(false);
		return dialog;
	}

	/**
	 * Closes the dialog even after the screen's state was saved.
	 */
	public void dismissAllowingStateLoss() {
		// Null before the dialog has been created.
		if (getDialog() != null) {
			getDialog().dismiss();
		}
		// Null once the fragment is no longer attached.
		if (getFragmentManager() != null) {
			// A plain commit throws IllegalStateException after the activity's state is saved.
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
