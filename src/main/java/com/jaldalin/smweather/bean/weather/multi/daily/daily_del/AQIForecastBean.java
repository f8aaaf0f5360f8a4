/*
 * Reached by getData().getAqiForecast(). Each entry pairs a date string with a whole-number AQI.
 */
package com.jaldalin.smweather.bean.weather.multi.daily.daily_del;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * AQI by day from yesterday (cache key "aqi"), aligned with the daily forecast.
 */
public class AQIForecastBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<AqiForecast> aqiForecast;

        public List<AqiForecast> getAqiForecast() {
            return aqiForecast;
        }
    }

    public static class AqiForecast implements Serializable {
        private String date;
        /**
         * A primitive int, unlike the text AQI of AirQualityBean, so a day without a value reads
         * as 0, not null.
         */
        private int value;

        public String getDate() {
            return date;
        }

        public int getValue() {
            return value;
        }
    }
}
