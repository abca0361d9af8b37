/*
 * Shows a single vertical text column over a background image, cycling through textList and
 * stacking each entry one character per line. The constructor loads the list and sets the font. It
 * then registers the column with the parent's clickable setup, loads the background drawable
 * through the parent's helper and shows entry 0 immediately. processChangeText then advances
 * changeTextIndex with a 50 ms delay. getTextDataSource hands out the list typed as STRINGS, and
 * setUserEditText writes stacked user text into the column.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChineseMaterialView7 extends MaterialParentView {
    
    DailyTextView tx_text1;
    
    List<String>textList = new ArrayList<String>();
    
    /**
     * -2 before the first entry is shown, -1 right after, then the index of the entry to show
     * next.
     */
    int changeTextIndex = 0;
    
	public ChineseMaterialView7(Context context,AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_7, this, true);
        this.setBackgroundResource(android.R.color.transparent);
        
        // The list is loaded before processChangeText reads entry 0, so it must not be empty.
        initTextListString();
        
        tx_text1 = (DailyTextView)findViewById(R.id.tx_text_1);
        Typeface font = DailyFont.getFZXKJW_FONT(getContext());
        tx_text1.setTypeface(font);
        setupDailyTextViewWithClickable(tx_text1,true,0);
        
        ImageView bg = (ImageView)findViewById(R.id.imageBackGround);
        setBigResImageToImageView(bg, R.drawable.style_chinese_17_dec);
        
        changeTextIndex =  -2;
        
        processChangeText();
        
        processTextViewShadow();
	}
	
    @Override
    public void setGeometry(GeocoderItem geoItem){
        // Only the parent handles the location; this view adds no location text of its own.
        super.setGeometry(geoItem);
    }

    
    @Override
	public void setWeatherModel(WeatherModel weatherModel){
        super.setWeatherModel(weatherModel);
	}
	
	
	@Override
	public void setPhotoTime(Date photoTime){

		super.setPhotoTime(photoTime);
	}	
	
	@Override
    public void processChangeText(){
        
        // The first call after construction only sets 0, so entry 0 is shown again after 50 ms
        // before later calls advance.
        if(changeTextIndex == -2)
        {
            this.processChangeTextImmd(0);
            changeTextIndex=-1;

        }
        else {
            if (changeTextIndex == -1) {
                changeTextIndex = 0;
            } else {

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The index wraps when the runnable runs; for example, with 4 entries
                        // index 4 becomes 0.
                        if (changeTextIndex >= textList.size()) {
                            changeTextIndex = changeTextIndex
                                    % textList.size();
                        }
                        processChangeTextImmd(changeTextIndex);
                        changeTextIndex++;
                    }
                }, 50);

            }   
        }

    }
    
    public void processChangeTextImmd(int index) {
        String t = textList.get(index);
        String t_line = this.textToLine(t);
        tx_text1.setText(t_line);
    }

    
    /**
     * "\r\n" goes between characters but not after the last, so "AB" becomes "A\r\nB".
     */
    protected String textToLine(String text) {
        String chi_line = "";
        for(int i = 0;i < text.length();i ++){
            
            char c = text.charAt(i);
            String temp = Character.toString(c);
            if (i != text.length()-1) {
                chi_line=chi_line+temp+"\r\n";
            }else
            {
                chi_line=chi_line+temp; 
            }
        }
        return chi_line;
    }
    
    protected void initTextListString(){
        
        this.textList = ChineseMaterialText.onePoems();
    }
        
	@Override
	public MaterialClickDataItem getTextDataSource() {

		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		
		return item;
	}
	
	
	@Override
	public void setUserEditText(TextView edit,Object data) {
		
		// Null or non-String data, or a view other than the column, is ignored.
		if (data != null && data instanceof String) {
			String text = (String)data;
			if(tx_text1 == edit)
			{
				String t_line = this.textToLine(text);
				tx_text1.setText(t_line);
			}
		}
		
	}
}
