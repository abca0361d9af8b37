/*
 * Shows an untitled dialog listing five rows of one to five red hearts, and reports the tapped row
 * to a HeartSelect callback as red and gray counts that add up to the row count. The dialog and
 * adapter are kept in fields, so each showDialog call replaces the previous ones.
 */
package com.AlviNo.view.custome;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.AlviNo.Activity.R;

public class HeartViewDialog {
	private Dialog dialog;
	HeartSelect callback;
	HeartAdapter mAdapter;

	public void showDialog(final Context context,
			final HeartSelect selectCallback) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.view_list_select, null);

		// These strings are never displayed; only the array length matters, because it sets the
		// row count used both for drawing and for the gray count.
		String[] rows = new String[] { "0", "0", "0", "0", "0" };

		ListView listView = (ListView) view.findViewById(R.id.listView1);
		mAdapter = new HeartAdapter(context,
				R.layout.select_item3, rows);

		listView.setAdapter(mAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View item,
					int position, long id) {

				if (selectCallback != null) {
					// Row index maps to hearts: position 2 gives 3 red and 5 - 3 = 2 gray.
					int redHeart = position + 1;
					int grayHeart = (mAdapter.getCount() - redHeart);

					selectCallback.select(redHeart,grayHeart);
				}

				// Dismisses even when no callback was supplied.
				dialog.dismiss();

			}
		});

		dialog.setContentView(view);
		dialog.show();
	}

	public interface HeartSelect {
		void select(int redHeart, int grayHeart);
	}

	class HeartAdapter extends ArrayAdapter<String> {
		Context context;

		public HeartAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.select_item3, parent, false);

			HeartLinearLayout tx_view = (HeartLinearLayout) view
					.findViewById(R.id.heartView);

			int redHeart = position + 1;
			int grayHeart = (getCount() - redHeart);

			// Rows show only the red hearts; the gray count is computed but not drawn.
			tx_view.setIsShowGray(false);
			tx_view.setHeartInfo(redHeart, grayHeart);

			return view;
		}
	}

}
