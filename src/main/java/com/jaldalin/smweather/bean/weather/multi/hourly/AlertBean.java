package com.jaldalin.smweather.bean.weather.multi.hourly;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * The weather alerts in force for a city; the list is empty when there is none.
 */
public class AlertBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<Alert> alert;

        public List<Alert> getAlert() {
            return alert;
        }
    }

    public static class Alert implements Serializable {
        /**
         * The alert type, e.g. "暴雨".
         */
        private String name;
        /**
         * The colour, e.g. "橙色".
         */
        private String level;
        private String title;
        private String content;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
