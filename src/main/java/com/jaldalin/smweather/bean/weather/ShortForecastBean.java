/*
 * Has getters only, so the nested data, sfc, banner and percent tree can be filled only
 * reflectively, as a parser does. Any level is null when the response lacks it.
 */
package com.jaldalin.smweather.bean.weather;

import java.io.Serializable;
import java.util.List;

/**
 * Next-hours rain: a banner and one rain probability (0..1) a minute.
 */
public class ShortForecastBean extends BaseWeatherBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Serializable, like every nested class here, because Java serialization of the outer bean
     * fails with NotSerializableException on any field object that is not.
     */
    public static class Data implements Serializable {
        private Sfc sfc;

        public Sfc getSfc() {
            return sfc;
        }
    }

    public static class Sfc implements Serializable {
        private String banner;
        private List<Percent> percent;

        public String getBanner() {
            return banner;
        }

        public List<Percent> getPercent() {
            return percent;
        }
    }

    public static class Percent implements Serializable {
        private float percent;

        public float getPercent() {
            return percent;
        }
    }
}
