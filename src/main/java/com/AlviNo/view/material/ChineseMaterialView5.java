/*
 * Shows one vertical text column that cycles through textList, stacking each entry one character
 * per line. The constructor loads the list, applies the font and shows entry 0 immediately. Later
 * processChangeText calls step changeTextIndex through the list after a 50 ms delay.
 * setUserEditText replaces the column with stacked user text.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChineseMaterialView5 extends MaterialParentView {
    
	List<String>textList = new ArrayList<String>();
    
    /**
     * -2 before the first entry is shown, -1 right after, then the index of the entry to show
     * next.
     */
    int changeTextIndex = 0;
    
    DailyTextView tx_text_1;
    
	public ChineseMaterialView5(Context context,AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_5, this, true);
        this.setBackgroundResource(android.R.color.transparent);
        
        // Loaded before processChangeText, which needs at least one entry.
        this.initTextListString();
        
        tx_text_1 = (DailyTextView)this.findViewById(R.id.tx_text_1);
        Typeface kjw_font = DailyFont.getFZXKJW_FONT(getContext());
        tx_text_1.setTypeface(kjw_font);
        setupDailyTextViewWithClickable(tx_text_1,true,0);
        
        changeTextIndex =  -2;
        
        processChangeText();
        
        processTextViewShadow();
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
        
        // The call right after construction only moves -1 to 0, so entry 0 is shown again by the
        // first delayed update.
        if(changeTextIndex == -2)
        {
            this.processChangeTextImmd(0);
            changeTextIndex=-1;

        }
        else {
            if (changeTextIndex == -1) {
                changeTextIndex = 0;
            } else {

                // The Handler binds to the calling thread's Looper. The index is read and advanced
                // when the runnable runs, not when it is posted.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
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
        tx_text_1.setText(t_line);
    }

    
    /**
     * "\r\n" goes between characters only, so "AB" becomes "A\r\nB" and "" stays "".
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
    
	@Override
	public MaterialClickDataItem getTextDataSource() {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		
		return item;
	}
	
	@Override
	public void setUserEditText(TextView edit,Object data) {
		
		// Null or non-String data, or another view, leaves the column unchanged.
		if (data != null && data instanceof String) {
			String text = (String)data;
			
			if(tx_text_1 == edit)
			{
				String t_line = this.textToLine(text);
				tx_text_1.setText(t_line);
			}
		}
			
	}
	
}
