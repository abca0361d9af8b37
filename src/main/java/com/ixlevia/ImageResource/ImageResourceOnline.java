/*
 * Holds one online image resource group (an id, a clickable flag and an ordered list of
 * TImageResInfo items) and fetches such groups as JSON from a remote endpoint. onLineReses and
 * onLineResItem start an AsyncTextLoader request, parse the text with createListFromJson or
 * createItemFromJson, and report through ImageResourceCallback or ImageResourceItemCallback. They
 * also parse any text the loader hands back at once and return that result directly, else null.
 * onLineRes builds on onLineReses and filters by id. addNetWorkRes and addDrawableRes build items
 * tagged NETWORK or RES, and defaultDrawableTestResource builds a local group from drawables with
 * no network call.
 */
package com.ixlevia.ImageResource;

import android.content.Context;

import com.AlviNo.Activity.R;
import com.AlviNo.util.SysUtil;
import com.AlviNo.util.netWork.AsyncTextLoader;
import com.ixlevia.model.EResType;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
  on line json example

  {"status":1,
  "data":[
  	     {"id":"mood_ad_1","clickable":"0",
  		 "item":[
  		           {"imgUrl":"...",
  		            "iconUrl":"...",
  		            "text":"sample1"
  		            },
  		            {
  		            "imgUrl":"...",
  		            "iconUrl":"...",
  		            "text":"sample2"
  		            }
  		 ]
          }
  	     ]
  }
 * image source model
 *
 */
public class ImageResourceOnline {
	
	 /**
     * callback protocol for imageResource
     * 
     */
    public static interface ImageResourceCallback {
    	
    	/**
         *imageResourceLoaded called when the resource list is loaded.
         */
    	public void imageResourceLoaded(List<ImageResourceOnline> onLineReses);
         
    	 /**
         *imageResourceError called when an error occurs on load or parse.
         */
        public void imageResourceError(Exception e);
    }
    
    /*
     * id 
     * process id fit condition
     */
    private String id;
    
    /**
     * Becomes true only when the JSON "clickable" string is exactly "1"; "0" or any other value
     * leaves it false.
     */
    private boolean isClickable = false;
	
	/**
     * image resources
     */
    private List<TImageResInfo> imageResInfos = new LinkedList<TImageResInfo>();

    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isClickable() {
		return isClickable;
	}

	public void setClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	public List<TImageResInfo> getImageResInfos() {
		return imageResInfos;
	}

	public void setImageResInfos(List<TImageResInfo> imageResInfos) {
		this.imageResInfos = imageResInfos;
	}
     
	public void addImageRes(TImageResInfo imgRes)
	{
		this.imageResInfos.add(imgRes);
	}

	/**
	 * Expects "data" to be a single object here, while createListFromJson expects an array under
	 * the same key. A missing key throws JSONException to the caller.
	 */
	public static ImageResourceOnline createItemFromJson(JSONObject jObject) throws Exception
	{
		ImageResourceOnline resOnline = null;
		JSONObject jitem = jObject.getJSONObject("data");
		
		String id = jitem.getString("id");
		String clickable = jitem.getString("clickable");
		resOnline = new ImageResourceOnline();
		resOnline.setId(id);
		// compareTo("1")==0 is an exact, case-sensitive match, so "true" or " 1" stay
		// non-clickable.
		if (clickable != null&&clickable.compareTo("1")==0) {
			resOnline.setClickable(true);
		}
		JSONArray j_sub_items = jitem.getJSONArray("item");
		for (int j = 0; j < j_sub_items.length(); j++) {
			// Each entry is cast to JSONObject, so an array element that is not an object throws
			// ClassCastException.
			JSONObject sub_item = (JSONObject) j_sub_items.get(j);
			String imgUrl = sub_item.getString("imgUrl");
			String iconUrl = sub_item.getString("iconUrl");
			String image_text = sub_item.getString("text");
			ImageResourceOnline.addNetWorkRes(resOnline, image_text, imgUrl, iconUrl);

		}
		return resOnline;
	}
	
