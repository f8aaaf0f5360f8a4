/*
 * Reports the result of loading a city's weather: a bean, or a failure with no details.
 */
package com.jaldalin.smweather.base_interface;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

public interface CityDataCallBack {
    void cityDataSucceeded(BaseWeatherBean weatherBean);

    void cityDataFailed();
}
