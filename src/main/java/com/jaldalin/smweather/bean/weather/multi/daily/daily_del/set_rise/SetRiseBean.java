package com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise;

import java.io.Serializable;

/**
 * What SunMoonRiseView draws: a sun or a moon rise and set.
 */
public class SetRiseBean implements Serializable {
}