    /**
     * Loads all groups and keeps only the first whose id equals the given id. If no group matches,
     * neither callback method is called. The direct return applies the same search to the list
     * onLineReses returns, giving null when that list is null or has no match.
     */
    public static ImageResourceOnline onLineRes(Context context, final String id, final ImageResourceItemCallback callback)
    {
    	List<ImageResourceOnline> onLineReses = onLineReses(context, new ImageResourceCallback() {
			
			@Override
			public void imageResourceLoaded(List<ImageResourceOnline> onLineReses) {
				if (onLineReses != null&&onLineReses.size()>0) {
					for (ImageResourceOnline res : onLineReses) {
						if (res.getId().compareTo(id)==0) {
							if (callback!=null) {
								callback.imageResourceItemLoaded(res);
							}
							break;
						}
					}
				}
				
			}
			
			@Override
			public void imageResourceError(Exception e) {
				if (callback!=null) {
					callback.imageResourceError(e);
				}
				
			}
		});
    	if (onLineReses!=null&&onLineReses.size()>0) {
			for (ImageResourceOnline res : onLineReses) {
				if (res.getId().compareTo(id) == 0) {
					return res;
				}
			}
		}
    	return null;
    }
    
    /**
     * Requests a single group by id and parses the reply with createItemFromJson. Results arrive
     * through callback, and also as the direct return when text is available at once.
     */
    public static ImageResourceOnline onLineResItem(Context context, final String id, final ImageResourceItemCallback callback)
    {
    	AsyncTextLoader textLoader = new AsyncTextLoader();
    	// The id is appended to the query string exactly as given, with no URL encoding.
    	String url = "http://resources.example/index.php?m=Advertise&a=dailyJsonItem&id="+id; 
    	    	
    	String text = textLoader.asyncLoadStringFromUrl(context, url, new AsyncTextLoader.TextCallback() {
			
			@Override
			public void textLoadedError(Exception e) {
				if (callback != null) {
					callback.imageResourceError(e);
				}
			}

			@Override
			public void textLoaded(String text) {
				// Parse or build failures are routed to imageResourceError instead of escaping the
				// loader callback.
				try {
					JSONObject jObject = new JSONObject(text);
					ImageResourceOnline result = createItemFromJson(jObject);
					
					if (callback != null) {
						callback.imageResourceItemLoaded(result);
					}
				} catch (Exception e) {
					if (callback != null) {
						callback.imageResourceError(e);
					}
				}
			}
		});
    	
    	// Parse errors on the direct path are swallowed, so the caller gets null both when no text
    	// came back at once and when it failed to parse.
    	ImageResourceOnline result = null;
		if (text != null) {
			try {
				JSONObject jObject = new JSONObject(text);
				result = createItemFromJson(jObject);
			} catch (Exception e) {
				
			}
		}
    	return result;
    }
    
    /**
     * Requests every group and parses the reply with createListFromJson. The list goes to
     * imageResourceLoaded, errors go to imageResourceError, and the direct return is the list
     * parsed from any text returned at once.
     */
    public static List<ImageResourceOnline> onLineReses(Context context, final ImageResourceCallback callback)
    {
    	AsyncTextLoader textLoader = new AsyncTextLoader();
    	String url = "http://resources.example/index.php?m=Advertise&a=dailyJson"; 
    	String text= textLoader.asyncLoadStringFromUrl(context, url, new AsyncTextLoader.TextCallback() {
			
			@Override
			public void textLoadedError(Exception e) {
				if (callback != null) {
					callback.imageResourceError(e);
				}
			}

			@Override
			public void textLoaded(String text) {
				try {
					JSONObject jObject = new JSONObject(text);
					List<ImageResourceOnline> resultList = createListFromJson(jObject);
					if (callback != null) {
						callback.imageResourceLoaded(resultList);
					}
				} catch (Exception e) {
					if (callback != null) {
						callback.imageResourceError(e);
					}
				}
			}
		});
    	List<ImageResourceOnline> result = null;
		if (text != null) {
			try {
				JSONObject jObject = new JSONObject(text);
				result = createListFromJson(jObject);
			} catch (Exception e) {
				
			}
		}
		return result;
    }
    
