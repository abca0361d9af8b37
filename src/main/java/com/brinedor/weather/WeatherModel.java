/*
 * Holds one current-observation record parsed from JSON, with static helpers that turn it into
 * display values: a weather text, a drawable for the icon name, a temperature step and a colour.
 * fromJsonObject fills the nested location and local-time models and the flat weather fields.
 * getWeatherText reads a static icon-to-text map shared by all callers, which initWeatherTextLang
 * rebuilds whenever the requested language string changes. calStep returns 1 to 5, the cases
 * stepColor handles.
 */
package com.brinedor.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.AlviNo.Activity.R;
import com.brinedor.json.JsonUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class WeatherModel extends BaseModel {

	/**
	 * Icon-name-to-text map for the language in weatherTextLang. It is null until the first
	 * getWeatherText call.
	 */
	private static HashMap<String, String> weatherTextMap = null;
	/**
	 * Language the map was last built for, compared exactly against each request.
	 */
	private static String weatherTextLang = null;

	public WeatherLocalTime localTime;
	public WeatherLocation display_location;

	public String icon; // weather icon name
	public String weather; // 状况 cloudy
	public float temp_f; // 华氏度
	public float temp_c; // 摄氏度
	public String relative_humidity; // 湿度
	public String wind_string; // 风的叙述，例如：From the South at 3.1 MPH Gusting to 12.2 MPH

	public String wind_dir; // 风向 : South, North,
	public float wind_degrees; // 风向角度
	public float wind_mph; // miles hour
	public float wind_gust_mph; // miles hour
	public float wind_kph; // km/h
	public float wind_gust_kph; // km/h

	public String feelslike_f; // 体感温度
	public String feelslike_c;

	public String precip_1hr_string; // 一小时降水量(英制)
	public String precip_1hr_in;
	public String precip_1hr_metric; // 公制
	public String precip_today_string; // 今天降水量, 英制
	public String precip_today_in;
	public String precip_today_metric; // 公制

	public String UV; // 紫外线指数
	public String pressure_mb; // 气压 (mb)

	public WeatherModel() {

	}

	/**
	 * Gives callers typed on BaseModel the same result as fromJsonObject.
	 */
	public static BaseModel initWithJsonObject(JSONObject observation) {
		return fromJsonObject(observation);
	}

	/**
	 * Never returns null. Null input gives an empty model with null references and zero floats,
	 * and a JSONException keeps only the fields assigned before it.
	 */
	public static WeatherModel fromJsonObject(JSONObject observation) {
		WeatherModel weather = new WeatherModel();
		if (observation != null) {
			try {
				JSONObject displayLocationJsonObject = JsonUtil.getJSONObject(observation,
						"display_location");
				// If getJSONObject yields null, WeatherLocation still returns an empty location
				// rather than null.
				weather.display_location = WeatherLocation.fromJsonObject(displayLocationJsonObject);
				// The local-time fields sit directly on the observation, so the whole object is
				// passed.
				weather.localTime = WeatherLocalTime.fromJsonObject(observation);
				weather.icon = JsonUtil.getJSONValue(observation, "icon");
				weather.weather = JsonUtil.getJSONValue(observation, "weather");
				// Temperatures and wind figures are read as floats. Humidity, feels-like,
				// precipitation, UV and pressure are read with getJSONValue as strings.
				weather.temp_f = JsonUtil.getJSONFloat(observation, "temp_f");
				weather.temp_c = JsonUtil.getJSONFloat(observation, "temp_c");
				weather.relative_humidity = JsonUtil.getJSONValue(observation,
						"relative_humidity");
				weather.wind_string = JsonUtil.getJSONValue(observation, "wind_string");
				weather.wind_dir = JsonUtil.getJSONValue(observation, "wind_dir");
				weather.wind_degrees = JsonUtil.getJSONFloat(observation, "wind_degrees");
				weather.wind_mph = JsonUtil.getJSONFloat(observation, "wind_mph");
				weather.wind_gust_mph = JsonUtil.getJSONFloat(observation, "wind_gust_mph");
				weather.wind_kph = JsonUtil.getJSONFloat(observation, "wind_kph");
				weather.wind_gust_kph = JsonUtil.getJSONFloat(observation, "wind_gust_kph");
				weather.feelslike_f = JsonUtil.getJSONValue(observation, "feelslike_f");
				weather.feelslike_c = JsonUtil.getJSONValue(observation, "feelslike_c");
				weather.precip_1hr_string = JsonUtil.getJSONValue(observation, "precip_1hr_string");
				weather.precip_1hr_in = JsonUtil.getJSONValue(observation, "precip_1hr_in");
				weather.precip_1hr_metric = JsonUtil.getJSONValue(observation,
						"precip_1hr_metric");
				weather.precip_today_string = JsonUtil.getJSONValue(observation,
						"precip_today_string");
				weather.precip_today_in = JsonUtil.getJSONValue(observation, "precip_today_in");
				weather.precip_today_metric = JsonUtil.getJSONValue(observation,
						"precip_today_metric");
				weather.UV = JsonUtil.getJSONValue(observation, "UV");
				weather.pressure_mb = JsonUtil.getJSONValue(observation, "pressure_mb");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return weather;

	}

	/**
	 * Needs non-null icon and lang. The cache check is exact, but the Chinese branch matches "zh"
	 * in any case, so switching between "ZH" and "zh" rebuilds the map each time.
	 */
	public static String getWeatherText(WeatherModel weatherModel,
			String lang) {

		String weatherText = null;

		if (null == weatherTextLang || weatherTextLang.compareTo(lang) != 0)
			initWeatherTextLang(weatherModel, lang);

		String iconName = weatherModel.icon.toLowerCase();
		// For "zh", icon "Rain" is lowercased to "rain" and looked up, and an icon not in the map
		// gives null. Any other language returns the observation's own weather text.
		if (lang.compareToIgnoreCase("zh") == 0) {
			weatherText = weatherTextMap.get(iconName);
		} else {
			weatherText = weatherModel.weather;
		}
		return weatherText;
	}

	/**
	 * The lowercased icon name must match exactly to pick a drawable. Any other name, including an
	 * empty one, keeps the clear drawable set first. icon must be non-null.
	 */
	public static int getWeatherResId(WeatherModel weatherModel) {

		int resId = R.drawable.wea_clear;
		String iconName = weatherModel.icon.toLowerCase();
		if (iconName.compareTo("clear") == 0) {
			resId = R.drawable.wea_clear;
		} else if (iconName.compareTo("cloudy") == 0) {
			resId = R.drawable.wea_cloudy;
		} else if (iconName.compareTo("flurries") == 0) {
			resId = R.drawable.wea_flurries;
		} else if (iconName.compareTo("fog") == 0) {
			resId = R.drawable.wea_fog;
		} else if (iconName.compareTo("hazy") == 0) {
			resId = R.drawable.wea_hazy;
		} else if (iconName.compareTo("mostlycloudy") == 0) {
			resId = R.drawable.wea_mostlycloudy;
		} else if (iconName.compareTo("mostlysunny") == 0) {
			resId = R.drawable.wea_mostlysunny;
		} else if (iconName.compareTo("nt_clear") == 0) {
			resId = R.drawable.wea_nt_clear;
		} else if (iconName.compareTo("nt_clear") == 0) {
			resId = R.drawable.wea_nt_clear;
		} else if (iconName.compareTo("nt_cloudy") == 0) {
			resId = R.drawable.wea_nt_cloudy;
		} else if (iconName.compareTo("nt_flurries") == 0) {
			resId = R.drawable.wea_nt_flurries;
		} else if (iconName.compareTo("nt_fog") == 0) {
			resId = R.drawable.wea_nt_fog;
		} else if (iconName.compareTo("nt_hazy") == 0) {
			resId = R.drawable.wea_nt_hazy;
		} else if (iconName.compareTo("nt_mostlycloudy") == 0) {
			resId = R.drawable.wea_mostlycloudy;
		} else if (iconName.compareTo("nt_mostlysunny") == 0) {
			resId = R.drawable.wea_mostlysunny;
		} else if (iconName.compareTo("nt_partlycloudy") == 0) {
			resId = R.drawable.wea_nt_partlycloudy;
		} else if (iconName.compareTo("nt_partlysunny") == 0) {
			resId = R.drawable.wea_nt_partlysunny;
		} else if (iconName.compareTo("nt_sleet") == 0) {
			resId = R.drawable.wea_nt_sleet;
		} else if (iconName.compareTo("nt_sunny") == 0) {
			resId = R.drawable.wea_nt_sunny;
		} else if (iconName.compareTo("nt_tstorms") == 0) {
			resId = R.drawable.wea_nt_tstorms;
		} else if (iconName.compareTo("partlycloudy") == 0) {
			resId = R.drawable.wea_partlycloudy;
		} else if (iconName.compareTo("partlysunny") == 0) {
			resId = R.drawable.wea_partlysunny;
		} else if (iconName.compareTo("rain") == 0) {
			resId = R.drawable.wea_rain;
		} else if (iconName.compareTo("sleet") == 0) {
			resId = R.drawable.wea_sleet;
		} else if (iconName.compareTo("snow") == 0) {
			resId = R.drawable.wea_snow;
		} else if (iconName.compareTo("sunny") == 0) {
			resId = R.drawable.wea_sunny;
		} else if (iconName.compareTo("tstorms") == 0) {
			resId = R.drawable.wea_tstorms;
		}

		return resId;
	}

	/**
	 * Clears and refills the shared map in place and records lang, so the next getWeatherText call
	 * with the same string skips the rebuild.
	 */
	protected static void initWeatherTextLang(WeatherModel weatherModel,
			String lang) {
		// 根据语言设置天气ICON描述,lang::zh, en
		if (weatherTextMap != null)
			weatherTextMap.clear();
		else {
			weatherTextMap = new HashMap<String, String>();
		}
		weatherTextLang = lang;
		// Only "zh", in any case, gets translated texts. Every other language maps each icon name
		// to itself.
		if (lang.compareToIgnoreCase("zh") == 0) {
			weatherTextMap.put("clear", "晴");
			weatherTextMap.put("cloudy", "阴");
			weatherTextMap.put("flurries", "雪");
			weatherTextMap.put("fog", "雾");
			weatherTextMap.put("hazy", "霾");
			weatherTextMap.put("mostlycloudy", "阴");
			weatherTextMap.put("mostlysunny", "晴");
			weatherTextMap.put("nt_clear", "晴");
			weatherTextMap.put("nt_cloudy", "阴");
			weatherTextMap.put("nt_flurries", "雪");
			weatherTextMap.put("nt_fog", "雾");
			weatherTextMap.put("nt_hazy", "霾");
			weatherTextMap.put("nt_mostlycloudy", "阴");
			weatherTextMap.put("nt_mostlysunny", "晴");
			weatherTextMap.put("nt_partlycloudy", "云");
			weatherTextMap.put("nt_partlysunny", "晴");
			weatherTextMap.put("nt_sleet", "雹");
			weatherTextMap.put("nt_sunny", "晴");
			weatherTextMap.put("nt_tstorms", "风");
			weatherTextMap.put("partlycloudy", "云");
			weatherTextMap.put("partlysunny", "晴");
			weatherTextMap.put("rain", "雨");
			weatherTextMap.put("sleet", "雪");
			weatherTextMap.put("snow", "雪");
			weatherTextMap.put("sunny", "晴");
			weatherTextMap.put("tstorms", "风");
		} else {
			weatherTextMap.put("clear", "clear");
			weatherTextMap.put("cloudy", "cloudy");
			weatherTextMap.put("flurries", "flurries");
			weatherTextMap.put("fog", "fog");
			weatherTextMap.put("hazy", "hazy");
			weatherTextMap.put("mostlycloudy", "mostlycloudy");
			weatherTextMap.put("mostlysunny", "mostlysunny");
			weatherTextMap.put("nt_clear", "nt_clear");
			weatherTextMap.put("nt_cloudy", "nt_cloudy");
			weatherTextMap.put("nt_flurries", "nt_flurries");
			weatherTextMap.put("nt_fog", "nt_fog");
			weatherTextMap.put("nt_hazy", "nt_hazy");
			weatherTextMap.put("nt_mostlycloudy", "nt_mostlycloudy");
			weatherTextMap.put("nt_mostlysunny", "nt_mostlysunny");
			weatherTextMap.put("nt_partlycloudy", "nt_partlycloudy");
			weatherTextMap.put("nt_partlysunny", "nt_partlysunny");
			weatherTextMap.put("nt_sleet", "nt_sleet");
			weatherTextMap.put("nt_sunny", "nt_sunny");
			weatherTextMap.put("nt_tstorms", "nt_tstorms");
			weatherTextMap.put("partlycloudy", "partlycloudy");
			weatherTextMap.put("partlysunny", "partlysunny");
			weatherTextMap.put("rain", "rain");
			weatherTextMap.put("sleet", "sleet");
			weatherTextMap.put("snow", "snow");
			weatherTextMap.put("sunny", "sunny");
			weatherTextMap.put("tstorms", "tstorms");
		}
	}

	/**
	 * Buckets temp_c with inclusive upper bounds of 0, 15, 25 and 35. For 20.5 the first two tests
	 * fail and 20.5 <= 25 returns 3. A temp_c left at 0 gives 1, and NaN fails every test and
	 * gives 5.
	 */
	public static int calStep(WeatherModel wm) {
		if (wm.temp_c <= 0)
			return 1;

		if (wm.temp_c <= 15)
			return 2;

		if (wm.temp_c <= 25)
			return 3;

		if (wm.temp_c <= 35)
			return 4;

		return 5;
	}

	/**
	 * Maps steps 1 to 5 to fixed opaque colours packed by Color.argb. Any other step keeps the
	 * initial value, which equals step 5's colour.
	 */
	public static int stepColor(int step) {
		int c = Color.argb(255, 243, 0, 24);

		switch (step) {
		case 1:
			c = Color.argb(255, 144, 206, 244);
			break;

		case 2:
			c = Color.argb(255, 144, 182, 40);
			break;

		case 3:
			c = Color.argb(255, 240, 199, 10);
			break;

		case 4:
			// 00 is an octal literal for zero, so the blue component is 0.
			c = Color.argb(255, 240, 120, 00);
			break;

		case 5:
			c = Color.argb(255, 243, 00, 24);
			break;

		default:
			break;
		}

		return c;
	}

	/**
	 * The temperature the cards show: Celsius, like the feels-like figures of the other cards.
	 */
	public static float getTemp(Context context, WeatherModel wm) {
		// context is not read. temp_c stays 0 if a JSONException stopped fromJsonObject before it
		// was assigned.
		return wm.temp_c;
	}

}
