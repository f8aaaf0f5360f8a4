/*
 * Reached by getData().getCondition() for the readings and by getData().getCity() for the name.
 * Each step may be null when the response omits it, so readers check it before going deeper.
 */
package com.jaldalin.smweather.bean.weather.current;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;

/**
 * Current conditions of a city (cache key "live").
 */
public class NewLiveWeatherBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Serializable because the outer bean is, and Java serialization needs every object it reaches
     * to be serializable too.
     */
    public static class Data implements Serializable {
        private City city;
        private Condition condition;

        public City getCity() {
            return city;
        }

        public Condition getCondition() {
            return condition;
        }
    }

    public static class City implements Serializable {
        private String secondaryname;

        public String getSecondaryname() {
            return secondaryname;
        }
    }

    /**
     * Every reading is kept as text, so a temperature such as "23" must be parsed before any
     * arithmetic. An absent field is null rather than zero.
     */
    public static class Condition implements Serializable {
        private String condition;
        private String conditionId;
        private String temp;
        private String humidity;
        private String pressure;
        private String windDir;
        private String windLevel;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String updatetime;

        public String getCondition() {
            return condition;
        }

        public String getConditionId() {
            return conditionId;
        }

        public String getTemp() {
            return temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getPressure() {
            return pressure;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
