/*
 * Colors every regex match in a string with a ForegroundColorSpan, and strips a trailing city
 * character from a city name. Each colorizing call builds a new SpannableString from the source
 * and adds one span per match, so patterns that overlap put several spans on the same characters.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {


    /**
     * Patterns are compiled on each call and applied in order, and no span is ever removed. An
     * empty regexes array returns the text without any spans.
     */
    public static SpannableString colorizeByRegexes(int color, String source, String... regexes) {

        SpannableString ss = new SpannableString(source);

        for (int i = 0; i < regexes.length; i++) {
            Pattern pattern = Pattern.compile(regexes[i]);
            Matcher matcher = pattern.matcher(ss);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
                // edge; a SpannableString's text cannot change anyway.
                ss.setSpan(new ForegroundColorSpan(color),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Single-pattern form of colorizeByRegexes. For example, regex "\\d+" on "3 km" colors only
     * "3".
     */
    public static SpannableString colorizeByRegex(int color, String source, String regex) {
        SpannableString ss = new SpannableString(source);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ss);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Returns "" for null or empty input. Otherwise it drops the last character only when that
     * character equals the localized city string resource and the name is longer than two
     * characters; any other name is returned unchanged.
     */
    public static String trimCityName(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence suffixCityName = cityName.subSequence(cityName.length() - 1, cityName.length());
            CharSequence targetCityName = cityName;
            // Because of the length check, a two-character name that ends in the city character is
            // kept whole, while a four-character one comes back as its first three characters.
            if (context.getResources().getString(R.string.poi_one_address_city).equals(suffixCityName) &&
                    cityName.length() > 2) {
                targetCityName = cityName.subSequence(0, cityName.length() - 1);
            }
            return targetCityName.toString();
        } else {
            return "";
        }
    }
}
