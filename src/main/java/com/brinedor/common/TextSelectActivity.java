/*
 * Shows a full-screen picker that lists either strings or points of interest from a
 * MaterialClickDataItem, and returns the choice. Callers hand input over through the static fields
 * data_item and defaultPosition before starting the activity, and read the chosen value back from
 * the static result_data_item; the Intent sent with RESULT_OK carries no extras. onCreate fills
 * the list and the edit box from data_item. The OK button and a row tap each build a TSelectItem
 * and pass it to textSelectedReturn, which clears data_item and finishes. The back key and
 * unhandled touches finish with RESULT_CANCELED.
 */
package com.brinedor.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.poi.FotoPoiItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TextSelectActivity extends Activity{
	public static final String TEXT_EDIT_DEFAULT="TEXT_EDIT_DEFAULT";
	public static final String TEXT_EDIT_ITEMS="TEXT_EDIT_ITEMS";
	public static final String TEXT_EDIT_RETURN = "TEXT_EDIT_RETURN";
	/**
	 * Index of the preselected entry in data_item's list. It seeds the edit box and, on OK, picks
	 * which entry is returned; the range checks below ignore values out of range.
	 */
	public static int defaultPosition = 0;
	/**
	 * Set by textSelectedReturn to the chosen item's data, and static so the caller can read it
	 * after the activity finishes. The cancel paths do not reset it, so it can still hold an
	 * earlier result.
	 */
	public static Object result_data_item = null;
	public static MaterialClickDataItem data_item = null;
	
	/**
	 * Rows for the SimpleAdapter, one map per entry keyed ItemTitle and ItemDetail. SetDataItems
	 * rebuilds this list in place, so the adapter keeps the same list object.
	 */
	private ArrayList<HashMap<String, Object>> listdata = new ArrayList<HashMap<String, Object>>(0);

	private RelativeLayout selecteLayout;
	private ListView mListView;
	private SimpleAdapter mAdapter;
	private EditText mEditTextContent;
	private Button mBtnOK;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select); 
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        this.selecteLayout = (RelativeLayout) findViewById(R.id.text_select);
        this.mListView = (ListView)findViewById(R.id.listview); 
		this.mEditTextContent = (EditText)findViewById(R.id.edit_text);
        this.mBtnOK = (Button)findViewById(R.id.btn_ok);
        
		mBtnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TSelectItem Item = new TSelectItem(mEditTextContent.getText().toString(), "");
				if(data_item!=null){
					if(data_item.getType() == MaterialParentView.E_Click_Item_Type.STRINGS)
					{
						List<String> stringItems = data_item.getStringDataItems();
						 // Range-checked as in onCreate: with a stale position or a missing list
						 // the typed text is returned.
						 if(stringItems!=null&&defaultPosition>=0&&defaultPosition<stringItems.size()){
							 Item.setData(stringItems.get(defaultPosition));
						 }
					}
					else if(data_item.getType() == MaterialParentView.E_Click_Item_Type.POIS)
					{
						Vector<FotoPoiItem> pois = data_item.getPoiDataItems();
						if(pois!=null&&defaultPosition>=0&&defaultPosition<pois.size()){
							 FotoPoiItem poiItem = pois.get(defaultPosition);
							 // Vector.get returns the stored element, so the typed text renames
							 // the FotoPoiItem held in data_item's vector itself.
							 poiItem.name=mEditTextContent.getText().toString();
							 Item.setData(poiItem);
						}
					}
				}
				textSelectedReturn(Item);
			}
		});
		
		mAdapter = new SimpleAdapter(this, listdata, R.layout.select_item,
                new String[] { "ItemTitle","ItemDetail"}, 
                new int[] { R.id.ItemTitle,R.id.ItemDetail});

		mListView.setAdapter(mAdapter);
		if(data_item!=null){
			if(data_item.getType() == MaterialParentView.E_Click_Item_Type.STRINGS)
			{
				List<String> stringItems = data_item.getStringDataItems();
				ArrayList<TSelectItem> items = new ArrayList<TSelectItem>(stringItems == null ? 0 : stringItems.size());
				if(stringItems!=null){
					if(defaultPosition>=0&&defaultPosition<stringItems.size()){
						mEditTextContent.setText(stringItems.get(defaultPosition));
					}
					for (int i = 0; i < stringItems.size(); i++) {
						TSelectItem item = new TSelectItem("", "");
						item.setTitle(stringItems.get(i));
						item.setData(data_item);
						items.add(item);	
						// This runs once per entry, so the rows are rebuilt after each add. After
						// the loop they hold every entry in order, which lets a row position index
						// stringItems directly.
						SetDataItems(items);	
					}
				}
			}
			else if(data_item.getType() == MaterialParentView.E_Click_Item_Type.POIS)
			{
				Vector<FotoPoiItem> pois = data_item.getPoiDataItems();
				if(pois!=null){
					if(defaultPosition>=0&&defaultPosition<pois.size()){
						mEditTextContent.setText(pois.get(defaultPosition).name);
					}
					ArrayList<TSelectItem> items = new ArrayList<TSelectItem>(pois.size());
					for (int i = 0; i < pois.size(); i++) {
						TSelectItem item = new TSelectItem("", "");
						item.setTitle(pois.get(i).name);
						// A distance of -1 leaves the detail unset; any other value becomes metres
						// text, so 35 gives "35m".
						if(pois.get(i).distance!=-1){
							item.setDetail(String.valueOf(pois.get(i).distance)+"m");
						}
						item.setData(pois.get(i));
						items.add(item);	
						SetDataItems(items);	
					}
				}
			}
		}
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long id) {
				TextView txtTitle = (TextView) v.findViewById(R.id.ItemTitle);
				TextView txtDetail = (TextView) v.findViewById(R.id.ItemDetail);
				String text = txtTitle.getText().toString();
				String detail = txtDetail.getText().toString();
				TSelectItem Item = new TSelectItem(text, detail);
				
				if(data_item!=null){
					if(data_item.getType() == MaterialParentView.E_Click_Item_Type.STRINGS)
					{
						List<String> stringItems = data_item.getStringDataItems();
						 Item.setData(stringItems.get(position));
					}
					else if(data_item.getType() == MaterialParentView.E_Click_Item_Type.POIS)
					{
						Vector<FotoPoiItem> pois = data_item.getPoiDataItems();
						if(pois!=null){
							 Item.setData(pois.get(position));
						}
					}
				}
				
				textSelectedReturn(Item);
			}
		});
	}
	
	/**
	 * Replaces every row with each item's title and detail and notifies the adapter; a null list
	 * just empties the view. mAdapter must already exist, so this only works once onCreate has
	 * created it.
	 */
	public void SetDataItems(List<TSelectItem> items){
		if (items != null) {
			HashMap<String, Object> map_Item;
			listdata.clear();

			for (int i = 0; i < items.size(); i++) {
				TSelectItem item = items.get(i);
				map_Item = new HashMap<String, Object>();
				map_Item.put("ItemTitle", item.getTitle());
				map_Item.put("ItemDetail", item.getDetail());
				listdata.add(map_Item);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			listdata.clear();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	protected void textSelectedReturn(TSelectItem selectedItem) {
		try {
			// Cleared first so that a later launch does not reuse this input; the caller has to
			// set data_item again.
			data_item = null;
			// A null item leaves the result unset and result_data_item unchanged before finishing.
			// Any exception in these steps falls back to RESULT_CANCELED.
			if(selectedItem!=null){
				result_data_item = selectedItem.getData();
				Intent intent = new Intent();
				this.setResult(RESULT_OK, intent);
			}
			finish();
			this.overridePendingTransition(R.anim.fade,R.anim.push_up_out);
		} catch (Exception e) {
			this.setResult(RESULT_CANCELED, null);
			finish();
		}
	}
	
	@Override

	 public boolean onTouchEvent(MotionEvent event) {
		this.setResult(RESULT_CANCELED, null);
		finish();
		this.overridePendingTransition(R.anim.fade,R.anim.push_up_out);
		return true;
	 }
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	  boolean res = false;
	  // Only the back key is handled; other keys return false so their default handling still
	  // runs.
	  switch(keyCode){
	  case KeyEvent.KEYCODE_BACK:
		  this.setResult(RESULT_CANCELED, null);
		  finish();
		  this.overridePendingTransition(R.anim.fade,R.anim.push_up_out);
	   res = true;
	   break;
	  }
	  return res;
	 }
}
