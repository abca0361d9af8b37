/*
 * Drives the list-picking activity under Robolectric with two kinds of data, places and plain
 * strings, and reads back what it returns. The activity takes its input and hands back its pick
 * through static fields, so each test sets them before building the activity and reads the result
 * field after a row tap, the OK button or the back key.
 */
package com.brinedor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.poi.FotoPoiItem;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSelectActivityTest {

	/**
	 * Setup runs onCreate, so the static input must be in place first; the result field is cleared
	 * so that a value left by an earlier test can't pass an assertion. The list is then measured
	 * and laid out by hand so that it has the child rows read below.
	 */
	private static TextSelectActivity open(MaterialParentView.E_Click_Item_Type type, Object data, int position) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(type);
		item.setData(data);
		TextSelectActivity.data_item = item;
		TextSelectActivity.defaultPosition = position;
		TextSelectActivity.result_data_item = null;
		TextSelectActivity activity = Robolectric.buildActivity(TextSelectActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listview);
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 1000);
		return activity;
	}

	@Test
	public void listsThePlacesNearestFirstAndReturnsTheTappedOne() {
		Vector<FotoPoiItem> pois = new Vector<>(Arrays.asList(
				FotoPoiItem.createFromDefault("Le Procope", "Paris", "13 Rue", 450, 0),
				FotoPoiItem.createFromDefault("Cafe de Flore", "Paris", "172 Bd", 640, 0)));
		TextSelectActivity activity = open(MaterialParentView.E_Click_Item_Type.POIS, pois, 0);
		ListView list = (ListView) activity.findViewById(R.id.listview);
		assertEquals("Le Procope", ((TextView) list.getChildAt(0).findViewById(R.id.ItemTitle)).getText().toString());
		// Rows keep the vector's order, and the second row shows its 640 as 640.0m.
		assertEquals("640.0m", ((TextView) list.getChildAt(1).findViewById(R.id.ItemDetail)).getText().toString());
		// The edit box starts with the title at the default position, here 0.
		assertEquals("Le Procope", ((EditText) activity.findViewById(R.id.edit_text)).getText().toString());

		shadowOf(list).performItemClick(1);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(pois.get(1), TextSelectActivity.result_data_item);
		// Picking a row also clears the static input field.
		assertNull(TextSelectActivity.data_item);
	}

	@Test
	public void okReturnsTheDefaultChoiceAndBackCancels() {
		// Default position 1 makes OK return the second string, Summer.
		TextSelectActivity activity = open(MaterialParentView.E_Click_Item_Type.STRINGS, Arrays.asList("Spring", "Summer"), 1);
		activity.findViewById(R.id.btn_ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("Summer", TextSelectActivity.result_data_item);
		// Position 1 is past the end of a one-item list in the first pass, and the list is null in
		// the second; in both cases OK must fall back to the typed text.
		for (Object strings : new Object[] { Arrays.asList("Spring"), null }) { // a stale position, no list
			TextSelectActivity stale = open(MaterialParentView.E_Click_Item_Type.STRINGS, strings, 1);
			((EditText) stale.findViewById(R.id.edit_text)).setText("Autumn");
			stale.findViewById(R.id.btn_ok).performClick();
			assertEquals(Activity.RESULT_OK, shadowOf(stale).getResultCode());
			assertEquals("Autumn", TextSelectActivity.result_data_item);
		}

		TextSelectActivity back = open(MaterialParentView.E_Click_Item_Type.STRINGS, Arrays.asList("Spring"), 0);
		// Back is consumed, so onKeyDown returns true, and the activity finishes with a cancelled
		// result.
		assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
		assertTrue(back.isFinishing());
	}
}
