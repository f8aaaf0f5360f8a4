/*
 * The outer class and ResultsBean carry no fields and only namespace WeatherBean. Its values go in
 * through setters only, as the class offers no getters.
 */
package com.jaldalin.smweather.bean.weather.multi.daily;

/**
 * The older daily format that DailyWeatherView.createDailyWeather builds.
 */
public class DailyWeatherBean {

    public static class ResultsBean {

        /**
         * One day of the forecast, kept entirely as text. Values such as high and low stay exactly
         * the strings the builder passes in, and any field left unset stays null.
         */
        public static class WeatherBean {
            private String date;
            private String code_day;
            private String text_day;
            private String code_night;
            private String text_night;
            private String wind_speed;
            private String high;
            private String low;
            private String wind_direction;
            /**
             * Kept alongside wind_direction, so a day can hold both the direction text and its
             * degree value.
             */
            private String wind_direction_degree;

            public void setDate(String date) {
                this.date = date;
            }

            public void setCode_day(String code_day) {
                this.code_day = code_day;
            }

            public void setText_day(String text_day) {
                this.text_day = text_day;
            }

            public void setCode_night(String code_night) {
                this.code_night = code_night;
            }

            public void setText_night(String text_night) {
                this.text_night = text_night;
            }

            public void setWind_speed(String wind_speed) {
                this.wind_speed = wind_speed;
            }

            public void setHigh(String high) {
                this.high = high;
            }

            public void setLow(String low) {
                this.low = low;
            }

            public void setWind_direction(String wind_direction) {
                this.wind_direction = wind_direction;
            }

            public void setWind_direction_degree(String wind_direction_degree) {
                this.wind_direction_degree = wind_direction_degree;
            }
        }
    }
}
