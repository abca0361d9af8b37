/*
 * Mood image entry that fits any weather and time with weight 0. It carries captions per language,
 * falling back to "us" when a language is missing, plus a TextView a caller can attach.
 */
package com.ixlevia.moodImage;

import android.widget.TextView;

import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.TResInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TMoodResInfo extends TResInfo {

    HashMap<String, List<String> > langWithTextMaps = new HashMap<String, List<String> >();
    private TextView withTextView;
    
    @Override
    public boolean isFitCondition(WeatherModel weather, Date photoTime) {
        return true;
    }

    /**
     * Always 0, so in MoodImageResTeam.getBestFitItem no mood item outranks another and the first
     * one in the list is chosen.
     */
    @Override
    public int fitConditionWeight(WeatherModel weather, Date photoTime){
        return 0;

    }


    /**
     * A later call with the same language replaces the earlier list.
     */
    public void setWithText(String lang,
                                List<String> withText) {
        langWithTextMaps.put(lang, withText);
    }

    /**
     * Returns the list for lang, else the "us" list, else null when neither key was set.
     */
    @Override
    public List<String> getWithText(String lang) {
        
        List<String> result =langWithTextMaps.get(lang);
        if (result == null) {
            result =langWithTextMaps.get("us");
        }
        return result;
    }
    
    @Override
    public void setWithTextView(TextView textView) {
        this.withTextView = textView;
    }
    
    @Override
    public TextView getWithTextView() {
        return  this.withTextView;
    }
    
}
