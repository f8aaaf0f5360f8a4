/*
 * Shows one day's forecast detail from values passed in the fragment's arguments Bundle.
 * newInstance attaches the Bundle, createPresenter reads its "city" entry to build the presenter,
 * and initView fills the bound views from the "dailyBean", "isToday" and "chineseCalendarBean"
 * entries. Sun and moon timestamps are cut into date and time parts and wrapped in rise/set beans
 * for the two SunMoonRiseView widgets. The view-interface callbacks implemented here have empty
 * bodies, so all content comes from the arguments.
 */
package com.jaldalin.smweather.fragment.daily_del;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.huangli.HLBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise.MoonSetRiseBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.set_rise.SunSetRiseBean;
import com.jaldalin.smweather.fragment.BaseFragment;
import com.jaldalin.smweather.presenter.DailyWeatherDelPresenter;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.view.AirQualityText;
import com.jaldalin.smweather.view.SunMoonRiseView;

public class DailyWeatherDelFragment extends BaseFragment<WeatherViewInterface, DailyWeatherDelPresenter>
        implements WeatherViewInterface {
    @BindView(R.id.daily_del_weather_img)
    ImageView daily_del_weather_img;
    @BindView(R.id.daily_del_climate_text)
    TextView daily_del_climate_text;
    @BindView(R.id.daily_del_tmp_text)
    TextView daily_del_tmp_text;
    @BindView(R.id.daily_del_wind_text)
    TextView daily_del_wind_text;
    @BindView(R.id.daily_del_airquality_title)
    TextView daily_del_airquality_title;
    @BindView(R.id.air_container)
    LinearLayout air_container;
    @BindView(R.id.air_text)
    AirQualityText air_text;
    @BindView(R.id.sun)
    SunMoonRiseView sun;
    @BindView(R.id.moon_img)
    ImageView moon_img;
    @BindView(R.id.moon_text)
    TextView moon_text;
    @BindView(R.id.moon)
    SunMoonRiseView moon;
    @BindView(R.id.hl_day)
    TextView hl_day;
    @BindView(R.id.hl_text)
    TextView hl_text;
    @BindView(R.id.hl_week)
    TextView hl_week;
    @BindView(R.id.hl_zodiac)
    TextView hl_zodiac;
    @BindView(R.id.ll_hl)
    LinearLayout ll_hl;
    /**
     * Copied from the "isToday" argument in initView and pushed into both SunMoonRiseView widgets.
     */
    private boolean isToday;
    /**
     * Taken from the "city" argument when the presenter is created.
     */
    private String mCity;

    /**
     * Falls back to getArguments() when mArguments is still null, so the Bundle must already be
     * attached (via newInstance or setArguments) and must contain "city" before the presenter is
     * created.
     */
    @Override
    protected DailyWeatherDelPresenter createPresenter() {
        if (mArguments == null)
            mArguments = getArguments();
        mCity = mArguments.getString("city");

        return new DailyWeatherDelPresenter(mCity);
    }


    /**
     * The Bundle is expected to carry "city", "dailyBean", "isToday" and "chineseCalendarBean";
     * every read in this class goes through it.
     */
    public static DailyWeatherDelFragment newInstance(Bundle bundle) {
        DailyWeatherDelFragment fragment = new DailyWeatherDelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daily_del_fragment_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Does nothing at all when no arguments are present; otherwise the forecast block is filled
     * only when "dailyBean" was supplied.
     */
    @Override
    protected void initView() {
        if (mArguments != null) {
            //天气情况
            NewDailyWeatherBean.Forecast dailyBean = (NewDailyWeatherBean.Forecast) mArguments.getSerializable("dailyBean");
            if (dailyBean != null) {
                // The day condition id arrives as a numeric string, and parseInt turns it into the
                // int code WeatherUtil maps to a weather bitmap.
                daily_del_weather_img.setImageBitmap(WeatherUtil.getTmpBitmapBaseOnTmpCode(getContext(), getResources(),
                        Integer.parseInt(dailyBean.getConditionIdDay())));
                daily_del_climate_text.setText(dailyBean.getConditionDay());

                // Day and night temperatures joined with degree signs, e.g. day "25" and night
                // "18" give "25°/18°".
                String tmp = dailyBean.getTempDay() + "°/" + dailyBean.getTempNight() + "°";
                daily_del_tmp_text.setText(tmp);

                // Wind direction and level are concatenated with no separator and followed by the
                // level unit.
                String wind = dailyBean.getWindDirDay() + dailyBean.getWindLevelDay() + "级";

                daily_del_wind_text.setText(wind);
            }

            //这里只显示当天的日出日落
            isToday = mArguments.getBoolean("isToday");
            // Assigned directly on both widgets ahead of their setData calls.
            sun.isToday = isToday;
            moon.isToday = isToday;

            //日出日落
            SunSetRiseBean.ResultsBean.SunBean sunBean = new SunSetRiseBean.ResultsBean.SunBean();
            // Each timestamp is split by position: characters 0-9 become the date, index 10 is
            // skipped as the separator, and everything from index 11 on is the time. A
            // 16-character value therefore yields a 10-character date and a 5-character time. The
            // length guards leave a part unset when the string is too short.
            if (!TextUtils.isEmpty(dailyBean.getSunrise()) && dailyBean.getSunrise().length() > 10)
                sunBean.setDate(dailyBean.getSunrise().substring(0, 10));
            if (!TextUtils.isEmpty(dailyBean.getSunrise()) && dailyBean.getSunrise().length() > 11)
                sunBean.setSunrise(dailyBean.getSunrise().substring(11));
            // Only the time part of sunset is kept; the date comes from sunrise.
            if (!TextUtils.isEmpty(dailyBean.getSunset()) && dailyBean.getSunset().length() > 11)
                sunBean.setSunset(dailyBean.getSunset().substring(11));
            sun.setData(sunBean);


            //月出月落
            MoonSetRiseBean.ResultsBean.MoonBean moonBean = new MoonSetRiseBean.ResultsBean.MoonBean();
            // Same positional split as for the sun, with the date taken from moonrise.
            if (!TextUtils.isEmpty(dailyBean.getMoonrise()) && dailyBean.getMoonrise().length() > 10)
                moonBean.setDate(dailyBean.getMoonrise().substring(0, 10));
            if (!TextUtils.isEmpty(dailyBean.getMoonrise()) && dailyBean.getMoonrise().length() > 11)
                moonBean.setRise(dailyBean.getMoonrise().substring(11));
            if (!TextUtils.isEmpty(dailyBean.getMoonset()) && dailyBean.getMoonset().length() > 11)
                moonBean.setSet(dailyBean.getMoonset().substring(11));
            // The raw moonphase value is converted by WeatherUtil to a phase name before being
            // stored.
            moonBean.setPhase_name(WeatherUtil.getMoonPhase(dailyBean.getMoonphase()));

            moon.setData(moonBean);

            // The image is looked up from the converted phase name held in moonBean, while the
            // text below repeats the same conversion on the raw value.
            moon_img.setImageBitmap(WeatherUtil.getMoonPhase(getResources(), moonBean.getPhase_name()));
            moon_text.setText(WeatherUtil.getMoonPhase(dailyBean.getMoonphase()));

            //黄历
            HLBean.ResultsBean.ChineseCalendarBean chineseCalendarBean = (HLBean.ResultsBean.ChineseCalendarBean)
                    mArguments.getSerializable("chineseCalendarBean");
            // A missing calendar entry hides the whole block instead of leaving empty fields.
            if (chineseCalendarBean != null) {
                hl_day.setText(chineseCalendarBean.getLunar_day());
                // Lunar-calendar prefix followed by the ganzhi year, month and day, concatenated
                // with no separators.
                hl_text.setText("农历" + chineseCalendarBean.getGanzhi_year() + chineseCalendarBean.getGanzhi_month() + chineseCalendarBean.getGanzhi_day());
                // Weekday text is derived from the calendar entry's date by ToolUtil.
                hl_week.setText(ToolUtil.getWeek(chineseCalendarBean.getDate()));
                hl_zodiac.setText(chineseCalendarBean.getZodiac());
            } else {
                ll_hl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loading state, visibility changes and presenter weather data are all ignored here.
     */
    @Override
    public void showLoadingUI(LoadBean.LoadingState loadingState, String error, boolean isClick) {

    }

    @Override
    protected void visible(boolean isVisibleToUser) {

    }

    @Override
    public void showWeatherView(BaseWeatherBean bean) {

    }
}
