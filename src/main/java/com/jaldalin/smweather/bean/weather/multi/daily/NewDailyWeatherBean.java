/*
 * Reached by getData().getForecast(), a list of Forecast days. WeatherUnitBean.dataisEmpty treats
 * a null data or a null forecast as not yet arrived, so an empty but present list passes that
 * check.
 */
package com.jaldalin.smweather.bean.weather.multi.daily;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * 15-day forecast from yesterday (cache key "daily"): index 0 is yesterday, 1 today.
 */
public class NewDailyWeatherBean extends BaseWeatherBean {
    /**
     * Null until the parse fills it, so getData() can return null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Forecast> forecast;

        public List<Forecast> getForecast() {
            return forecast;
        }
    }

    /**
     * Temperatures are whole degrees, ids are icon codes, dates "yyyy-MM-dd" and the rise and
     * set times "yyyy-MM-dd HH:mm".
     */
    public static class Forecast implements Serializable {
        private String predictDate;
        /**
         * Day and night each get their own condition text and icon code, so conditionIdDay and
         * conditionIdNight can pick different icons for the same date.
         */
        private String conditionDay;
        private String conditionIdDay;
        private String conditionNight;
        private String conditionIdNight;
        /**
         * tempDay and tempNight are text, so values such as "28" and "19" must be parsed to ints
         * before they are compared.
         */
        private String tempDay;
        private String tempNight;
        /**
         * Wind is given for the day half only; no night wind fields exist.
         */
        private String windDirDay;
        private String windLevelDay;
        private String windSpeedDay;
        private String sunrise;
        private String sunset;
        private String moonrise;
        private String moonset;
        private String moonphase;

        public String getPredictDate() {
            return predictDate;
        }

        public String getConditionDay() {
            return conditionDay;
        }

        public String getConditionIdDay() {
            return conditionIdDay;
        }

        public String getConditionNight() {
            return conditionNight;
        }

        public String getConditionIdNight() {
            return conditionIdNight;
        }

        public String getTempDay() {
            return tempDay;
        }

        public String getTempNight() {
            return tempNight;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindLevelDay() {
            return windLevelDay;
        }

        public String getWindSpeedDay() {
            return windSpeedDay;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getMoonrise() {
            return moonrise;
        }

        public String getMoonset() {
            return moonset;
        }

        public String getMoonphase() {
            return moonphase;
        }
    }
}
