/*
 * Builds a fixed, in-memory catalog of weather image resources when the manager is constructed,
 * and looks up resource teams by id. The constructor runs preInstall, which adds two teams to
 * resArray: one with three plain drawable entries and one with 35 entries keyed by weather-type
 * strings. Some of those entries also carry a temperature threshold or a time-of-day range, and
 * most carry caption lists per language. The entry helpers all follow the same steps: resource
 * type RES, drawable id, weather type, an optional condition, then one setWithText call per
 * language key. getInstance hands out one lazily created shared instance, whose only state is the
 * resArray filled during construction.
 */
package com.ixlevia.weatherImage;

import com.AlviNo.Activity.R;
import com.ixlevia.model.EResType;
import com.ixlevia.model.TResInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WeatherImageManager {

	/**
	 * Assigned only by the first getInstance call; building a manager with the public constructor
	 * does not store it here.
	 */
	static WeatherImageManager _instance;
	/**
	 * Filled once by preInstall during construction, in the order the teams are added; getById
	 * scans it in that same order.
	 */
	List<WeatherImageResTeam> resArray = new LinkedList<WeatherImageResTeam>();
	
	/**
	 * These three keys are used by every caption builder below; they are non-final statics, so
	 * reassigning one changes the keys of every caption map built afterwards.
	 */
	static String static_zh_CN = "zh-CN";
	static String static_zh_HK = "zh-HK";
	static String static_us = "us";
	
	/**
	 * Runs preInstall before returning, so a new manager can answer getById right away; each
	 * constructed manager fills its own separate resArray.
	 */
	public WeatherImageManager()
	{
		this.preInstall();
	}
	
	/**
	 * The first call constructs the manager, which runs preInstall; every later call returns that
	 * same object without rebuilding the catalog.
	 */
	public static WeatherImageManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new WeatherImageManager();
		}
		return _instance;
	}
	
	public void update()
	{
		
	}
	
	public void downloadRes(TResInfo info)
	{
		
	}
	
	public void archive()
	{
		
	}
	
	public void unarchive()
	{
		
	}
	
	public List<WeatherImageResTeam> AllInfos()
	{
		return null;
	}
	
	/**
	 * Linear scan that returns the first team whose id compares equal to the argument, or null
	 * when none matches. For example, "weather_id_kartoon_01" is checked against the normal team
	 * first, then matches the second team.
	 */
	public WeatherImageResTeam getById(String id)
	{
		for(WeatherImageResTeam item : this.resArray)
		{
			if (item.getId().compareTo(id) == 0)
			{
				return item;
			}
		}
		
		return null;
	}

	public List<String> getIdList()
	{
		return null;
	}
	
	public List<?> netMaterials()
	{
		return null;
	}
	
	public void deleteInfo(TResInfo info)
	{
		
	}
	
	/**
	 * The add order fixes the scan order for getById. The resItems1 variable is reused, but each
	 * team still gets its own list, because each item builder returns a new LinkedList.
	 */
	private void preInstall()
	{
		List<TWeatherResInfo> resItems1;
		
		WeatherImageResTeam resTeam1 = new WeatherImageResTeam(); 
		resItems1 = this.resItem1();
		resTeam1.setId("weather_id_normal_01");
		resTeam1.setResItems(resItems1);
		this.resArray.add(resTeam1);
		
		WeatherImageResTeam resKartoonTeam1 = new WeatherImageResTeam();
		resItems1 = this.resKartoonItem1();
		resKartoonTeam1.setId("weather_id_kartoon_01");
		resKartoonTeam1.setResItems(resItems1);
		this.resArray.add(resKartoonTeam1);
	}

	/**
	 * Three entries with only a resource type, drawable and weather type; they have no captions,
	 * threshold or time range.
	 */
	private List<TWeatherResInfo> resItem1() {
		List<TWeatherResInfo> resItems = new LinkedList<TWeatherResInfo>();

		TWeatherResInfo res1 = new TWeatherResInfo();
		res1.setResType(EResType.RES);
		res1.resId = R.drawable.wea_cha_clear;
		res1.setWeatherType("clear");
		resItems.add(res1);

		TWeatherResInfo res2 = new TWeatherResInfo();
		res2.setResType(EResType.RES);
		res2.resId = R.drawable.wea_cha_cloudy;
		res2.setWeatherType("cloudy");
		resItems.add(res2);

		TWeatherResInfo res3 = new TWeatherResInfo();
		res3.setResType(EResType.RES);
		res3.resId = R.drawable.wea_cha_flurries;
		res3.setWeatherType("flurries");
		resItems.add(res3);

		return resItems;
	}

	
	/**
	 * Five weather types (clear, nt_clear, nt_mostlysunny, nt_sunny, sunny) each get three
	 * consecutive entries: plain, then above-threshold, then time-range, all with the same type
	 * string. The other twenty types get one plain entry each, for 35 entries in all.
	 */
	private List<TWeatherResInfo> resKartoonItem1() { 
		List<TWeatherResInfo> resItems = new LinkedList<TWeatherResInfo>();

		// Passed to setTemperGreaterThan on every "hot" variant below; one local keeps all those
		// variants on the same threshold.
		int hot = 34;
		// time-of-day range given as millisecond offsets from the epoch
		Date bg = new Date(12*60*60*1000);
		// Worked values: bg is 12*60*60*1000 = 43,200,000 ms and ed is 20*60*60*1000 = 72,000,000
		// ms. Both products fit in int before being widened to long for the Date constructor.
		Date ed = new Date(20*60*60*1000);
		
		// Each get*Text call builds fresh maps and lists, so no two entries are handed the same
		// caption objects, even when they share a caption set.
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_clear, "clear", getClearText()));
		resItems.add(greaterResWeatherWithText(R.drawable.weather_model_katong_clear_hot, "clear", hot, getHotText()));
		resItems.add(timeRangeResWeatherWithText(R.drawable.weather_model_katong_clear_night, "clear", bg,ed, getNightText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_most_cloudy, "cloudy", getMostCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_flurries, "flurries", getSnowText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_fog, "fog", getFogText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_nt_hazy, "hazy", getHazyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_most_cloudy, "mostlycloudy", getMostCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "mostlysunny", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_clear, "nt_clear", getClearText()));
		resItems.add(greaterResWeatherWithText(R.drawable.weather_model_katong_clear_hot, "nt_clear", hot, getHotText()));
		resItems.add(timeRangeResWeatherWithText(R.drawable.weather_model_katong_clear_night, "nt_clear", bg,ed, getNightText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "nt_cloudy", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_flurries, "nt_flurries", getSnowText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_fog, "nt_fog", getFogText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_nt_hazy, "nt_hazy", getHazyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_most_cloudy, "nt_mostlycloudy", getMostCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_clear, "nt_mostlysunny", getClearText()));
		resItems.add(greaterResWeatherWithText(R.drawable.weather_model_katong_clear_hot, "nt_mostlysunny", hot, getHotText()));
		resItems.add(timeRangeResWeatherWithText(R.drawable.weather_model_katong_clear_night, "nt_mostlysunny", bg,ed, getNightText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "nt_partlycloudy", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "nt_partlysunny", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_nt_sleet, "nt_sleet", getSleetText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_clear, "nt_sunny", getClearText()));
		resItems.add(greaterResWeatherWithText(R.drawable.weather_model_katong_clear_hot, "nt_sunny", hot, getHotText()));
		resItems.add(timeRangeResWeatherWithText(R.drawable.weather_model_katong_clear_night, "nt_sunny", bg,ed, getNightText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_nt_storm, "nt_tstorms", getTStormText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "partlycloudy", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_cloudy, "partlysunny", getCloudyText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_rain, "rain", getRainText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_snow, "snow", getSnowText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_clear, "sunny", getClearText()));
		resItems.add(greaterResWeatherWithText(R.drawable.weather_model_katong_clear_hot, "sunny", hot, getHotText()));
		resItems.add(timeRangeResWeatherWithText(R.drawable.weather_model_katong_clear_night, "sunny", bg,ed, getNightText()));
		resItems.add(normalResWeatherWithText(R.drawable.weather_model_katong_nt_storm, "tstorms", getTStormText()));
		
		
		return resItems;
	}
	
	/**
	 * Passes a null map, so the null check in normalResWeatherWithText skips captions and the
	 * entry gets only type, drawable and weather type.
	 */
	private TWeatherResInfo normalResWeather(int resId, String type)
	{
		return this.normalResWeatherWithText(resId, type, null);
	}
	
	/**
	 * Copies the caption map into the entry one language at a time through setWithText. HashMap
	 * iteration order is unspecified, so the order of these calls is not fixed. With the distinct
	 * keys used here, each language is set once.
	 */
	private TWeatherResInfo normalResWeatherWithText(int resId, String type, HashMap<String, List<String>> langWithTextMaps)
	{
		TWeatherResInfo res = new TWeatherResInfo();
		res.setResType(EResType.RES);
		res.resId = resId;
		res.setWeatherType(type);
		
		// A null map is allowed and simply leaves the entry without captions.
		if (langWithTextMaps != null)
		{
			Iterator<Map.Entry<String, List<String>>> iter = langWithTextMaps.entrySet().iterator();
			while (iter.hasNext()) 
			{
				Map.Entry<String, List<String>> entry = iter.next();
				String lang = entry.getKey();
				List<String> texts = entry.getValue();
				res.setWithText(lang, texts);
			}
		}
		return res;
	}
	
	/**
	 * Same as greaterResWeatherWithText with a null map, so only the threshold condition is stored
	 * and no captions.
	 */
	private TWeatherResInfo greaterResWeather(int resId, String type, int greaterThan)
	{
		return this.greaterResWeatherWithText(resId, type, greaterThan,null);
	}
	
	/**
	 * Same steps as normalResWeatherWithText, plus a call to setHourMinutesRange with the two Date
	 * objects before any captions are added.
	 */
	private TWeatherResInfo timeRangeResWeatherWithText(int resId, String type, Date bg, Date ed, HashMap<String, List<String>> langWithTextMaps)
	{
		TWeatherResInfo res = new TWeatherResInfo();
		res.setResType(EResType.RES);
		res.resId = resId;
		res.setWeatherType(type);
		// resKartoonItem1 passes the same bg and ed instances to every time-range entry it
		// creates.
		res.setHourMinutesRange(bg, ed);
		
		if (langWithTextMaps != null)
		{
			Iterator<Map.Entry<String, List<String>>> iter = langWithTextMaps.entrySet().iterator();
			while (iter.hasNext()) 
			{
				Map.Entry<String, List<String>> entry = iter.next();
				String lang = entry.getKey();
				List<String> texts = entry.getValue();
				res.setWithText(lang, texts);
			}
		}
		return res;
	}
	
	/**
	 * Same as normalResWeatherWithText, but also stores greaterThan through setTemperGreaterThan
	 * before any text is added.
	 */
	private TWeatherResInfo greaterResWeatherWithText(int resId, String type, int greaterThan, HashMap<String, List<String>> langWithTextMaps)
	{
		TWeatherResInfo res = new TWeatherResInfo();
		res.setResType(EResType.RES);
		res.resId = resId;
		res.setWeatherType(type);
		res.setTemperGreaterThan(greaterThan);
		
		// As in the other builders, a null map leaves the entry without captions, and each map
		// entry leads to one setWithText call.
		if (langWithTextMaps != null)
		{
			Iterator<Map.Entry<String, List<String>>> iter = langWithTextMaps.entrySet().iterator();
			while (iter.hasNext()) 
			{
				Map.Entry<String, List<String>> entry = iter.next();
				String lang = entry.getKey();
				List<String> texts = entry.getValue();
				res.setWithText(lang, texts);
			}
		}
		
		return res;
	}
	
	/**
	 * Used by "hazy" and "nt_hazy". It builds a new map with five lines for each Chinese key and
	 * three for "us", so the lists per language differ in length.
	 */
	private HashMap<String, List<String>> getHazyText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("灰灰的天空，比灰机还灰");
		zh_CN.add("能不能来个好天");
		zh_CN.add("我恨这恶劣的天气");
		zh_CN.add("多么怀念蓝蓝的天空，青青的草地");
		zh_CN.add("天苍苍，雾茫茫，风吹塑料袋看不见牛羊");
		
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("灰灰的天空，比灰機還灰");
		zh_HK.add("能不能來個好天");
		zh_HK.add("我恨這惡劣的天氣");
		zh_HK.add("多麽懷念藍藍的天空，青青的草地");
		zh_HK.add("天蒼蒼，霧茫茫，風吹塑料袋看不見牛羊");
		
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("Hate Hazy Day");
		us.add("Bad Day");
		us.add("Want to say goodbye for hazy day for ever");
		
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Shared by the five plain entries for clear, nt_clear, nt_mostlysunny, nt_sunny and sunny:
	 * three lines for each Chinese key and five for "us".
	 */
	private HashMap<String, List<String>> getClearText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("今天的心情和天气一样晴朗");
		zh_CN.add("这样的天，真是应该出去游玩");
		zh_CN.add("太阳当空照，花儿对我笑");
		
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("今天的心情和天氣一樣晴朗");
		zh_HK.add("這樣的天，真是應該出去遊玩");
		zh_HK.add("太陽當空照，花兒對我笑");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("I like sunny day");
		us.add("Let us lay in the sun and count every beautiful  things we can see");
		us.add("ou make my rainy days sunny");
		us.add("Have a sunny day!");
		us.add("A shady business never yields a sunny life");
		
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Attached only to the five above-threshold entries built with greaterResWeatherWithText: five
	 * lines for each Chinese key and four for "us".
	 */
	private HashMap<String, List<String>> getHotText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("这天热的，还有完没完");
		zh_CN.add("我要吃刨冰，哇");
		zh_CN.add("热死人了，有没有");
		zh_CN.add("没有最热，只有更热");
		zh_CN.add("酷暑难耐");
		
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("這天熱的，還有完沒完");
		zh_HK.add("我要吃刨冰，哇");
		zh_HK.add("熱死人了，有沒有");
		zh_HK.add("沒有最熱，只有更熱");
		zh_HK.add("酷暑難耐");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("TLong hot summer");
		us.add("It's so hot even my fake plants are wilting");
		us.add("Wow， so  Hot");
		us.add("I Hate Hot Day");
		
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Attached only to the five time-range entries: eight lines for each Chinese key and three for
	 * "us".
	 */
	private HashMap<String, List<String>> getNightText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("月儿弯弯");
		zh_CN.add("窝在沙发，懒懒看电视");
		zh_CN.add("夜阑人静");
		zh_CN.add("夜色迷人");
		zh_CN.add("天空满天星斗,像一粒粒珍珠");
		zh_CN.add("流星划过，都是我美好的愿望");
		zh_CN.add("万家灯火，最是迷人的夜");
		zh_CN.add("天上的星星不说话，地上的人儿在想谁呐……");
		
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("月兒彎彎");
		zh_HK.add("窩在沙發，懶懶看電視");
		zh_HK.add("夜闌人靜");
		zh_HK.add("夜色迷人");
		zh_HK.add("天空滿天星鬥,像一粒粒珍珠");
		zh_HK.add("流星劃過，都是我美好的願望");
		zh_HK.add("萬家燈火，最是迷人的夜");
		zh_HK.add("天上的星星不說話，地上的人兒在想誰呐……");
		
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("Good night");
		us.add("Silent night, holy night");
		us.add("We'll be counting the stars");
		
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Used only by the "rain" entry: six lines for each Chinese key and four for "us".
	 */
	private HashMap<String, List<String>> getRainText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
	
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("下着雨的天气");
		zh_CN.add("雨声，远远近近地，敲打着我心灵的琴弦");
		zh_CN.add("走出去，不想带伞");
		zh_CN.add("下雨了是因为云哭了");
		zh_CN.add("淅淅沥沥下着雨，一如我的心情" );
		zh_CN.add("沾衣欲湿桃花雨，吹面不寒杨柳风");
		
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("下著雨的天氣");
		zh_HK.add("雨聲，遠遠近近地，敲打著我心靈的琴弦");
		zh_HK.add("走出去，不想帶傘");
		zh_HK.add("下雨了是因爲雲哭了");
		zh_HK.add("淅淅瀝瀝下著雨，一如我的心情" );
		zh_HK.add("沾衣欲濕桃花雨，吹面不寒楊柳風");
		
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("I like the smell of rain");
		us.add("Enjoy the rain");
		us.add("After a storm comes a calm");
		us.add("The best is yet to come");
		
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Shared by "flurries", "nt_flurries" and "snow": two lines for each Chinese key and three for
	 * "us".
	 */
	private HashMap<String, List<String>> getSnowText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("下着雪的天气");
		zh_CN.add("下雪天，真美！");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("下著雪的天氣");
		zh_HK.add("下雪天，真美！");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("Ready, set, snow!");
		us.add("When snow falls, nature listens");
		us.add("Walking on untouched snow");
		langWithTextMaps.put(static_us, us);
	
		return langWithTextMaps;
	}
	
	/**
	 * Shared by "tstorms" and "nt_tstorms", with a single line per language key.
	 */
	private HashMap<String, List<String>> getTStormText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("不一样的天气，不一样的心情");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("不一樣的天氣，不一樣的心情");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("Raining outside!");
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Used only by "nt_sleet", with a single line per language key.
	 */
	private HashMap<String, List<String>> getSleetText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("雨夹着雪，飘飘落下");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("雨夾著雪，飄飄落下");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("Raining and snow outside!");
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Shared by "fog" and "nt_fog": one line for each Chinese key and two for "us".
	 */
	private HashMap<String, List<String>> getFogText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("下着雾的天气");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("下著霧的天氣");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("I love foggy days");
		us.add("Beyond the foggy lies clarity");
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * Shared by the "cloudy", "mostlycloudy" and "nt_mostlycloudy" entries, which also share one
	 * drawable, with one line per language key.
	 */
	private HashMap<String, List<String>> getMostCloudyText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("阴阴的天气");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("陰陰的天氣");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("It‘s MostCloudy Day!");
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	/**
	 * The most widely used caption set, attached to six entries: mostlysunny, nt_cloudy,
	 * nt_partlycloudy, nt_partlysunny, partlycloudy and partlysunny. It has one line per language
	 * key.
	 */
	private HashMap<String, List<String>> getCloudyText()
	{
		HashMap<String, List<String>> langWithTextMaps = new HashMap<String, List<String>>();
		
		List<String> zh_CN = new LinkedList<String>();
		zh_CN.add("多云的天气");
		langWithTextMaps.put(static_zh_CN, zh_CN);
		
		List<String> zh_HK = new LinkedList<String>();
		zh_HK.add("多雲的天氣");
		langWithTextMaps.put(static_zh_HK, zh_HK);
		
		List<String> us = new LinkedList<String>();
		us.add("It‘s cloudy Day!");
		langWithTextMaps.put(static_us, us);
		
		return langWithTextMaps;
	}
	
	
	
}
