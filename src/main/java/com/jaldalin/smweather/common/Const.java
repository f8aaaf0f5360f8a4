package com.jaldalin.smweather.common;

/**
 * App-wide constants: reminder alarm request codes and actions, "new" red-dot preference keys and
 * the refresh interval.
 */
public class Const {
    // PendingIntent request codes of the daily reminders, one per alarm
    public static final int REMIND_TIME_7 = 7;
    public static final int REMIND_TIME_9 = 9;
    public static final int REMIND_TIME_12 = 12;
    public static final int REMIND_TIME_18 = 18;

    public static final String NOTIFICATION_ACTION_REMIND = "com.jaldalin.smweather.action.REMIND";
    public static final String NOTIFICATION_ACTION_REMIND_PUNCH = "com.jaldalin.smweather.action.REMIND_PUNCH";

    // "new" red dots: the master switch and one flag per entry of the My tab
    public static final String SP_VIEW_NEW_SETTING_OPEN = "sp_view_new_setting_open";
    public static final String SP_VIEW_NEW_BADGE = "sp_view_new_badge";
    public static final String SP_VIEW_NEW_BG = "sp_view_new_bg";
    public static final String SP_VIEW_NEW_CLOCK = "sp_view_new_clock";
    public static final String SP_VIEW_NEW_WIDGET = "sp_view_new_widget";

    // 距离上次更新超过该时间(毫秒)时显示加载动画
    public static final long time_update = 30 * 60 * 1000L;
}
