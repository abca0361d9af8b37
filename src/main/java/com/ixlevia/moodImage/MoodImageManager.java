/*
 * Builds, when constructed, a fixed catalogue of three mood image groups and serves them by id.
 * preInstall fills resArray with MoodImageResTeam objects. Each group gets an id string and a list
 * of TMoodResInfo entries made by normalMoodResWithText, which pairs a drawable resource id with a
 * per-language caption map taken from SimpleTextSource. Callers obtain the shared instance through
 * getInstance and look a group up with getById. Nothing here changes the catalogue after
 * construction.
 */
package com.ixlevia.moodImage;

import com.AlviNo.Activity.R;
import com.ixlevia.TextResource.SimpleTextSource;
import com.ixlevia.model.EResType;
import com.ixlevia.model.ImageResTeam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MoodImageManager {

    /**
     * Shared instance returned by getInstance; it is created on the first call, so the catalogue
     * is not built until something asks for it.
     */
    static MoodImageManager _instance = null;
    
    /**
     * Groups in the order preInstall adds them; getById returns the first group whose id matches,
     * so order would only matter if two ids were equal.
     */
    List<ImageResTeam> resArray = new LinkedList<ImageResTeam>();
    
    /**
     * Each construction builds a fresh catalogue; getInstance keeps one for reuse, but this public
     * constructor can make others that share nothing with it.
     */
    public MoodImageManager() {
        this.preInstall();
    }
    
    public static MoodImageManager getInstance(){
        
        if(_instance == null) {
            _instance = new MoodImageManager();
        }
        
        return  _instance;
    }

    
    /**
     * Scans resArray in order and returns the group whose id equals the argument exactly
     * (compareTo returns 0 only for equal strings), or null when none does; a null id makes
     * compareTo throw NullPointerException on the first group.
     */
    public ImageResTeam getById(String id) {
        ImageResTeam resTeam = null;
        Iterator<ImageResTeam> iter = resArray.iterator();
        while (iter.hasNext()) {
            ImageResTeam item = iter.next();
            if(item.getId().compareTo(id) == 0){
                resTeam = item;
                break;
            }
        }
        return resTeam;
    }
    

    /**
     * Registers three groups, bear, cute and love, in that order; the id set on each is the key
     * callers must pass to getById.
     */
    private void preInstall(){

    	MoodImageResTeam res_team_bear = new MoodImageResTeam();
    	
        List<TMoodResInfo> res_team_bear_item =  this.resItem1();
        res_team_bear.setId("mood_id_cartoon_bear_1");
        res_team_bear.setResItems(res_team_bear_item);
        resArray.add(res_team_bear);

        MoodImageResTeam res_team_cute = new MoodImageResTeam();

        List<TMoodResInfo> res_team_cute_item =  this.resItemCute1();
        res_team_cute.setId("mood_id_cartoon_cute_1");
        res_team_cute.setResItems(res_team_cute_item);
        resArray.add(res_team_cute);

        MoodImageResTeam res_team_love = new MoodImageResTeam();
        
        List<TMoodResInfo> res_team_love_item =  this.resItemLove1();
        res_team_love.setId("mood_id_love_1");
        res_team_love.setResItems(res_team_love_item);
        resArray.add(res_team_love);

        
        
    }
    /**
     * Ten bear images, each with the caption set for its emotion. The first entry matters:
     * MoodImageResTeam returns it as the default item, and because every TMoodResInfo weighs 0 its
     * best-fit search also keeps it at the front, so the happy bear is picked in both cases.
     */
    private List<TMoodResInfo> resItem1(){

        List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();

        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_happy, SimpleTextSource.getEmotionOfHappyText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_cute, SimpleTextSource.getEmotionOfCuteText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_smile, SimpleTextSource.getEmotionOfSmileText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_awk, SimpleTextSource.getEmotionOfAwkText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_think, SimpleTextSource.getEmotionOfThinkingText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_angry, SimpleTextSource.getEmotionOfAngry()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_cry, SimpleTextSource.getEmotionOfCryText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_sleepy, SimpleTextSource.getEmotionOfTiredText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_sleep, SimpleTextSource.getEmotionOfSleepText()));
        items.add(this.normalMoodResWithText(R.drawable.mood_cartoon_bear_hot, SimpleTextSource.getEmotionOfHotText()));

        return items;
    }

    
    /**
     * Eight face images; as with the bear group, the first entry (face_mood_01) is the one that
     * both the default and best-fit lookups of MoodImageResTeam return.
     */
    private List<TMoodResInfo> resItemCute1(){
        
        List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();
        
        
        items.add(this.normalMoodResWithText(R.drawable.face_mood_01, SimpleTextSource.getEmotionOfDepressedText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_02, SimpleTextSource.getEmotionOfSmileText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_03, SimpleTextSource.getEmotionOfOhYeahText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_04, SimpleTextSource.getEmotionOfHappyText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_05, SimpleTextSource.getEmotionOfCryText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_06, SimpleTextSource.getEmotionOfTiredText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_07, SimpleTextSource.getEmotionOfLoveText()));
        items.add(this.normalMoodResWithText(R.drawable.face_mood_08, SimpleTextSource.getEmotionOfKusoText()));
 
        
        return items;
    }

    
    private List<TMoodResInfo> resItemLove1(){
        
        List<TMoodResInfo> items = new LinkedList<TMoodResInfo>();
        
        
        // Passing null leaves these entries without captions, so their getWithText returns null
        // for every language.
        items.add(this.normalMoodResWithText(R.drawable.mood_mod_12_02, null));
        items.add(this.normalMoodResWithText(R.drawable.mood_mod_12_03, null));
        items.add(this.normalMoodResWithText(R.drawable.mood_mod_12_04, null));

        return items;
    }
    
    /**
     * Makes a RES-type entry for one drawable and copies each language key of the map into it
     * through setWithText; the caption lists themselves are stored by reference, not copied. A
     * null map gives an entry with an empty caption map.
     */
    private TMoodResInfo normalMoodResWithText(int resId,HashMap<String, List<String> >  langWithTextMaps) {
        TMoodResInfo res = new TMoodResInfo();
        res.setResType(EResType.RES);
        res.resId = resId;
        
        if (langWithTextMaps != null) {
            Iterator<Map.Entry<String, List<String>>> iter = langWithTextMaps.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<String>> entry = iter.next();
                String lang = entry.getKey();
                List<String> texts = entry.getValue();
                res.setWithText(lang, texts);
            }
        }
        return res;
    }
    
    /**
     * Builds a caption map with two language keys, "zh-CN" and "us"; "us" is the key
     * TMoodResInfo.getWithText falls back to when the requested language is absent.
     */
    private HashMap<String, List<String>> getNormalTexts() {
        HashMap<String, List<String> > langWithTextMaps = new HashMap<String, List<String> >();
        
        List<String> zh_CN = new LinkedList<String>();
        zh_CN.add("今天真的很高兴");
        zh_CN.add("我喜欢这样的日子");
        zh_CN.add("你能相信吗，我真的很喜欢这件事情");
        zh_CN.add("我爱你");
        langWithTextMaps.put("zh-CN", zh_CN);
        
        List<String> us = new LinkedList<String>();
        us.add("Hate Hazy Day");
        us.add("Bad Day");
        us.add("Want to say goodbye for hazy day for ever");
        langWithTextMaps.put("us",us);
        
        return langWithTextMaps;
    }
}
