/*
 * Shows an untitled dialog with a visible heading and two rows, Celsius then Fahrenheit, and turns
 * the tapped row into an E_TempleStyle value for a TempleStyleSelect callback. Row position is the
 * only link between the labels the adapter draws and the value reported on click, so both must
 * keep the same order.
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
import android.widget.TextView;

import com.AlviNo.Activity.R;

public class TempleSettingDialog {
	private Dialog dialog;
	TempleAdapter mAdapter;

	/**
	 * Constant order matches row order: C for row 0, F for row 1.
	 */
	public enum E_TempleStyle {
		C, F
	};

	public interface TempleStyleSelect {
		void userSelectTempleStyle(E_TempleStyle style);
	}

	public void showDialog(final Context context, final TempleStyleSelect selectCallback) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.view_list_select, null);

		// These strings are never displayed; only the length of two is used, setting the row
		// count.
		String[] rows = new String[] { "0", "0" };
		
		TextView tx = (TextView) view.findViewById(R.id.textView1);
		tx.setVisibility(View.VISIBLE);
		tx.setText(context.getString(R.string.temperatureSetting));
		
		ListView listView = (ListView) view.findViewById(R.id.listView1);
		mAdapter = new TempleAdapter(context, R.layout.select_item3, rows);

		listView.setAdapter(mAdapter);

		

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View item, int position, long id) {

				if (selectCallback != null) {

					// Any position other than 0 or 1 reports nothing but still dismisses the
					// dialog.
					if (position == 0) {
						selectCallback.userSelectTempleStyle(E_TempleStyle.C);
					} else if (position == 1) {
						selectCallback.userSelectTempleStyle(E_TempleStyle.F);
					}
				}

				dialog.dismiss();

			}
		});

		dialog.setContentView(view);
		dialog.show();
	}

	class TempleAdapter extends ArrayAdapter<String> {
		Context context;

		public TempleAdapter(Context context, int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflates select_item4 for every row whatever layout id the constructor was given,
			// and ignores convertView, so each row is built fresh.
			View view = inflater.inflate(R.layout.select_item4, parent, false);

			TextView tx_view = (TextView) view.findViewById(R.id.textView1);

			if (position == 0) {
				tx_view.setText(context.getString(R.string.CelsiusDegree));
			} else if (position == 1) {
				tx_view.setText(context.getString(R.string.FahrenheitDegree));
			}

			return view;
		}
	}

}
