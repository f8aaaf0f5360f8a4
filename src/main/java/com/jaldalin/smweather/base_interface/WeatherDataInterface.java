/*
 * Generic receiver of a weather bean of type T plus an air quality forecast bean.
 */
package com.jaldalin.smweather.base_interface;

import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;

public interface WeatherDataInterface<T> {
    void setData(T weatherBean);

    void setAirQualityData(AQIForecastBean bean);
}
