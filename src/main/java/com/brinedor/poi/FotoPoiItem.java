/*
 * Holds one point of interest and builds it from a Google Places-style JSON result, from a
 * Dianping-style business object, or from plain values. The constructor is protected, so instances
 * come from the three static factories or from subclasses. The JSON factories throw JSONException
 * when a required key is missing, and each sets sourceType, which createFromDefault leaves null.
 */
package com.brinedor.poi;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FotoPoiItem {

    public static  enum BusinessSourceType{
        BusinessSourceDianping,
        BusinessSourceYelp,
        BusinessSourceGoogle,
    }


    protected FotoPoiItem(){

    }

    public static FotoPoiItem createFromGooglePoi(JSONObject obj) throws JSONException {
        FotoPoiItem poi = new FotoPoiItem();
        // Google results carry no branch, phone, city or rating, so those become empty strings or
        // 0, and distance becomes -1.
        poi.sourceType = BusinessSourceType.BusinessSourceGoogle;
        poi.businessId = obj.getString("id");
        poi.name = obj.getString("name") ;
        poi.branch_name = "";
        poi.image_url = obj.getString("icon");
        poi.telephone = "";
        poi.address = obj.getString("vicinity");
        poi.city = "";

        JSONObject geos = obj.getJSONObject("geometry");
        if(geos!= null){
            // Coordinates sit two levels down, as lat and lng under geometry.location.
            poi.latitude = geos.getJSONObject("location").getDouble("lat");
            poi.longitude = geos.getJSONObject("location").getDouble("lng") ;
        }


        poi.rating =0 ;
        poi.distance = -1 ;

        // Each entry of the types array becomes one category string, in array order.
        JSONArray jtypes = obj.getJSONArray("types");
        if(jtypes!=null){
            for (int j =0 ;j < jtypes.length() ;j++){
                poi.categories.add(jtypes.getString(j));
            }
        }
        return poi ;
    }

    public static FotoPoiItem createFromDianpingPoi(JSONObject obj) throws JSONException {
        FotoPoiItem poi = new FotoPoiItem();
        poi.sourceType = BusinessSourceType.BusinessSourceDianping;
        poi.businessId = obj.getString("business_id");
        poi.name = obj.getString("name") ;
        // optString gives an empty string when branch_name or telephone is absent, so these two
        // keys are the only optional ones here; every key read with getString or getDouble must be
        // present.
        poi.branch_name = obj.optString("branch_name");
        poi.image_url = obj.getString("s_photo_url");
        poi.telephone = obj.optString("telephone");
        poi.address = obj.getString("address");
        poi.city = obj.getString("city");

        poi.latitude = obj.getDouble("latitude");
        poi.longitude = obj.getDouble("longitude") ;
        poi.rating = obj.getDouble("avg_rating") ;
        poi.distance = obj.getDouble("distance") ;

        JSONArray jtypes = obj.getJSONArray("categories");
        if(jtypes!=null){
            for (int j =0 ;j < jtypes.length() ;j++){
                String  category = jtypes.getString(j);
                poi.categories.add(category);
            }
        }
        return poi ;
    }

    /**
     * businessId, sourceType, branch_name, image_url and telephone stay null, the coordinates stay
     * 0.0 and categories stays empty.
     */
    public static FotoPoiItem createFromDefault(String name,String city, String address,double distance,double rating) {
        FotoPoiItem poi = new FotoPoiItem();
        poi.name = name ;
        poi.city = city ;
        poi.address = address ;
        poi.distance = distance;
        poi.rating = rating ;
        return poi ;
    }



    public String      businessId; //唯一标识，dianping= business_id

    public BusinessSourceType sourceType;    //来源类型

    public String      name;    //名称
    public String      branch_name;
    public String      image_url;     //图片
    public String      telephone;    //电话

    public String      address;  //地址
    public String      city;

    public double      latitude;       //纬度
    public double      longitude;       //经度
    public double      rating;       //评分

    public double      distance;   //距离,没有距离是为-1
    /**
     * Starts with room for 20 entries and grows as needed.
     */
    public Vector<String>      categories = new Vector<>(20); //业务类别
    public Vector<String>      regions = new Vector<>(20);  //所属区域



}
