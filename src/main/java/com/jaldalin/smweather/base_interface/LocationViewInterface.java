/*
 * Receives a located city name together with its current live weather.
 */
package com.jaldalin.smweather.base_interface;

import com.jaldalin.smweather.bean.weather.current.LiveWeatherBean;

public interface LocationViewInterface {
    void locationGot(String cityName, LiveWeatherBean weather);
}
