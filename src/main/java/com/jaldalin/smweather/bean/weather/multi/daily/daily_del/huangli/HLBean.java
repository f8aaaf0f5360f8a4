/*
 * Data sits one level down. WeatherUnitBean.getHLBeanList reads only the first ResultsBean's
 * chinese_calendar and returns null when results is null or empty, so any further ResultsBean
 * entries are never read through it.
 */
package com.jaldalin.smweather.bean.weather.multi.daily.daily_del.huangli;

import com.jaldalin.smweather.bean.weather.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/**
 * The almanac of the forecast days (cache key "hl").
 */
public class HLBean extends BaseWeatherBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean implements Serializable {
        private List<ChineseCalendarBean> chinese_calendar;

        public List<ChineseCalendarBean> getChinese_calendar() {
            return chinese_calendar;
        }

        /**
         * All six fields are text, and any may be null if the response leaves it out. The date is
         * the only field that ties an entry to a forecast day.
         */
        public static class ChineseCalendarBean implements Serializable {
            private String date;
            private String lunar_day;
            private String ganzhi_year;
            private String ganzhi_month;
            private String ganzhi_day;
            private String zodiac;

            public String getDate() {
                return date;
            }

            public String getLunar_day() {
                return lunar_day;
            }

            public String getGanzhi_year() {
                return ganzhi_year;
            }

            public String getGanzhi_month() {
                return ganzhi_month;
            }

            public String getGanzhi_day() {
                return ganzhi_day;
            }

            public String getZodiac() {
                return zodiac;
            }
        }
    }
}
