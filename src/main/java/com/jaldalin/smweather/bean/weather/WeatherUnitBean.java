package com.jaldalin.smweather.bean.weather;

import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.huangli.HLBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.AlertBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.life.CarLimitBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every weather result of one city page, filled slot by slot as the results arrive.
 */
public class WeatherUnitBean implements Serializable {
    public NewLiveWeatherBean newLiveWeatherBean;
    public NewDailyWeatherBean newDailyWeatherBean;
    public NewHourlyWeatherBean newHourlyWeatherBean;
    public NewLifeBean newLifeBean;
    public AirQualityBean airQualityBean;
    public AQIForecastBean aqiForecastBean;
    public CarLimitBean carLimitBean;
    public AlertBean alertBean;
    public ShortForecastBean shortForecastBean;
    public HLBean hLBean;

    /**
     * True while the daily forecast, which the detail screens open on, has not arrived.
     */
    public boolean dataisEmpty() {
        return newDailyWeatherBean == null || newDailyWeatherBean.getData() == null
                || newDailyWeatherBean.getData().getForecast() == null;
    }

    /**
     * Always an ArrayList (callers cast it), empty without hourly data.
     */
    public List<NewHourlyWeatherBean.Hourly> getHourlyBeanList() {
        ArrayList<NewHourlyWeatherBean.Hourly> list = new ArrayList<>();
        if (newHourlyWeatherBean != null && newHourlyWeatherBean.getData() != null
                && newHourlyWeatherBean.getData().getHourly() != null) {
            list.addAll(newHourlyWeatherBean.getData().getHourly());
        }
        return list;
    }

    /**
     * The almanac days, aligned with the daily forecast; null without almanac data.
     */
    public List<HLBean.ResultsBean.ChineseCalendarBean> getHLBeanList() {
        if (hLBean == null || hLBean.getResults() == null || hLBean.getResults().isEmpty()) {
            return null;
        }
        return hLBean.getResults().get(0).getChinese_calendar();
    }
}
