/*
 * Weather image entry whose match rules are stored as text in withCondition and scored against the
 * weather and photo time. Each setter appends one rule. fitConditionWeight splits the text back
 * into rules and scores a matching type 1, temperature 2 and time range 3. It returns -1 if any
 * rule fails, 0 if there are none, otherwise the sum. isFitCondition and WeatherImageResTeam rely
 * on that weight; captions per language work as for mood entries, with "us" as fallback.
 */
package com.ixlevia.weatherImage;

import android.widget.TextView;

import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.TResInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TWeatherResInfo extends TResInfo {

    /**
     * Captions keyed by language, filled by setWithText and read by getWithText.
     */
    HashMap<String, List<String> > langWithTextMaps = new HashMap<String, List<String> >();

    // conditions separated by ';', fields of each condition by ','
    private String withCondition = "";
    private List<String> withText;
    private TextView withTextView;
    
    
    @Override
    public void setWithTextView(TextView textView) {
        this.withTextView = textView;
    }
    
    @Override
    public TextView getWithTextView() {
        return  this.withTextView;
    }

    /**
     * Appends the rule, with a ';' in front unless it is the first one; String.valueOf(20f) gives
     * "20.0", so the rule reads "temper,greater,20.0". fitTemper matches when temp_c is at least
     * this value.
     */
    public void setTemperGreaterThan(float temper){
        if (withCondition.length() == 0 ) {
            this.withCondition += "temper,greater,"+String.valueOf(temper);
        }else{
            this.withCondition += ";temper,greater,"+String.valueOf(temper);
        }
    }
    
    /**
     * Same form with "less"; fitTemper matches when temp_c is at most the value.
     */
    public void setTemperLessThan(float temper){
        if (withCondition.length() == 0 ) {
            this.withCondition += "temper,less,"+String.valueOf(temper);
        }else{
            this.withCondition += ";temper,less,"+String.valueOf(temper);
        }
    }
    
    /**
     * Stores both bounds, minimum first; fitTemper treats them as inclusive, so a range of 20.0 to
     * 25.0 matches both 20.0 and 25.0.
     */
    public void setTemperInRangeOf(float minTemper, float maxTemper){
        if (withCondition.length() == 0 ) {
            this.withCondition += "temper,range,"+
            String.valueOf(minTemper)+","+String.valueOf(maxTemper);
        }else{
            this.withCondition += ";temper,range,"+
            String.valueOf(minTemper)+","+String.valueOf(maxTemper);
        }
    }
        
    
    /**
     * Only the time of day of each Date is kept, as HH:mm:ss, so the rule applies every day; an
     * end earlier than the start is read by fitTimeRange as a range across midnight.
     */
    public void setHourMinutesRange(Date bg, Date ed) {
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        if (withCondition.length() == 0 ) {
            this.withCondition += "time,range,HourMinutes,"+f.format(bg)+","+f.format(ed);
        }else{
            this.withCondition += ";time,range,HourMinutes,"+f.format(bg)+","+f.format(ed);
        }
        
    }
    
    /**
     * fitConditionWeight compares this text with the weather icon after lowercasing only the icon,
     * so only a lowercase type can match.
     */
    public void setWeatherType(String type){
        if (withCondition.length() == 0 ) {
            this.withCondition += "type,equal,"+String.valueOf(type);
        }else{
            this.withCondition += ";type,equal,"+String.valueOf(type);
        }
    }
    
    /**
     * True for any weight of 0 or more, so an entry with no rules always fits.
     */
    @Override
    public boolean isFitCondition(WeatherModel weather, Date photoTime){
        
            return this.fitConditionWeight(weather, photoTime) > -1;
    }
    
    @Override
    public int fitConditionWeight(WeatherModel weather, Date photoTime){
        
        if (withCondition == null || withCondition.length() == 0 ) {
            return 0;
        }
        
        int isTemper = 0;
        int isType = 0;
        int isTimeRange = 0;
        
        // Each kind keeps only its last score, so with two temperature rules only the later one
        // counts. Example: "temper,greater,20.0;type,equal,rain" with temp_c 22 and icon "Rain"
        // scores 2 + 1 = 3; at temp_c 18 the temperature rule gives -1 and the whole result is -1.
        // Tags other than temper, type and time are ignored.
        String[] conditionArray = this.withCondition.split(";");
        for(int i = 0; i < conditionArray.length; i++){
            String condition = conditionArray[i];
            String[] conditionSpan = condition.split(",");
            String span_tag = conditionSpan[0];
            String span_con = conditionSpan[1];
            
            if (span_tag.compareTo("temper") == 0) {
                isTemper = this.fitTemper(conditionSpan, weather);
            }
            
            if (span_tag.compareTo("type") == 0 && span_con.compareTo("equal") == 0) {
                String weatherIcon = weather.icon.toLowerCase();
                if (conditionSpan[2].compareTo(weatherIcon) == 0) {
                    isType = 1;
                }else{
                    isType = -1;
                }
            }
            
            if (span_tag.compareTo("time") == 0) {
                isTimeRange = this.fitTimeRange(conditionSpan, photoTime);
            }
        }
        
        if(isType == -1 || isTemper == -1 || isTimeRange == -1 ){
            return -1;
        }
        return isType+isTemper+isTimeRange;
    }
    
//	"temper,greater|less|range,20.0,25.0",
    private int fitTemper(String[] conditionSpan,WeatherModel weather){
        // Returns 2 when temp_c satisfies the rule, -1 when it does not, and 0 for a comparison
        // word other than greater, less or range; the bounds are parsed from the text on every
        // call.
        int isTemper = 0;
        String span_tag = conditionSpan[0];
        String span_con = conditionSpan[1];
        if (span_tag.compareTo("temper") == 0) {
            if (span_con.compareTo("greater") == 0) {
                if (weather.temp_c >= Float.parseFloat(conditionSpan[2])) {
                    isTemper = 2;
                }else{
                    isTemper = -1;
                }
            }else if(span_con.compareTo("less") == 0){
                if (weather.temp_c <= Float.parseFloat(conditionSpan[2])) {
                    isTemper = 2;
                }else{
                    isTemper = -1;
                }
            }else if(span_con.compareTo("range") == 0){
                
                if ( weather.temp_c >= Float.parseFloat(conditionSpan[2])&&
                    weather.temp_c <= Float.parseFloat(conditionSpan[3])) {
                    isTemper = 2;
                }else{
                    isTemper = -1;
                }
            }
        }
        
        return isTemper;
            
    }
    
//    "time,range,HourMinutes,22:05:18,07:01:00"
    private int fitTimeRange(String[] conditionSpan,Date photoTime){
        // Parsing only HH:mm:ss puts both bounds and the photo time on the same base day, so they
        // compare as times of day. For 22:05:18 to 07:01:00 the end is earlier, so it is moved one
        // day later and the range runs across midnight.
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        String span_tag = conditionSpan[0];
        String span_con = conditionSpan[1];
        if (span_tag.compareTo("time") == 0 &&
            span_con.compareTo("range") == 0 &&
            conditionSpan[2].compareTo("HourMinutes") == 0) {
            String s_min = conditionSpan[3];
            String s_max = conditionSpan[4];
            try {
                Date bg = f.parse(s_min);
                Date ed = f.parse(s_max);
                if (ed.getTime() < bg.getTime()) {
                    ed = new Date(ed.getTime() + 24*3600*1000);
                }
                Date pd = f.parse(f.format(photoTime));
                // A photo time before the start is moved forward one day as well, so 01:00 lies
                // inside 22:05 to 07:01; in a range that does not wrap it then lies past the end.
                if (pd.getTime() < bg.getTime()) {
                    pd = new Date(pd.getTime() + 24*3600*1000);
                }

                // Inclusive at both ends; a rule not of the form time,range,HourMinutes, or a
                // ParseException, falls through to -1.
                if (pd.getTime() >= bg.getTime() && pd.getTime() <= ed.getTime()) {
                    return 3;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
    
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
}
