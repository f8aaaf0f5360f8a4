/*
 * Parses the server's driving-restriction JSON: Gson fills data.limit with Limit entries whose
 * only value is the prompt text. CityHelper fetches and caches this kind only on full loads,
 * because it comes after the two widget kinds.
 */
package com.jaldalin.smweather.bean.weather.multi.life;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Driving restrictions for yesterday, today and tomorrow (cache key "carlimit").
 */
public class CarLimitBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Limit> limit;

        public List<Limit> getLimit() {
            return limit;
        }
    }

    public static class Limit implements Serializable {
        private String prompt;

        public String getPrompt() {
            return prompt;
        }
    }
}
