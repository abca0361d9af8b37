/*
 * Chooses one weather image from the inherited resItems list. getDefaultItem returns the first
 * item. getBestFitItem scores each item with TWeatherResInfo.fitConditionWeight and returns the
 * earliest one with the highest non-negative weight, or null when none qualifies. An entry with no
 * rules weighs 0, so it wins only when no other matching entry scores higher.
 */
package com.ixlevia.weatherImage;

import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WeatherImageResTeam extends ImageResTeam {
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
        if (resItems == null) {
            return null;
        }
        List<TWeatherResInfo>    fitItems = new LinkedList<TWeatherResInfo>();
        List<Integer>      fitWeights = new LinkedList<Integer>();
        
        Iterator<? extends TResInfo> iter = resItems.iterator();
        while (iter.hasNext()) {
            // Every item must be a TWeatherResInfo, or this cast throws ClassCastException.
            TWeatherResInfo item = (TWeatherResInfo)iter.next();
            int honor_weight = item.fitConditionWeight(weather, photoTime);
            
            if (honor_weight < 0) {
                continue;
            }
            
            
            // Same ordering as the mood team: only a strictly higher weight moves an item to the
            // front, so ties go to the earlier item. An item matching on type and temperature (3)
            // beats a rule-free one (0). It ties with an item that has only a time range (3), and
            // the earlier of the two wins.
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
