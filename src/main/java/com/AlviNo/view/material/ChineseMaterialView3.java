/*
 * Builds a Chinese-style overlay with three vertical columns: a location, a lunar date and a
 * rotating text entry, each stacked one character per line. The constructor inflates the layout
 * and sets the fonts. It hides the location unless the device language is "zh", adjusts the text
 * size for a few exact screen sizes and shows entry 0 of textList. Afterwards, setGeometry and
 * setPhotoTime replace the location and date placeholders. processChangeText steps changeTextIndex
 * through textList, and setUserEditText writes user-chosen text into the matching column.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.Lunar.Lunar;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChineseMaterialView3 extends MaterialParentView {
    
	TextView tx_location;
	
	TextView tx_date;
	
	DailyTextView tx_text;
	
	List<String>textList = new ArrayList<String>();
	
	/**
	 * Cycle state: -2 means nothing is shown yet, and -1 means entry 0 is shown and the next call
	 * only resets to 0. Any value of 0 or more is the index of the entry shown next.
	 */
	int changeTextIndex = 0;
	
	boolean isClicking = false;
	
	
	public ChineseMaterialView3(Context context,AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_3, this, true);
		this.setBackgroundResource(android.R.color.transparent);
		
		Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());
		
		tx_location = (TextView)findViewById(R.id.tx_location);
		tx_location.setTypeface(kjw_font);
		tx_location.setText("北\r\n京");
		setupNormalTextViewWithClickable(tx_location,false,0);
		
		

	    
		// Locale.TRADITIONAL_CHINESE also has language "zh", so both checks hide the location for
		// any non-Chinese default language and keep it for any Chinese region.
		if (Locale.getDefault().getLanguage().compareTo("zh") !=0) {
			tx_location.setVisibility(View.INVISIBLE);
		}
		
	    if (Locale.getDefault().getLanguage().compareTo(Locale.TRADITIONAL_CHINESE.getLanguage())!=0) {
	        
	        tx_location.setVisibility(View.INVISIBLE);
	    }
		
		tx_date = (TextView)findViewById(R.id.tx_date);
		tx_date.setTypeface(kjw_font);
		tx_date.setText("四\r\n月\r\n初\r\n一");
		
		Typeface cjw_font = DailyFont.getFZXCJW_FONT(getContext());
		
		// textList must be non-empty before processChangeText below, which reads entry 0.
		initTextListString();
		
		tx_text = (DailyTextView)findViewById(R.id.tx_text);
		setupDailyTextViewWithClickable(tx_text,true,0);
		tx_text.setTypeface(cjw_font);
		
		// width is in pixels and widthDp in dp, so each pair pins a density; for example, 1080 px
		// at 360 dp is density 3. Screens matching no branch keep the layout's sizes.
		float width = DensityUtil.screenWidth(getContext());
        float widthDp = DensityUtil.px2dip(getContext(), width);
        
        if (width == 1080 && widthDp ==360) {
            tx_text.setTextSize(59);
        } else if (width == 480 && widthDp == 320 ) {
             // 38 times densityDpi/160, for example 57 px at densityDpi 240; line spacing then
             // adds 3.4 px.
             float new_size = this.convertToPxSize(38,getContext());
             tx_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, new_size);
             tx_text.setLineSpacing((float) 3.4, (float) 1.0);
             View layout_text = findViewById(R.id.layout_text);
             FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text
                 .getLayoutParams();

             if (lp != null) {
                 float margPix = DensityUtil.dip2px(getContext(), 3);
                 // leftMargin is an int, so += drops any fraction of the pixel value.
                 lp.leftMargin += margPix;
             }

        } else if (width == 320 && widthDp == 320 ) {
            tx_text.setTextSize(59);
            View layout_text = findViewById(R.id.layout_text);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text
                .getLayoutParams();

            if (lp != null) {
                float margPix = DensityUtil.dip2px(getContext(), 3);
                lp.leftMargin += margPix;
            }

       } else if (width >= 720 && widthDp == 360) {
            tx_text.setTextSize(59);
        }
		
		 
		// -2 makes the next call show entry 0 at once rather than after a delay.
		changeTextIndex =  -2;
		
		processChangeText();
		
		processTextViewShadow();
		
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem){
		super.setGeometry(geoItem);
		// Without a city the current location text stays as it is.
		if (geoItem == null || geoItem.getCity() == null) {
			return;
		}
		
		String city = geoItem.getCity();
		
		String chi_line = "";
		 for(int i = 0;i < city.length();i ++){
			 char c = city.charAt(i);
			 String temp = Character.toString(c);
			 if (i != city.length()-1) {
				 chi_line=chi_line+temp+"\r\n";
			 }else
			 {
				 chi_line=chi_line+temp; 
			 }
	         
	     }
		tx_location.setText(chi_line);
		
	}
	
	@Override
	public void setWeatherModel(WeatherModel weatherModel){
        super.setWeatherModel(weatherModel);
		
	}
	
	@Override
	public void setPhotoTime(Date photoTime){
		
		super.setPhotoTime(photoTime);

		// photoTime must be non-null, since Calendar.setTime reads it.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(photoTime);
		Lunar lunar = new Lunar(calendar);
		String month = lunar.get_month();
		String day = lunar.get_date();
		
		String chi = month+"月"+day;
		String chi_line = "";
		 for(int i = 0;i < chi.length();i ++){
			 char c = chi.charAt(i);
			 String temp = Character.toString(c);
			 if (i != chi.length()-1) {
				 chi_line=chi_line+temp+"\r\n";
			 }else
			 {
				 chi_line=chi_line+temp; 
			 }
	         
	     }
		
		 tx_date.setText(chi_line);
		 
		
	}
	
	@Override
	public void processChangeText(){
		
		// Trace from construction: -2 shows entry 0 and sets -1, and the next call only sets 0.
		// Each later call shows the entry at changeTextIndex after 50 ms and advances it, so entry
		// 0 is shown again before entries 1, 2 and onward.
		if(changeTextIndex == -2)
		{
			this.processChangeTextImmd(0);
			changeTextIndex=-1;

		}
		else {
			if (changeTextIndex == -1) {
				changeTextIndex = 0;
			} else {

				// Handler() uses the calling thread's Looper, so the update runs later on that
				// same thread.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// The index wraps when the runnable runs, not when it is posted; for
						// example, with 4 entries index 4 becomes 0.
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
		tx_text.setText(t_line);
	}

	
	/**
	 * Puts "\r\n" between characters but not after the last, so "AB" becomes "A\r\nB"; empty input
	 * gives "".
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
		
		this.textList = ChineseMaterialText.fourPoems();
	}
	
	//helpers
	private float convertToPxSize(float dpSize, Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dpSize * (dm.densityDpi / 160f);
    }

	
	@Override
	public MaterialClickDataItem getTextDataSource() {

		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		
		return item;
	}
	
	/**
	 * Only String data is applied, and the target view is matched by reference. The text column
	 * gets stacked text, while the location gets the text as given, without added line breaks.
	 */
	@Override
	public void setUserEditText(TextView edit,Object data) {
		
		if (data != null && data instanceof String) {
			String text = (String)data;
			if(tx_text == edit)
			{
				String t_line = this.textToLine(text);
				tx_text.setText(t_line);
			}
			else if(tx_location == edit)
			{
				
				tx_location.setText(text);
				
			}
		}
		
		
	}
}
