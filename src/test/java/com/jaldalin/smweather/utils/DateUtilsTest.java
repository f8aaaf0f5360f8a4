/*
 * Tests how DateUtils handles the 12-hour setting and week boundaries. The time-of-day test swaps
 * the JVM default time zone for one built around the current instant. For that reason @After
 * restores the zone that was captured when the test object was created.
 */
package com.jaldalin.smweather.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void inTwelveHourModeHalfPastNoonIsDayAndItsDateReadsBack() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertEquals("12", DateUtils.judgeTimeMode(app));
        // a zone where it is now 12:30:00.000 in the afternoon
        long now = System.currentTimeMillis();
        long day = 24 * 3600000L;
        // The offset puts now at 12:30 local time. floorMod(1800000 - now, day) is how far now
        // lies before 00:30 UTC, and subtracting half a day turns that into 12:30. For example,
        // now at 10:00 UTC gives 14.5 h minus 12 h, an offset of +2.5 h, which makes local time
        // 12:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (Math.floorMod(1800000 - now, day) - day / 2), "noon"));

        assertFalse(DateUtils.isNightTime(app));
        // The format and parse round trip must return now to the millisecond.
        assertEquals(now, DateUtils.getTimeMillisForDate(app, DateUtils.formatDate(app, now)));
    }

    @Test
    public void onASundayThisWeekRunsFromTheMondayBeforeToThatSunday() throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date sunday = sdf.parse("2026-12-20");
        // The fixed day is a Sunday, and its week must start on the Monday six days earlier and
        // end on that Sunday, so Sunday is treated as the week's last day.
        assertEquals("2026-12-14", DateUtils.getFromToDate(sdf, sunday, 1, 0, 0));
        assertEquals("2026-12-20", DateUtils.getFromToDate(sdf, sunday, 1, 1, 0));
    }
}
