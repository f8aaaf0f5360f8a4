package com.snmi.lib.ad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's ad manager (com.snmi ad library; ads are not rebuilt). Ad-free is never
 * granted; isOverAuditTime tells whether now is past the given build time ("yyyy年MM月dd日HH时").
 */
public class AdManager {

    public static boolean isAdFree() {
        return false;
    }

    public static boolean isOverAuditTime(String buildTime) {
        try {
            Date time = new SimpleDateFormat("yyyy年MM月dd日HH时", Locale.CHINA).parse(buildTime);
            return new Date().after(time);
        } catch (ParseException e) {
            return false;
        }
    }
}
