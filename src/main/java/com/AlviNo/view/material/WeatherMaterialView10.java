/*
 * Builds a cartoon weather frame. The constructor inflates its layout, looks up one weather image
 * set by a fixed id, shows that set's default picture, and applies one cartoon typeface to five
 * text views. setPhotoTime shows the date and keeps the time. setWeatherModel then fills in the
 * temperature and weather text and asks the image set for the picture that best fits the model and
 * the kept time. Call setPhotoTime before setWeatherModel if the time should count in that choice;
 * otherwise the lookup gets null for it.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.EResType;
import com.ixlevia.weatherImage.TWeatherResInfo;
import com.ixlevia.weatherImage.WeatherImageManager;
import com.ixlevia.weatherImage.WeatherImageResTeam;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class WeatherMaterialView10 extends MaterialParentWithTextView {
	
	FontFitTextView tx_text;
	
	FontFitTextView tx_temper;
	
	
	FontFitTextView tx_weather;
	
	
	ImageView img_face_1;
	TextView tx_date;
	
	WeatherImageResTeam resTeam;
	boolean isTimeTextSetted = false;
	String weather_id = "weather_id_kartoon_01";
	Date photoTime;
	
	public WeatherMaterialView10(Context context, AttributeSet attrs) {
		super(context, attrs);

	   LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   inflater.inflate(R.layout.material_weather_frame_10, this, true);
	   
	   this.setBackgroundResource(android.R.color.transparent);
	   
	   
	   // initTextList runs before tx_text is bound. The version here leaves textList empty, so the
	   // random pick below is skipped unless an override adds entries.
	   initTextList();
	   
	   
	   tx_text = (FontFitTextView) this.findViewById(R.id.tx_text);
	   
	 
	   
	   Random rand = new Random();
		if (textList.size() > 0) {
			int index = rand.nextInt(textList.size());
			tx_text.setText(textList.get(index));
			// The chosen index is passed along so the click handling knows which entry of textList
			// is on screen.
			this.setupDailyTextViewWithClickable(tx_text, true, true,index);
		}
	   
	   
	   //weather id
	   
	   resTeam = WeatherImageManager.getInstance().getById(weather_id);
	   
	   
	   // resTeam is looked up once from weather_id and kept for setWeatherModel. It is linked to
	   // tx_text before its default item is read.
	   resTeam.setWithTextView(tx_text);
	   
	   // default
	   TWeatherResInfo resDefault = (TWeatherResInfo) resTeam.getDefaultItem();
	   
	 
	
	   img_face_1 = (ImageView)this.findViewById(R.id.imageView1);
	   
	
	   
	   tx_temper = (FontFitTextView) this.findViewById(R.id.tx_temper);
	   this.setWeatherTempleTextView(tx_temper, false);
	   
	   
	   tx_weather = (FontFitTextView) this.findViewById(R.id.tx_weather);
	   
	   
	   tx_date = (TextView)this.findViewById(R.id.tx_date);
	  
	   TextView tx_flag=(TextView) this.findViewById(R.id.tx_flag);
	
	   if (resDefault != null) {
		   // Only RES items carry a drawable id to set. Other types keep the layout's picture but
		   // still go through forWithWeatherText.
		   if (resDefault.getResType() == EResType.RES) {
			   img_face_1.setImageResource(resDefault.resId);
		   }
		  
		   forWithWeatherText(resDefault);
	   }
	   
	   
	   Typeface youyuan =DailyFont.getFZCartoon(this.getContext());
	   // 字体替换
	   tx_text.setTypeface(youyuan);
	   tx_temper.setTypeface(youyuan);
	   tx_weather.setTypeface(youyuan);
	   tx_date.setTypeface(youyuan);
	   tx_flag.setTypeface(youyuan);
	   
	   processTextViewShadow();
	   
	}

	
	public TextView getShowTextView()
	{
		return tx_text;
	}
	
	protected void initTextList() {
		   
		   textList = new ArrayList<String>();
	
		
		
	}
	
	public void setPhotoTime(Date time) {
    	super.setPhotoTime(time);
    	
    	this.photoTime = time;
    	
    	String timeText =  DailyUtility.getDailyTimeWithSlash(time);				    	
    	tx_date.setText(timeText);
    	
    }
	
	
	public void setWeatherModel(WeatherModel weatherModel)
	{
		super.setWeatherModel(weatherModel);
		
		// If getTemp yields a fraction, the cast truncates toward zero, so 23.7 shows as "23" and
		// -2.5 as "-2".
		int temper = (int) WeatherModel.getTemp(getContext(), weatherModel);
		tx_temper.setText(String.valueOf(temper));
		
		String weatherText = WeatherModel.getWeatherText(weatherModel,Locale.getDefault().getLanguage());
		tx_weather.setText(weatherText);
		
		if (resTeam != null) {
			
			TWeatherResInfo res = (TWeatherResInfo)resTeam.getBestFitItem(weatherModel,photoTime);
			if (res != null) {
				
				// A failure while applying the picture is printed and swallowed. The temperature
				// and weather text set above stay updated, while the image may keep its previous
				// picture.
				try {
					if (res.getResType() == EResType.RES) {
						img_face_1.setImageResource(res.resId);
						   
					}
					
					forWithWeatherText(res);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			
		}
		
	}
	
	

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS );
		// The click data is always the whole textList tagged as strings, whatever clickObject is
		// passed.
		item.setData(textList);
				
		
		return item;
	}
}
