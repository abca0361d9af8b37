/*
 * Works out the season of a date as one of four int codes. getSeasonByDate starts each season on
 * the 21st of March, June, September and December, and flips the result for the southern
 * hemisphere. getSeason uses month-start boundaries and treats every date as northern. The codes
 * run fall, summer, spring, winter, so adding one to a code gives the season before it.
 */
package com.brinedor.poi;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class FotoSeasonUti {
    public final static  int FotoSeasonFall =1;
    public final static  int FotoSeasonSummer = 2;
    public final static  int FotoSeasonSpring= 3;
    public final static  int FotoSeasonWinter= 4;

    static int CWSeasonsStartMonthOfWinterSeason = 12;
    static int CWSeasonsStartMonthOfSpringSeason = 3;
    static int CWSeasonsStartMonthOfSummerSeason = 6;
    static int CWSeasonsStartMonthOfAutumnSeason = 9;
    static int CWSeasonsAverageStartDayOfSeasons = 21;

    public static int getSeasonByDate(double lat, double longt,Date date) {
        int season = -1;

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH is zero-based, so one is added to get 1 for January through 12 for
        // December. The calendar uses the default time zone.
        int month = cal.get(Calendar.MONTH) + 1;
        int day   = cal.get(Calendar.DAY_OF_MONTH);

        // Months 3 to 11 go to spring, summer or fall, and December to February go to winter.
        // month is kept only for a season's first month and is set to -1 otherwise, which stops
        // the start-day check below from applying.
        if (month < CWSeasonsStartMonthOfWinterSeason
                && month >= CWSeasonsStartMonthOfSpringSeason) {
            if (month >= CWSeasonsStartMonthOfSpringSeason
                    && month < CWSeasonsStartMonthOfSummerSeason) {
                // This stores the spring start month, 3, which equals FotoSeasonSpring.
                season = CWSeasonsStartMonthOfSpringSeason;
                if (month == CWSeasonsStartMonthOfSpringSeason){

                }
                else {
                    month = -1;
                }
            } else if (month >= CWSeasonsStartMonthOfSummerSeason
                    && month < CWSeasonsStartMonthOfAutumnSeason) {

                season = FotoSeasonSummer;
                if (month == CWSeasonsStartMonthOfSummerSeason){

                }else {
                    month = -1;
                }
            } else {
                season = FotoSeasonFall;
                if (month == CWSeasonsStartMonthOfAutumnSeason){

                }else {
                    month = -1;
                }
            }

        }

        else {

            season = FotoSeasonWinter;

            if (month == CWSeasonsStartMonthOfWinterSeason){

            }else {
                month = -1;
            }

        }

        // before the start day of a season's first month, it is still the previous season
        if(day < CWSeasonsAverageStartDayOfSeasons &&
                month != -1)

        {
            // Because of the code order, adding one steps back a season, and 5 wraps to fall.
            // March 10 gives spring 3 and then winter 4; December 10 gives winter 4, then 5, which
            // wraps to fall 1.
            season += 1;
            if(season > FotoSeasonWinter)
                season = FotoSeasonFall;

        }
        //南半球
        if(lat < 0){
            // Two wrapped steps down give the opposite season: fall 1 becomes spring 3, summer 2
            // becomes winter 4, spring 3 becomes fall 1 and winter 4 becomes summer 2. A latitude
            // of exactly 0 counts as northern.
            season -= 1;
            if(season < 1)
                season = FotoSeasonWinter;

            season -= 1;
            if(season < 1)
                season = FotoSeasonWinter;

        }


        return season;
    }
    protected static int getSeason(Calendar today)
    {
        // A date is created for today, and dates for spring,
        // summer, fall, and winter. Based on where
        // today falls, the season will be returned.
        // The number of the month starts with 0, but not the date.
        // Note... Northern Hemisphere focused!

        int year = today.get(Calendar.YEAR);

        // the actual date
        GregorianCalendar dateToday = new GregorianCalendar(year,today.get(Calendar.MONTH),today.get(Calendar.DATE));

        // the seasons
        GregorianCalendar springstart = new GregorianCalendar(year,2,1);
        // With month 2 meaning March, spring runs from 1 March to 30 April, summer from 1 May to
        // 31 August, fall from 1 September to 31 October, and winter from 1 November to 28
        // February of the same year.
        GregorianCalendar springend = new GregorianCalendar(year,3,30);

        GregorianCalendar summerstart = new GregorianCalendar(year,4,1);
        GregorianCalendar summerend = new GregorianCalendar(year,7,31);

        GregorianCalendar fallstart = new GregorianCalendar(year,8,1);
        GregorianCalendar fallend = new GregorianCalendar(year, 9,31);

        GregorianCalendar winterstart = new GregorianCalendar(year,10,1);
        // after and before are strict, so the extra equals checks are what make both end dates of
        // each range count as inside it.
        GregorianCalendar winterend = new GregorianCalendar(year,1,28);


        // create an int to hold which season to return
        int returnMe = FotoSeasonSpring;

        // check to see if the date falls in a season
        if( (dateToday.after(springstart) && dateToday.before(springend)) || dateToday.equals(springstart)
                || dateToday.equals(springend))
        {
            returnMe = FotoSeasonSpring;
        }
        else if( (dateToday.after(summerstart) && dateToday.before(summerend)) || dateToday.equals(summerstart)
                || dateToday.equals(summerend))
        {
            returnMe = FotoSeasonSummer;
        }

        else if( (dateToday.after(fallstart) && dateToday.before(fallend)) || dateToday.equals(fallstart)
                || dateToday.equals(fallend))
        {
            returnMe = FotoSeasonFall;
        }
        // winter spans the turn of the year
        else if( dateToday.after(winterstart) || dateToday.before(winterend) || dateToday.equals(winterstart)
                || dateToday.equals(winterend))
        {
            returnMe = FotoSeasonWinter;
        }
        else{

            // Only a date that misses every range gets here. 29 February in a leap year is one: it
            // is after winterend and before springstart, so it is reported as spring.
            returnMe = FotoSeasonSpring;
        }


        return returnMe;
    }

}
