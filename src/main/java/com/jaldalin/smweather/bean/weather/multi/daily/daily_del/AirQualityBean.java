package com.jaldalin.smweather.bean.weather.multi.daily.daily_del;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;

/**
 * Current air quality of a city (cache key "airqu").
 */
public class AirQualityBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private Aqi aqi;

        public Aqi getAqi() {
            return aqi;
        }
    }

    public static class Aqi implements Serializable {
        /**
         * The AQI as whole-number text.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}
