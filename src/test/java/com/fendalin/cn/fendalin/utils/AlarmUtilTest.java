package com.fendalin.cn.fendalin.utils;

import static org.junit.Assert.assertEquals;

import com.fendalin.cn.fendalin.bean.AlarmClockBean;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * When a broadcast rings next: on one of its weekdays, or on any day when it rings once.
 */
public class AlarmUtilTest {

    @Test
    public void theNextRingIsTheFirstOfItsDaysAfterNow() {
        // Friday 2024-03-08 08:00
        long friday8 = new GregorianCalendar(2024, Calendar.MARCH, 8, 8, 0).getTimeInMillis();
        // weekdays at 07:30: Friday's has passed, so Monday
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 11, 7, 30).getTimeInMillis(),
                AlarmUtil.nextRingTime(bean(7, 30, "2,3,4,5,6"), friday8));
        // Sundays only ("1"), with the trailing comma the editor writes for custom days
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 10, 9, 0).getTimeInMillis(),
                AlarmUtil.nextRingTime(bean(9, 0, "1,"), friday8));
        // once, as read back from the table: later today, else tomorrow
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 8, 9, 0).getTimeInMillis(),
                AlarmUtil.nextRingTime(bean(9, 0, "null"), friday8));
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 9, 7, 30).getTimeInMillis(),
                AlarmUtil.nextRingTime(bean(7, 30, "null"), friday8));
    }

    private static AlarmClockBean bean(int hour, int minute, String weeks) {
        return new AlarmClockBean(1, hour, minute, "", weeks, "", "", "", true, true);
    }
}
