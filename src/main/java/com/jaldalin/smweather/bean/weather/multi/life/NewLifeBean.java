/*
 * Parses a city's life-index JSON into data.liveIndex.content, a list of Content entries that each
 * hold a name, a status and a description. CityHelper fetches it as the "life" kind only when all
 * data is requested, and stores the raw JSON under that key.
 */
package com.jaldalin.smweather.bean.weather.multi.life;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Today's life indices of a city.
 */
public class NewLifeBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private LiveIndex liveIndex;

        public LiveIndex getLiveIndex() {
            return liveIndex;
        }
    }

    public static class LiveIndex implements Serializable {
        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }
    }

    /**
     * One index, e.g. name "穿衣指数", status "舒适" and its advice.
     */
    public class Content implements Serializable {
        private String name;
        private String status;
        private String desc;

        /**
         * Takes the three values in field order. Content is an inner, non-static class, so outside
         * code needs a NewLifeBean instance to construct one.
         */
        public Content(String name, String status, String desc) {
            this.name = name;
            this.status = status;
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }
    }
}
