/*
 * Mutable value for one alarm's settings; id is set only through the full constructor or with(),
 * and every other field through its setter. Being Serializable, the whole bean can be put into an
 * Intent or Bundle extra.
 */
package com.fendalin.cn.fendalin.bean;

import java.io.Serializable;

/**
 * One row of the "alarminfo" table. weeks holds Calendar.DAY_OF_WEEK numbers joined by commas
 * ("2,3,4,5,6"); null, or "null" once read back from the table, means the alarm rings once.
 */
public class AlarmClockBean implements Serializable {
    /**
     * The alarm's row id in alarminfo; 0 from the no-argument constructor until the full
     * constructor or with() sets it.
     */
    private int id;
    private int hour;
    private int minute;
    /**
     * Display text that AlarmAdapter shows before the tag; AlarmUtil picks the ringing days from
     * weeks, not from this.
     */
    private String repeat;
    private String weeks;
    private String tag;
    private String ringName;
    /**
     * Sound URI as RingSelectActivity offers it; that picker uses "default_ring_url" for the
     * default ring and an empty string for no ring.
     */
    private String ringUrl;
    private boolean vibrate;
    /**
     * When false, AlarmUtil.startAlarmClock cancels the alarm's pending ring instead of scheduling
     * one.
     */
    private boolean onOff;

    /**
     * Leaves the numbers at 0, the strings null and both flags false.
     */
    public AlarmClockBean() {
    }

    public AlarmClockBean(int id, int hour, int minute, String repeat, String weeks, String tag,
                          String ringName, String ringUrl, boolean vibrate, boolean onOff) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.weeks = weeks;
        this.tag = tag;
        this.ringName = ringName;
        this.ringUrl = ringUrl;
        this.vibrate = vibrate;
        this.onOff = onOff;
    }

    /**
     * Copies every value of other into this bean; a null other leaves it unchanged.
     */
    public void with(AlarmClockBean other) {
        if (other == null) {
            return;
        }
        // id is copied too, so afterwards this bean stands for the same row as other rather than
        // keeping its own.
        id = other.id;
        hour = other.hour;
        minute = other.minute;
        repeat = other.repeat;
        weeks = other.weeks;
        tag = other.tag;
        ringName = other.ringName;
        ringUrl = other.ringUrl;
        vibrate = other.vibrate;
        onOff = other.onOff;
    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    @Override
    public String toString() {
        // Prints every field, with null strings shown as "null".
        return "AlarmClockBean{id=" + id + ", hour=" + hour + ", minute=" + minute + ", repeat=" + repeat
                + ", weeks=" + weeks + ", tag=" + tag + ", ringName=" + ringName + ", ringUrl=" + ringUrl
                + ", vibrate=" + vibrate + ", onOff=" + onOff + "}";
    }
}
