package com.jaldalin.smweather.bean.weather.current;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

/**
 * Named only by LocationViewInterface; it carries no data of its own.
 */
public class LiveWeatherBean extends BaseWeatherBean {
}
