/*
 * Pages through a city's daily forecasts, with one DailyWeatherDelFragment per forecast entry, and
 * builds the matching tab views. The constructor takes the forecasts and almanac entries from the
 * WeatherUnitBean. getItem packs an entry, its almanac entry when one exists, the city and a today
 * flag into a Bundle. getTabView and updateSelectedView style custom tabs, with the caller
 * supplying the old and new selected positions and views.
 */
package com.jaldalin.smweather.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.weather.WeatherUnitBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.huangli.HLBean;
import com.jaldalin.smweather.fragment.daily_del.DailyWeatherDelFragment;
import com.jaldalin.smweather.utils.ToolUtil;

import java.util.List;

public class DailyDelAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private String mCity;
    private List<NewDailyWeatherBean.Forecast> dailyList;
    private List<HLBean.ResultsBean.ChineseCalendarBean> chineseCalendarBeanList;
    private List<View> tabItemViews;
    private WeatherUnitBean weatherUnitBean;

    public DailyDelAdapter(Context context, FragmentManager fm, String city, WeatherUnitBean weatherUnitBean) {
        super(fm);
        this.mContext = context;
        this.mCity = city;
        this.weatherUnitBean = weatherUnitBean;
        // A null bean leaves dailyList null, which getCount turns into zero pages.
        if (weatherUnitBean != null) {
            dailyList = weatherUnitBean.newDailyWeatherBean.getData().getForecast();
            chineseCalendarBeanList = weatherUnitBean.getHLBeanList();
        }


    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("city", mCity);
        bundle.putSerializable("dailyBean", dailyList.get(position));
        // The almanac list may be shorter than the forecast list. Pages past its end simply get no
        // calendar entry.
        if (chineseCalendarBeanList != null && position < chineseCalendarBeanList.size()) {
            bundle.putSerializable("chineseCalendarBean", chineseCalendarBeanList.get(position));
        }
        // Entry 0 is yesterday and entry 1 is today, matching the labels in getWeekStr.
        bundle.putBoolean("isToday", position == 1);
        return DailyWeatherDelFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return dailyList == null ? 0 : dailyList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getDateStr(position);
    }

    public View getTabView(int position) {
        // A new view is inflated on every call, with no parent, so the caller owns it and must
        // attach it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_item_layout, null, false);
        TextView tv_weekly = v.findViewById(R.id.text_weekly);
        tv_weekly.setText(getWeekStr(position));
        TextView tv_date = v.findViewById(R.id.text_date);
        tv_date.setText(getDateStr(position));
        return v;
    }

    /**
     * When both views are present and the tags differ, the old tab is dimmed to 15sp white at 0x66
     * alpha and the new one is enlarged to 20sp opaque white. When the tags are equal, only the
     * new tab is styled. A null view makes the call do nothing.
     */
    public void updateSelectedView(int oldSelectedTag,int newSelectedTag,View oldSelectedView,View newSelectedView){
        if (oldSelectedView!=null&&newSelectedView!=null) {
            if (oldSelectedTag!=newSelectedTag){
                TextView oldSelectedWeeklyTV = oldSelectedView.findViewById(R.id.text_weekly);
                oldSelectedWeeklyTV.setTextSize(15);
                oldSelectedWeeklyTV.setTextColor(0x66FFFFFF);

                TextView oldSelectedDateTV = oldSelectedView.findViewById(R.id.text_date);
                oldSelectedDateTV.setTextSize(15);
                oldSelectedDateTV.setTextColor(0x66FFFFFF);

                TextView newSelectedWeeklyTV = newSelectedView.findViewById(R.id.text_weekly);
                newSelectedWeeklyTV.setTextSize(20);
                newSelectedWeeklyTV.setTextColor(0xFFFFFFFF);

                TextView newSelectedDateTV = newSelectedView.findViewById(R.id.text_date);
                newSelectedDateTV.setTextSize(20);
                newSelectedDateTV.setTextColor(0xFFFFFFFF);

            }else {
                TextView newSelectedWeeklyTV = newSelectedView.findViewById(R.id.text_weekly);
                newSelectedWeeklyTV.setTextSize(20);
                newSelectedWeeklyTV.setTextColor(0xFFFFFFFF);

                TextView newSelectedDateTV = newSelectedView.findViewById(R.id.text_date);
                newSelectedDateTV.setTextSize(20);
                newSelectedDateTV.setTextColor(0xFFFFFFFF);

            }
        }
    }


    /**
     * 获取星期
     */
    private String getWeekStr(int position) {
        NewDailyWeatherBean.Forecast dailyBean = dailyList.get(position);
        // Positions 0, 1 and 2 get fixed labels. Later positions fall back to ToolUtil.getWeek on
        // the predicted date.
        return position==0 ? "昨天": position==1 ? "今天": position==2 ? "明天": ToolUtil.getWeek(dailyBean.getPredictDate());
    }

    /**
     * 获取日期
     */
    private String getDateStr(int position) {
        // Drops the first five characters; for a yyyy-MM-dd value this leaves MM-dd.
        return dailyList.get(position).getPredictDate().substring(5);
    }

}
