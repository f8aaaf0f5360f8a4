/*
 * View contract that shows weather data, or a loading state for a city with a flag to cancel
 * location.
 */
package com.jaldalin.smweather.base_interface;

import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

public interface WeatherViewInterface {
    void showWeatherView(BaseWeatherBean weatherBean);

    void showLoadingUI(LoadBean.LoadingState state, String cityName, boolean cancelLocation);
}
