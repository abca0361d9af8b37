/*
 * Shows a poem as two vertical columns of text on a transparent overlay, and steps through a list
 * of two-part lines each time processChangeText is called. The constructor loads the list and sets
 * the font. It then sets the index to -2 and calls processChangeText, so entry 0 appears at once.
 * Later calls move through the states -1 and then 0 and up; each call from 0 upward posts a 50 ms
 * delayed update that shows the current entry and advances the index. getTextDataSource hands the
 * same list to the picker, and setUserEditText writes a picked or typed string back into both
 * columns.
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
import com.AlviNo.util.DensityUtil;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChineseMaterialView8 extends MaterialParentView {
    DailyTextView tx_text1;
    DailyTextView tx_text2;

    List<String> textList = new ArrayList<String>();
    /**
     * Values -2 and -1 are start-up states. From 0 upward the value is the next entry to show, and
     * the delayed task wraps it into range.
     */
    int changeTextIndex = 0;

    public ChineseMaterialView8(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_chinese_frame_8, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        Typeface font = DailyFont.getFZXKJW_FONT(getContext());

        // The list has to be filled before processChangeText below reads entry 0.
        initTextListString();

        tx_text1 = (DailyTextView) findViewById(R.id.tx_text_1);
        tx_text1.setTypeface(font);
        this.setupDailyTextViewWithClickable(tx_text1, true, 0);

        tx_text2 = (DailyTextView) findViewById(R.id.tx_text_2);
        tx_text2.setTypeface(font);
        this.setupDailyTextViewWithClickable(tx_text2, true, 0);

        final float screenWidth = DensityUtil.screenWidth(getContext());
        float width = DensityUtil.px2dip(getContext(), screenWidth);

        // The size changes only when the screen is exactly 1080 px wide and px2dip turns that into
        // 360. In that case both columns use text size 24; every other screen keeps the size set
        // in the layout.
        if(screenWidth == 1080f && width == 360f) {
            tx_text1.setTextSize(24);
            tx_text2.setTextSize(24);
        }

        // Sets the start state so that the call below shows entry 0 straight away and leaves the
        // index at -1.
        changeTextIndex = -2;
        this.processChangeText();

        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
    }

    @Override
    public void processChangeText() {
        // Trace: the first call (-2) shows entry 0 and sets -1. The second call (-1) only sets 0,
        // so entry 0 stays on screen. The third call shows entry 0 again after 50 ms and sets 1,
        // and each later call shows the next entry.
        if (this.changeTextIndex == -2) {
            this.processChangeTextImmd(0);
            this.changeTextIndex = -1;
        } else if (this.changeTextIndex == -1) {
            this.changeTextIndex = 0;
        } else {
            // A Handler built with no arguments uses the calling thread's Looper, so this branch
            // must run on a thread that has one.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                public void run() {
                    // The modulo runs only once the index reaches the list size. With 10 entries,
                    // index 10 becomes 0 and index 23 becomes 3.
                    if (changeTextIndex >= textList.size()) {
                        changeTextIndex %= textList.size();
                    }
                    processChangeTextImmd(changeTextIndex);
                    changeTextIndex++;
                }
            }, 50);
        }
    }

    /**
     * The entry is split on commas. Only a split into exactly two parts updates the columns; any
     * other count leaves both columns as they were.
     */
    public void processChangeTextImmd(int index) {
        String textString = textList.get(index);
        String[] t_array = textString.split(",");
        if (t_array.length == 2) {
            String t_line_1 = this.textToLine(t_array[0]);
            tx_text1.setText(t_line_1);

            String t_line_2 = this.textToLine(t_array[1]);
            tx_text2.setText(t_line_2);
        }

    }

    /**
     * Puts CR LF between characters but not after the last one. "AB" becomes "A\r\nB", a single
     * character comes back unchanged, and an empty string stays empty.
     */
    protected String textToLine(String text) {
        String chi_line = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String temp = Character.toString(c);
            if (i != (text.length() - 1)) {
                chi_line += temp + "\r\n";
            } else {
                chi_line += temp;
            }
        }
        return chi_line;
    }

    protected void initTextListString() {
        textList = ChineseMaterialText.halfPoems();
    }

    @Override
    public MaterialClickDataItem getTextDataSource() {
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.STRINGS);
        item.setData(this.textList);

        return item;
    }

    @Override
    public void setUserEditText(TextView edit, Object data) {
        if (data == null) {
            return;
        }

        if (!(data instanceof String)) {
            return;
        }

        if (tx_text1 == edit || tx_text2 == edit) {
            String text = (String) data;
            // Both cases take this branch: no comma (-1) and a comma at position 0. Characters are
            // then dealt out in turn: "ABCDE" gives "ACE" and "BD", set without line breaks.
            if (text.indexOf(",") <= 0) {
                String text1 = "";
                String text2 = "";
                for (int i = 0; i < text.length(); i++) {
                    if (i % 2 == 0) {
                        text1 += String.valueOf(text.charAt(i));
                    } else {
                        text2 += String.valueOf(text.charAt(i));
                    }
                }

                tx_text1.setText(text1);
                tx_text2.setText(text2);
            } else {
                String[] t_array = text.split(",");
                // With a comma further in, the string must split into exactly two parts, and each
                // part becomes a vertical column just as list entries do.
                if (t_array.length == 2) {
                    String t_line_1 = this.textToLine(t_array[0]);
                    tx_text1.setText(t_line_1);

                    String t_line_2 = this.textToLine(t_array[1]);
                    tx_text2.setText(t_line_2);
                }
            }
        }
    }

}
