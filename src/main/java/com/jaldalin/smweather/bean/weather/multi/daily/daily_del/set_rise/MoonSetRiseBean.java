/*
 * The outer class and ResultsBean carry nothing and only namespace MoonBean. MoonBean extends
 * SetRiseBean, so SunMoonRiseView can take it in place of a sun entry, and it is Serializable
 * through that parent.
 */
package com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise;

/**
 * Holder of the moon's rise, set and phase of a day.
 */
public class MoonSetRiseBean {

    public static class ResultsBean {

        /**
         * Has setters as well as getters, so it is built field by field in code. Each field is
         * text and stays null until set.
         */
        public static class MoonBean extends SetRiseBean {
            private String date;
            private String rise;
            private String set;
            private String phase_name;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getRise() {
                return rise;
            }

            public void setRise(String rise) {
                this.rise = rise;
            }

            public String getSet() {
                return set;
            }

            public void setSet(String set) {
                this.set = set;
            }

            public String getPhase_name() {
                return phase_name;
            }

            public void setPhase_name(String phase_name) {
                this.phase_name = phase_name;
            }
        }
    }
}
