/*
 * Holds the hourly forecast parsed from the server's JSON. Gson fills Data.hourly with Hourly
 * entries, and each entry keeps all its values as strings. Hourly's natural order compares the
 * temperatures as whole numbers.
 */
package com.jaldalin.smweather.bean.weather.multi.hourly;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * The next 24 hours from the current hour.
 */
public class NewHourlyWeatherBean extends BaseWeatherBean {
    /**
     * Null until Gson fills it from the JSON's data object. CityHelper caches the same raw JSON
     * under the kind key "hourly".
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Hourly> hourly;

        public List<Hourly> getHourly() {
            return hourly;
        }
    }

    /**
     * Ordered by temperature, so a sorted list runs from the coldest hour to the warmest.
     */
    public static class Hourly implements Serializable, Comparable<Hourly> {
        private String hour;
        private String temp;
        private String iconDay;
        private String condition;
        private String humidity;
        private String windSpeed;

        public String getHour() {
            return hour;
        }

        public String getTemp() {
            return temp;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getCondition() {
            return condition;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        @Override
        public int compareTo(Hourly o) {
            // Both temps must parse as whole numbers: "-3" sorts before "12" because -3 < 12. A
            // decimal, empty or null temp makes parseInt throw NumberFormatException, so sorting
            // the list throws as well.
            return Integer.compare(Integer.parseInt(temp), Integer.parseInt(o.temp));
        }
    }
}
