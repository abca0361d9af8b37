/*
 * Mood frame with a city label, a single FontFitTextView caption and a day/month date. The
 * constructor inflates the layout, fills textList and shows a random caption, registering its
 * index with the daily text setup. setGeometry and setPhotoTime fill the city and date labels.
 * getDateSourceTextIndex maps caption text back to its textList position, so edited or chosen text
 * can be matched to a list entry.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MoodMaterialView4  extends MoodMaterialParentView{

	TextView tx_city;
	FontFitTextView tx_text;
	ImageView img_face_1;
	TextView  tx_date;
	

	public MoodMaterialView4(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_4, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		textList = ChineseMaterialText.moodArray();

		tx_city = (TextView) this.findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city,true,false,0);
		
		tx_date = (TextView) this.findViewById(R.id.tx_date);
		tx_text = (FontFitTextView) this.findViewById(R.id.tx_text);
		
		Random rand = new Random();
        // Picks uniformly from 0 to size-1; an empty textList makes nextInt throw.
        int idx = rand.nextInt(textList.size());
        tx_text.setText(textList.get(idx));
         
        setupDailyTextViewWithClickable(tx_text,true,true,idx);
        
		processTextViewShadow();
         
        	
    }

	@Override
	public TextView getShowTextView() {
		return tx_text;
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		
		// The label changes only when a city is present; geoItem must be non-null.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// dd/MM gives day then month, so 25 December becomes 25/12.
		SimpleDateFormat f = new SimpleDateFormat("dd/MM",Locale.getDefault());
		String text = f.format(photoTime);
		tx_date.setText(text);

	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		return item;
	}
	
	 @Override
		public int getDateSourceTextIndex(TextView edit, String text) {
		if(edit==tx_text){
			for(int i=0;i<textList.size();i++){
				
				String rText =  textList.get(i);
				if(text.compareTo(rText)==0){
					return i;
				}
			}
		}
			return -1;
		}

}
