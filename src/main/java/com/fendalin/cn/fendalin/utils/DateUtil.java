package com.fendalin.cn.fendalin.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * True when both dates fall on the same calendar day in the device's time zone.
     */
    public static boolean isOneDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
