package com.jaldalin.smweather.bean.weather.multi.daily;

/**
 * The older daily air quality format that DailyWeatherView.createAirQuality builds.
 */
public class DailyAirQualityBean {

    public static class ResultsBean {

        public static class AirQualityBean {
            private String quality;

            public void setQuality(String quality) {
                this.quality = quality;
            }
        }
    }
}
