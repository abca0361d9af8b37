/*
 * Chooses one mood image from the items in the inherited resItems list. getDefaultItem returns the
 * first item. getBestFitItem asks each item for its fitConditionWeight against the given weather
 * and photo time, drops negative weights and returns the earliest item with the highest weight.
 */
package com.ixlevia.moodImage;

import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MoodImageResTeam extends ImageResTeam {
    /**
     * Returns null when the list is null or empty, otherwise the first item.
     */
    @Override
    public TResInfo getDefaultItem() {
        
        if (resItems == null || resItems.size() == 0) {
            return  null;
        }
        return resItems.get(0);
    }
    
    @Override
    public TResInfo getBestFitItem(WeatherModel weather, Date photoTime)
    {
        // A null list gives null here; an empty list, or one where every weight is negative, also
        // ends with null below.
        if (resItems == null) {
            return null;
        }
        List<TResInfo>    fitItems = new LinkedList<TResInfo>();
        List<Integer>      fitWeights = new LinkedList<Integer>();
        
        Iterator<? extends TResInfo> iter = resItems.iterator();
        while (iter.hasNext()) {
            TResInfo item = iter.next();
            int honor_weight = item.fitConditionWeight(weather, photoTime);
            
            if (honor_weight < 0) {
                continue;
            }
            
            
            // Only the front of fitItems tracks the best so far: an item goes to the front only
            // with a strictly greater weight and otherwise to the back, so ties keep the earlier
            // item. Weights 2, 5, 5, 3 give the orders [2], [5,2], [5,2,5], [5,2,5,3], and the
            // second item (the first 5) wins.
            if (fitWeights.size() == 0) {
                fitWeights.add(Integer.valueOf(honor_weight));
                fitItems.add(item);
            }else{
                int topWeight = fitWeights.get(0).intValue();
                if (honor_weight > topWeight) {
                    fitWeights.add(0, Integer.valueOf(honor_weight));
                    fitItems.add(0,item);
                }else{
                    fitWeights.add(Integer.valueOf(honor_weight));
                    fitItems.add(item);
                }
            }
        }
        
        TResInfo best_item = null;
        if (fitItems.size() > 0) {
            best_item = fitItems.get(0);
        }
        return best_item;
    }

}
