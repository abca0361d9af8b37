/*
 * Provides the base FrameLayout for overlay frames. It stores photo metadata (place, weather,
 * time, POIs) that subclasses render by overriding the setters and calling super first. It scales
 * its whole child tree once, from a 320dp design width to the real width, and adds a shadow to
 * text that is exactly white. It also routes taps on registered text views to an EditEventListener
 * and writes edits back through setUserEditText. Bitmaps loaded with setBigResImageToImageView are
 * tracked so that unbindDrawables can recycle them and tear down the view tree.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.TBitmapUtility;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

public abstract  class MaterialParentView extends FrameLayout implements DailyTextView.TextEventListener {

    GeocoderItem geoItem;
    WeatherModel weatherModel;
    Date photoTime;
    Vector<FotoPoiItem> poiItems ;

    /**
     * Tags the payload kind in MaterialClickDataItem: STRINGS means a List of strings, POIS means
     * a Vector of POI items, and NORMAL carries neither.
     */
    public  static  enum E_Click_Item_Type{
        NORMAL,
        STRINGS,
        POIS
    };


    /**
     * The setup helpers below call this with a null button, isFocus true, and their own string
     * flag and default position.
     */
    public static interface  EditEventListener {
        public void onEditTextFocus(MaterialParentView materialView,
                                    TextView text_view, View button,
                                    boolean isFocus, boolean isStringDatas,int  defaultShowFocus);
    }


    /**
     * Maps each tapped text view to itself. setUserEditText only reaches views that have been
     * tapped at least once, and entries are never removed.
     */
    HashMap<TextView, TextView> clickableView = new HashMap<TextView, TextView>();

    EditEventListener editEventListener;
    DailyTextView.TextEventListener textEventListener;

    public void setEditEventListener(EditEventListener editEventListener) {
        this.editEventListener = editEventListener;
    }

    public void setTextEventListener(DailyTextView.TextEventListener textEventListener) {
        this.textEventListener = textEventListener;
    }

    /**
     * Strings are written as-is and POI items by their name; other payload types, and views not in
     * clickableView, are ignored.
     */
    public void setUserEditText(TextView edit, Object data) {
        TextView t = clickableView.get(edit);
        if (t != null) {
            if (data instanceof String) {
                t.setText(String.valueOf(data));
            } else if (data instanceof FotoPoiItem) {
                FotoPoiItem item = (FotoPoiItem) data;
                t.setText(item.name);
            }
        }
    }


    public MaterialParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * isResize makes scaling happen at most once, whether it is triggered by setWidthAndHeight or
     * by onLayout. isClicking is a debounce flag shared by every tappable text view.
     */
    boolean isResize = false;
    boolean isClicking = false;

    private HashMap<ImageView,Bitmap> bigBitmapImageViewMaps = new HashMap<ImageView,Bitmap>();

    /**
     * Computes rate as width divided by 320dp in pixels. At density 2, px_width is 640, so a width
     * of 960 gives rate 1.5 and every child size and margin is multiplied by 1.5. The height
     * argument and this view's own layout params are not used.
     */
    public void setWidthAndHeight(int width,int height) {
        if(!isResize)
        {
            int px_width = DensityUtil.dip2px(getContext(), 320);
            float rate = (float)width/px_width;
            resizeChildRecursive(this, rate);
            isResize = true;

            requestLayout();

        }

    }

    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;
    }

    public GeocoderItem getGeometry() {
        return this.geoItem;
    }
    public void setWeatherModel(WeatherModel weatherModel) {
        this.weatherModel = weatherModel;
    }

    public WeatherModel getWeatherModel() {
        return this.weatherModel;
    }
    public void setPhotoTime(Date  photoTime){
        this.photoTime = photoTime;
    }

    public Date getPhotoTime() {
        return this.photoTime;
    }


    public void setPoiItems(Vector<FotoPoiItem> poiItems) {
        this.poiItems = poiItems;
    }

    /**
     * The default returns no data source; subclasses may override this.
     */
    public MaterialClickDataItem  getTextDataSource(){
        return null;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Auto-scales only when the bounds changed, the laid-out size is square, and no scaling has
     * run yet. The requestLayout at the end applies the new params on the next pass, and isResize
     * stops that pass from scaling again.
     */
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {


        int width = right -left;
        int height =  bottom - top;

        if(changed) {

            // Auto-scales only when the view is laid out as a square and setWidthAndHeight has not
            // already run.
            if(width == height) {
                if(!isResize)
                {
                    int px_width = DensityUtil.dip2px(getContext(), 320);
                    float rate = (float)width/px_width;
                    ViewGroup.LayoutParams layout = getLayoutParams();
                    // MATCH_PARENT and WRAP_CONTENT are negative, so only fixed sizes are scaled.
                    if(layout.width>=0)
                        layout.width = (int)((float)layout.width*rate);
                    if(layout.height>=0)
                        layout.height = (int)(layout.height*rate);

                    // Compares raw pixels against 320, not dp. A 300px square forces both params
                    // to 300, replacing the scaled values set just above.
                    if(width < 320 || height < 320) {
                        layout.width = width;
                        layout.height = width;
                    }


                    resizeChildRecursive(this, rate);
                    isResize = true;

                    requestLayout();

                }
            }

        }


        super.onLayout(changed,left,top,right,bottom);

    }


    // for change text

    public View getLayLogoView(){
        // With no logo view, processLogoView does nothing unless a subclass overrides this.
        return  null;
    }
    /**
     * Empty hook for subclasses.
     */
    public void processChangeText(){

    }
    public void processTextViewShadow(){
        processTextViewShadowRecursive(this);
    }


    public void processLogoView(){
        View v = getLayLogoView();
        if(v!=null) {

            if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
                v.setBackgroundResource(R.drawable.gr_alvino_cn);
            } else {
                v.setBackgroundResource(R.drawable.gr_alvino_en);
            }

        }

    }


    // end change text

    protected void resizeChildRecursive(ViewGroup viewGroup, float rate){

        // Scales each child's fixed width and height, then its margins, then recurses into
        // descendants. Padding and text sizes are left alone. Each int cast truncates, so 45 × 1.5
        // = 67.5 becomes 67.
        int childCount = viewGroup.getChildCount();

        for(int i=0; i< childCount; i++){

            View v = viewGroup.getChildAt(i);

            if(v instanceof View){

                ViewGroup.LayoutParams layout = v.getLayoutParams();

                if(layout.width>=0){

                    int n_width =(int)(layout.width * rate);
                    layout.width = n_width;

                }
                if(layout.height>=0){

                    int n_height = (int)(layout.height*rate);
                    layout.height = n_height;

                }
                // Unqualified LayoutParams here resolves to FrameLayout.LayoutParams. It and the
                // RelativeLayout branch are distinct types, so margins are scaled at most once,
                // and margins under other params types stay unscaled.
                if( layout instanceof LayoutParams){

                    LayoutParams f_layout = (LayoutParams)layout;
                    int n_margin_left = (int)(f_layout.leftMargin*rate);
                    int n_margin_right = (int)(f_layout.rightMargin*rate);
                    int n_margin_top = (int)(f_layout.topMargin*rate);
                    int n_margin_bottom = (int)(f_layout.bottomMargin*rate);
                    f_layout.setMargins(n_margin_left, n_margin_top,  n_margin_right,n_margin_bottom);

                }

                if(layout instanceof RelativeLayout.LayoutParams){

                    RelativeLayout.LayoutParams f_layout = (RelativeLayout.LayoutParams)layout;
                    int n_margin_left = (int)(f_layout.leftMargin*rate);
                    int n_margin_right = (int)(f_layout.rightMargin*rate);
                    int n_margin_top = (int)(f_layout.topMargin*rate);
                    int n_margin_bottom = (int)(f_layout.bottomMargin*rate);
                    f_layout.setMargins(n_margin_left, n_margin_top,  n_margin_right,n_margin_bottom);

                }


                // Reassigning the params makes the view pick up the mutated sizes.
                v.setLayoutParams(layout);

                if(v instanceof ViewGroup){

                     ViewGroup vGp = (ViewGroup)v;

                     int son_child = vGp.getChildCount();

                     if(son_child > 0) {
                         resizeChildRecursive(vGp,rate);
                     }
                }

            }

        }

    }


    /**
     * Checks every descendant, including text views nested in groups. Only a current color exactly
     * equal to Color.WHITE gets the 1px shadow offset by (1,1), so this must run after colors are
     * set.
     */
    protected void processTextViewShadowRecursive(ViewGroup viewGroup){

        int childCount = viewGroup.getChildCount();

        for(int i=0; i< childCount; i++){

            View v = viewGroup.getChildAt(i);

            if(v instanceof TextView){

                TextView tv = (TextView)v;

                if(tv.getCurrentTextColor() == Color.WHITE ){

                    tv.setShadowLayer(1, 1, 1, getResources().getColor(R.color.shadow_black));

                }

            }

            if(v instanceof ViewGroup){
                ViewGroup vg = (ViewGroup)v;
                processTextViewShadowRecursive(vg);
            }


        }
    }


    /**
     * Forwards touches only when setTextEventListener has been called; otherwise they are dropped.
     */
    @Override
    public void onTextTouchEvent(MotionEvent event) {

        if(textEventListener != null){
            textEventListener.onTextTouchEvent(event);
        }

    }


    /**
     * On a tap, registers the view for setUserEditText, disables it, notifies editEventListener
     * and re-enables it 300ms later. Because isClicking is shared, a tap on any other registered
     * view within those 300ms is ignored. editEventListener is dereferenced without a check, so it
     * must be set before the first tap.
     */
    protected void setupNormalTextViewWithClickable(final TextView textView, final boolean isWithString, final int defaultPosition) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isClicking) {

                    isClicking = true;
                    clickableView.put(textView, textView);
                    textView.setEnabled(false);
                    editEventListener.onEditTextFocus(MaterialParentView.this, textView, null, true, isWithString,defaultPosition);

                    // Posted on a Handler for the calling thread's looper, which for a click
                    // callback is the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            textView.setEnabled(true);
                            isClicking = false;
                        }
                    }, 300);
                }

            }
        });

    }


    /**
     * Performs no DailyTextView-specific wiring beyond the plain text-view setup.
     */
    protected void setupDailyTextViewWithClickable(final DailyTextView textView, final boolean isWithString, final int defaultPosition) {

        setupNormalTextViewWithClickable(textView,isWithString,defaultPosition);

    }

    /**
     * Keeps the bitmap in the map so unbindDrawables can recycle it. A second call for the same
     * view replaces the entry, so only the latest bitmap stays tracked.
     */
    public void setBigResImageToImageView(ImageView v,int resId) {
        Bitmap bm = readBitMap(getContext(),resId);
        v.setImageBitmap(bm);
        bigBitmapImageViewMaps.put(v,bm);
    }

    /**
     * Detaches and recycles every tracked bitmap and empties the map, then clears the whole tree
     * and removes all children. Subclass fields still point at the detached views afterwards.
     */
    public void unbindDrawables() {

        Iterator< Map.Entry<ImageView, Bitmap>> iter = bigBitmapImageViewMaps.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<ImageView, Bitmap> entry =iter.next();
            ImageView v =  entry.getKey();
            Bitmap bm = entry.getValue();
            v.setImageBitmap(null);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
        bigBitmapImageViewMaps.clear();
        unbindDrawables(this);
    }

    private void unbindDrawables(View view) {

        if (view.getBackground() != null) {
            // Clears the drawable's callback so the background no longer holds a reference back to
            // this view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ImageView v =  (ImageView)view;
            v.setImageBitmap(null);
        }
        if (view instanceof ViewGroup) {
            // Recurses before removeAllViews so each descendant is cleared while it is still
            // attached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


    /**
     * Decodes with RGB_565 at 2 bytes per pixel and no alpha channel. The raw stream is decoded
     * with no density options set, and the stream is closed once decoding finishes.
     */
    public Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt);
        TBitmapUtility.closeQuietly(is);
        return bitmap;
    }


}
