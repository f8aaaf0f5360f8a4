/*
 * Weather presenter for one city whose loadData does nothing.
 */
package com.jaldalin.smweather.presenter;

public class DailyWeatherDelPresenter extends WeatherPresenter {

    public DailyWeatherDelPresenter(String city) {
        super(city);
    }

    @Override
    public void loadData() {
    }

}