    /**
     * Turns each element of the "data" array into one group, keeping array order; an empty array
     * yields an empty list. Any missing key throws to the caller.
     */
    public static List<ImageResourceOnline> createListFromJson(JSONObject jObject) throws Exception
    {
    	List<ImageResourceOnline> resultList = new LinkedList<ImageResourceOnline>();
    	
    	JSONArray results = jObject.getJSONArray("data");

		for (int i = 0; i < results.length(); i++) {
			JSONObject jitem = (JSONObject) results.get(i);
			String id = jitem.getString("id");
			String clickable = jitem.getString("clickable");
			ImageResourceOnline resOnline = new ImageResourceOnline();
			resOnline.setId(id);
			if (clickable != null&&clickable.compareTo("1")==0) {
				resOnline.setClickable(true);
			}
			JSONArray j_sub_items = jitem.getJSONArray("item");
			for (int j = 0; j < j_sub_items.length(); j++) {
				JSONObject sub_item = (JSONObject) j_sub_items.get(j);
				String imgUrl = sub_item.getString("imgUrl");
				String iconUrl = sub_item.getString("iconUrl");
				String image_text = sub_item.getString("text");
				ImageResourceOnline.addNetWorkRes(resOnline, image_text, imgUrl, iconUrl);
			}
			resultList.add(resOnline);
		}
		return resultList;
    }
    
    public static List<String> onLineResIds()
    {
    	List<String> result = new LinkedList<String>();
		Random rand = new Random();
		int idx = rand.nextInt(1);
		if (idx==1) {
			String id = "mood_ad_1";
			result.add(id);
		}
		return result;
    }
    
    /**
     * The url argument becomes the item's image url and iconUrl its icon, with type NETWORK.
     */
    public static void addNetWorkRes(ImageResourceOnline resOnline,String text,String url,String iconUrl)
    {
    	TImageResInfo res = new TImageResInfo();
		res.setText(text);
		res.setResType(EResType.NETWORK);
		res.setImageUrl(url);
		res.setIcon(iconUrl);
		
		resOnline.addImageRes(res);
    }
    
    /**
     * The icon resource id is stored as its decimal string, the form that the RES branch of
     * TResInfo.getIconBitmap parses back with Integer.parseInt.
     */
    public static void addDrawableRes(ImageResourceOnline resOnline,String text,int resId,int iconResId)
    {
    	TImageResInfo res = new TImageResInfo();
		res.setText(text);
		res.setResType(EResType.RES);
		res.resId = resId;
		res.setIcon(String.valueOf(iconResId));
		
		resOnline.addImageRes(res);
    }
    
    /**
     * SysUtil.isEn() selects the English text and drawable pair or the Chinese pair.
     */
    public static ImageResourceOnline defaultDrawableTestResource()
    {
    	ImageResourceOnline resOnline = new ImageResourceOnline();
    	resOnline.setId("local_mood_ad_1");
		resOnline.setClickable(false);
		if (SysUtil.isEn()) {
			ImageResourceOnline.addDrawableRes(resOnline, "Nice time",R.drawable.mood_mod_ad_01_02,R.drawable.mood_mod_ad_01_02_icon);
		} else {
			ImageResourceOnline.addDrawableRes(resOnline, "雕刻时光",R.drawable.mood_mod_ad_01_01,R.drawable.mood_mod_ad_01_01_icon);
		}
    	
    	return resOnline;
    }
    
    /**
     * Single-group counterpart of ImageResourceCallback, used by onLineRes and onLineResItem.
     */
    public interface ImageResourceItemCallback
    {
    	
    	/**
         *imageResourceItemLoaded called when the resource item is loaded.
         */
    	public void imageResourceItemLoaded(ImageResourceOnline onLineRes);
         
    	 /**
         *imageResourceError called when an error occurs on load or parse.
         */
        public void imageResourceError(Exception e);
    }
    
}
