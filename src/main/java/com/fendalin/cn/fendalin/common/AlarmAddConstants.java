/*
 * Holds request_alarm_* string keys and two public static boolean flags; the flags start false and
 * are mutable process-wide state that any caller can read or set.
 */
package com.fendalin.cn.fendalin.common;

public class AlarmAddConstants {
    public static final String REQUEST_ALARM_SET = "request_alarm_set";
// body
    public static final String REQUEST_ALARM_BODY = "request_alarm_body";
// drink
    public static final String REQUEST_ALARM_DRINK = "request_alarm_drink";
// eye
    public static final String REQUEST_ALARM_EYE = "request_alarm_eye";
//    sleep
    public static final String REQUEST_ALARM_SLEEP = "request_alarm_sleep";
//    wake
    public static final String REQUEST_ALARM_WAKE = "request_alarm_wake";
    /**
     * Not final, unlike the string keys around them, so their values change at run time.
     */
    public static boolean REQUEST_ALARM_ADD = false;
    public static boolean REQUEST_ALARM_NEXTUP = false;
    public static final String REQUEST_ALARM_START = "request_alarm_start";
}
