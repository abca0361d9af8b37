/*
 * Shows a vertical text column that cycles through textList and a second column holding the city
 * name, both stacked one character per line. The font is loaded directly from an asset file, and
 * the columns are plain TextViews that are not passed to the parent's setup helpers. On a 1080 px,
 * 360 dp screen the text column is enlarged and its container shifted right. setGeometry fills the
 * city column, and processChangeText follows the same -2/-1/index cycle with a 50 ms delay.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DensityUtil;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChineseMaterialView6 extends MaterialParentView {
    
    TextView tx_text1;
    
    TextView tx_text2;
    
    List<String>textList = new ArrayList<String>();
    
    int changeTextIndex = 0;
	
	public ChineseMaterialView6(Context context,AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_6, this, true);
        this.setBackgroundResource(android.R.color.transparent);
        
        // Typeface.createFromAsset throws if the asset cannot be read, so this path must exist in
        // the app's assets.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/FZXKJW.TTF");
 	    
        initTextListString();

        tx_text1 = (TextView)findViewById(R.id.tx_text_1);
        tx_text1.setTypeface(font);

        tx_text2 = (TextView)findViewById(R.id.tx_text_2);
        tx_text2.setTypeface(font);
   
		// Only 1080 px at 360 dp (density 3) matches; every other screen keeps the layout's size
		// and margin.
		float width = DensityUtil.screenWidth(getContext());
        float widthDp = DensityUtil.px2dip(getContext(), width);
        if (width == 1080 && widthDp == 360) {
            tx_text1.setTextSize(42);
            View layout_text = findViewById(R.id.lay_center_text);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout_text
                .getLayoutParams();

            if (lp != null) {
                float margPix = DensityUtil.dip2px(getContext(), 1);
                // leftMargin is an int, so += drops any fraction of the 1 dp pixel value.
                lp.leftMargin += margPix;
            }
        }
        changeTextIndex =  -2;
        
        processChangeText();
        processTextViewShadow();
    }
	
    
    @Override
    public void setGeometry(GeocoderItem geoItem){
        super.setGeometry(geoItem);
        // Without a city the second column keeps its current text.
        if (geoItem == null || geoItem.getCity() == null) {
            return;
        }
        String city = geoItem.getCity();
        String text = this.textToLine(city);
        tx_text2.setText(text);
        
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
        
        // -2 shows entry 0 at once, and the next call only sets 0. Entry 0 is therefore shown
        // again after 50 ms before the index moves on.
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
                        // For example, with 4 entries index 4 wraps to 0 when the runnable runs.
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
     * Separates characters with "\r\n", with none after the last; "" gives "".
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
    
}
