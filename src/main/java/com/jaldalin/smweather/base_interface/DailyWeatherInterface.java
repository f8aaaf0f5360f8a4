/*
 * Single-method contract for a view that shows daily weather.
 */
package com.jaldalin.smweather.base_interface;

public interface DailyWeatherInterface {
    void showDailyWeather();
}
