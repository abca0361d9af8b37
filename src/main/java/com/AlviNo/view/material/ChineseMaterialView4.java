/*
 * Shows two vertical text columns filled from textList entries. Each entry is split at a comma
 * into the two columns and stacked one character per line. The constructor loads the list, sets
 * the font on both columns and shows entry 0. processChangeText then cycles changeTextIndex
 * through the list after a 20 ms delay, using the same -2/-1/index states as the single-column
 * views. setUserEditText fills both columns at once, whichever of them was the edited view.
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

public class ChineseMaterialView4 extends MaterialParentView {
    
    List<String>textList = new ArrayList<String>();
	
	int changeTextIndex = 0;
	
	DailyTextView tx_text_1;
	
	DailyTextView tx_text_2;
	
	public ChineseMaterialView4(Context context,AttributeSet attrs) {
		super(context, attrs);
	    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_4, this, true);
        this.setBackgroundResource(android.R.color.transparent);
        
        initTextListString();

        tx_text_1 = (DailyTextView)this.findViewById(R.id.tx_text_1);
        tx_text_2 = (DailyTextView)this.findViewById(R.id.tx_text_2);
        Typeface font = DailyFont.getFZXKJW_FONT(getContext());
        tx_text_1.setTypeface(font);
        setupDailyTextViewWithClickable(tx_text_1,true,0);
        tx_text_2.setTypeface(font);
        setupDailyTextViewWithClickable(tx_text_2,true,0);

        
        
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
        
        // -2 shows entry 0 at once and sets -1, and -1 only resets to 0. Any other value shows
        // that entry after 20 ms and then advances the index.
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
                        // The index wraps when the runnable runs; for example, with 10 entries
                        // index 10 becomes 0.
                        if (changeTextIndex >= textList.size()) {
                            changeTextIndex = changeTextIndex
                                    % textList.size();
                        }
                        processChangeTextImmd(changeTextIndex);
                        changeTextIndex++;
                    }
                }, 20);

            }   
        }

    }
    
    public void processChangeTextImmd(int index) {
        String t = textList.get(index);
       
        // split drops trailing empty parts, so "A,B" fills both columns. "A," or "A,B,C" does not
        // yield two parts and leaves both columns unchanged.
        String []t_array = t.split(",");
        
        if(t_array.length == 2)
        {
        	
        String t_line_1 = this.textToLine(t_array[0]);
        tx_text_1.setText(t_line_1);
        	
        String t_line_2 = this.textToLine(t_array[1]);
        tx_text_2.setText(t_line_2);
        }
        
    }

    
    /**
     * Same stacking as the single-column views: "\r\n" goes between characters only.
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
        
        this.textList = ChineseMaterialText.halfPoems();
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
		
		if (data != null && data instanceof String) {
			String text = (String)data;
			if(tx_text_1 == edit || tx_text_2 == edit)
			{
				// A comma at index 0 fails this test and falls to the alternating split below.
				if(text.indexOf(",") > 0){
      				String []text_array = text.split(",");
      				// Exactly two parts are required; for example, "A,B,C" leaves both columns
      				// unchanged.
      				if(text_array.length == 2){
      					String t_line_1 = textToLine(text_array[0]);
      					tx_text_1.setText(t_line_1);
      					
      					
      		            String t_line_2 = textToLine(text_array[1]);
      		        	tx_text_2.setText(t_line_2);
      		        	
      				}
      				
      			}
				else
      			{
					// no comma: split the characters alternately between the two columns
					String text1 = "";
					String text2 = "";
					// Even positions go to the first column and odd ones to the second, so "abcde"
					// gives "ace" and "bd". These strings are set without line breaks, and empty
					// text clears both columns.
					for (int i = 0; i < text.length(); i++) {
						if (i%2==0) {
							text1+=String.valueOf(text.charAt(i));
						}
						else {
							text2+=String.valueOf(text.charAt(i));
						}
					}
					tx_text_1.setText(text1);
					tx_text_2.setText(text2);
      				
      				
      			}
			}
		}
		
	}
	
}
