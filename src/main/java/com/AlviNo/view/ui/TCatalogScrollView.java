/*
 * Builds a horizontally scrolling strip of four category buttons (Chinese, Magazine, Weather,
 * Food) when it is constructed. The order and images depend on whether the default locale language
 * is "zh". A tap on a button that is not already selected sets the previous button back to its
 * plain image and the new one to its "_on" image. It then passes the button's tag to the callback.
 * mCurSelectedItem holds the selected button and is shared by the click listener, setItemSelected
 * and cancelSelected.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.AlviNo.Activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TCatalogScrollView extends HorizontalScrollView {
    private static final String TAG = "TCatalogScrollView";
    private LinearLayout mLayout;

    private ItemSelectedCallback mCallback = null; //在选中时进行回调
    private View mCurSelectedItem = null;  //当前选中的滤镜

    public TCatalogScrollView(Context context) {
        super(context);
        init();
    }

    public TCatalogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static interface ItemSelectedCallback {
        public void itemSelected(String type, Object parent);
    }

    public void setCallback(ItemSelectedCallback cb) {
        mCallback = cb;
    }

    /**
     * Picks a drawable from the view's String tag and the flag. For example, tag "Weather" with hl
     * true in a non-zh locale gives btn_style_weather_i4_on. Any other tag leaves the background
     * unchanged. A null tag or null hl throws when compared.
     */
    public void setItemSelected(View item, Boolean hl) {
        if(Locale.getDefault().getLanguage().compareTo("zh") == 0){
            // In the zh branch the item must be an ImageButton, or this cast throws.
            ImageButton icon = (ImageButton) item;
            String type = (String) item.getTag();
            if(type.compareTo("Chinese")==0 && hl == false) setImageButtonWithResource(icon,R.drawable.btn_style_china_i4_cn);
            else if(type.compareTo("Chinese")==0 && hl == true) setImageButtonWithResource(icon,R.drawable.btn_style_china_i4_cn_on);

            if(type.compareTo("Magazine")==0 && hl == false) setImageButtonWithResource(icon,R.drawable.btn_style_magazine_i4_cn);
            else  if(type.compareTo("Magazine")==0 && hl == true) setImageButtonWithResource(icon,R.drawable.btn_style_magazine_i4_cn_on);

            if(type.compareTo("Weather")==0 && hl == false) setImageButtonWithResource(icon,R.drawable.btn_style_weather_i4_cn);
            else  if(type.compareTo("Weather")==0 && hl == true) setImageButtonWithResource(icon,R.drawable.btn_style_weather_i4_cn_on);

            if(type.compareTo("Food")==0 && hl == false) setImageButtonWithResource(icon,R.drawable.btn_style_food_i4_cn);
            else  if(type.compareTo("Food")==0 && hl == true) setImageButtonWithResource(icon,R.drawable.btn_style_food_i4_cn_on);
        }
        else {
            String type = (String) item.getTag();
            if(type.compareTo("Chinese")==0 && hl == false)
                item.setBackgroundResource(R.drawable.btn_style_china_i4);
            else if(type.compareTo("Chinese")==0 && hl == true)
                item.setBackgroundResource(R.drawable.btn_style_china_i4_on);

            if(type.compareTo("Magazine")==0 && hl == false)
                item.setBackgroundResource(R.drawable.btn_style_magazine_i4);
            else if(type.compareTo("Magazine")==0 && hl == true)
                item.setBackgroundResource(R.drawable.btn_style_magazine_i4_on);

            if(type.compareTo("Weather")==0 && hl == false)
                item.setBackgroundResource(R.drawable.btn_style_weather_i4);
            else if(type.compareTo("Weather")==0 && hl == true)
                item.setBackgroundResource(R.drawable.btn_style_weather_i4_on);

            if(type.compareTo("Food")==0 && hl == false)
                item.setBackgroundResource(R.drawable.btn_style_food_i4);
            else if(type.compareTo("Food")==0 && hl == true)
                item.setBackgroundResource(R.drawable.btn_style_food_i4_on);
        }
    }

    /**
     * Clears only the View selected state and the stored item. The highlighted drawable stays, and
     * because no previous item is recorded, the next click does not reset it.
     */
    public void cancelSelected() {
        if (mCurSelectedItem != null) {
            mCurSelectedItem.setSelected(false);
            mCurSelectedItem = null;
        }
    }

    /**
     * HorizontalScrollView takes a single child, so all buttons go into this LinearLayout. Its
     * wrap-content width lets it grow wider than the viewport and scroll.
     */
    private final void init() {
        mLayout = new LinearLayout(getContext());
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        mLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLayout);

        // The first item added in each branch is the default selection, and it is passed its "_on"
        // drawable.
        if(Locale.getDefault().getLanguage().compareTo("zh") == 0){
            addItem(R.drawable.btn_style_china_i4_cn_on,"Chinese",true);
            addItem(R.drawable.btn_style_magazine_i4_cn,"Magazine",false);
            addItem(R.drawable.btn_style_weather_i4_cn,"Weather",false);
            addItem(R.drawable.btn_style_food_i4_cn,"Food", false);
        }
        else {
            addItem(R.drawable.btn_style_magazine_i4_on,"Magazine",true);
            addItem(R.drawable.btn_style_weather_i4,"Weather",false);
            addItem(R.drawable.btn_style_food_i4,"Food", false);
            addItem(R.drawable.btn_style_china_i4,"Chinese",false);
        }
    }

    List<Bitmap> bmList = new ArrayList<>();
    int lastSelectIndex = 0;
    HashMap<ImageButton, Bitmap> hasBitmapResource = new HashMap<ImageButton, Bitmap>();

    public void addItem(int iconId, String itemName, boolean firstDefault) {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null parent drops the root's layout attributes, so mLayout gives
            // the row default layout parameters.
            View view = inflater.inflate(R.layout.catalog_item_view, null);

            ImageButton icon = (ImageButton) view.findViewById(R.id.item_icon);
            icon.setTag(itemName);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the item that is already selected does nothing, so the callback
                    // fires only when the selection changes.
                    if (mCurSelectedItem != v) {
                        if (mCurSelectedItem != null) {
                            setItemSelected(mCurSelectedItem, false);
                        }
                        mCurSelectedItem = v;
                        setItemSelected(mCurSelectedItem, true);

                        if (mCallback != null)
                            mCallback.itemSelected((String) v.getTag(), TCatalogScrollView.this);
                    }
                }
            });

            if(firstDefault){
                mCurSelectedItem = icon;
                setItemSelected(mCurSelectedItem, true);
            }

            // This runs after the default-selection step and overwrites its drawable, so a default
            // item must be given its "_on" icon, as init does.
            setImageButtonWithResource(icon, iconId);

            mLayout.addView(view);

        } catch (Resources.NotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Sets the background, not the image source. Every highlight change goes through this
     * background.
     */
    public void setImageButtonWithResource(ImageButton icon,int iconId ){
        icon.setBackgroundResource(iconId);
    }
}
