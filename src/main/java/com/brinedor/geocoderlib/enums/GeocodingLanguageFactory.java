/*
 * Picks the GeocodingLanguage that matches the device's default locale by scanning the enum in
 * declaration order, and falls back to EN when nothing matches.
 */
package com.brinedor.geocoderlib.enums;

import android.util.Log;

import java.util.Locale;

public class GeocodingLanguageFactory {


    public static GeocodingLanguage getGeocodingLanguageByLocale() {
        String TAG = "GeocodingLanguageFactory";
        Locale l = Locale.getDefault();
        String langcode = l.getLanguage();
        String countryCode = l.getCountry();

        GeocodingLanguage result = GeocodingLanguage.EN;

        // The first match in declaration order wins, so a language-only value declared before a
        // language-and-country value with the same language code shadows it.
        for (int i = 0; i < GeocodingLanguage.values().length; i++) {
            GeocodingLanguage language = GeocodingLanguage.values()[i];
            String sLanguage = language.toString();
            String sLanguageCode = "";
            String sLanguageCountryCode = "";

            // Names longer than four characters are read as a two-letter language, one separator
            // and a two-letter country: "ab_CD" gives "ab" and "CD", and anything past the fifth
            // character is ignored.
            if (sLanguage.length() > 4) {
                try {
                    Log.v(TAG, TAG + " sLanguage: " + sLanguage);
                    sLanguageCode = sLanguage.substring(0, 2);
                    sLanguageCountryCode = sLanguage.substring(3, 5);
                } catch (Exception e) {
                }
            } else {
                sLanguageCode = sLanguage;
            }

            if (sLanguageCountryCode.length() > 0) {
                if (sLanguageCode.equalsIgnoreCase(langcode) && sLanguageCountryCode.equalsIgnoreCase(countryCode)) {
                    return language;
                }
            }else
            {
                if (sLanguageCode.equalsIgnoreCase(langcode)) {
                    return language;
                }

            }
        }
        return result;

    }

}
