/*
 * Binds list rows from map items: the SimpleAdapter base binds the row as usual, then this class
 * sets the row's ImageViewOnline from the item's "img" entry, loading it either from a URL or from
 * a drawable resource as the item's "imgType" says, and sets the title TextView from "ItemTitle".
 */
package com.brinedor.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.custome.ImageViewOnline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TWithImageAdapter extends SimpleAdapter {

	public TWithImageAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);		
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view =  super.getView(position, convertView, parent);
		HashMap<String, Object> item = (HashMap<String,Object>)getItem(position);
	         //获取的事layout中的控件
	        ImageViewOnline img = (ImageViewOnline)view.findViewById(R.id.img);
	        String imageType = (String) item.get("imgType");
	        // "imgType" must be present in every item. "NETWORK" means "img" holds a URL string
	        // and "RES" means it holds an Integer resource id. Any other value leaves the image as
	        // the base binding set it.
	        if( imageType.compareTo("NETWORK") == 0 ){
	        	String  appIconPath = (String)  item.get("img");
	        img.setImageBitmapFromUrl(appIconPath);
	        }else if( imageType.compareTo("RES") == 0 ){
	        	int  appIconRes = (Integer)  item.get("img");
	        	img.setImageResource(appIconRes);
	        }
	        
	        
	        //标题文字
	         String text = (String) item.get("ItemTitle");
	        //获取的事layout中的控件
	        TextView tx_title = (TextView)view.findViewById(R.id.ItemTitle);
	         tx_title.setText(text);
		return  view;
	}

	
	
	

}
