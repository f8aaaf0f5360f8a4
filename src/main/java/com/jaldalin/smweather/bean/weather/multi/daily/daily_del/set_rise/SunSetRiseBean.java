/*
 * Has the same shape as MoonSetRiseBean: empty outer classes namespace SunBean. SunBean extends
 * SetRiseBean, so SunMoonRiseView accepts either kind, and it is Serializable through that parent.
 */
package com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise;

/**
 * Holder of the sun's rise and set of a day.
 */
public class SunSetRiseBean {

    public static class ResultsBean {

        /**
         * Built through its setters. The sunrise and sunset values are text and stay null until
         * set.
         */
        public static class SunBean extends SetRiseBean {
            private String date;
            private String sunrise;
            private String sunset;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getSunrise() {
                return sunrise;
            }

            public void setSunrise(String sunrise) {
                this.sunrise = sunrise;
            }

            public String getSunset() {
                return sunset;
            }

            public void setSunset(String sunset) {
                this.sunset = sunset;
            }
        }
    }
}
