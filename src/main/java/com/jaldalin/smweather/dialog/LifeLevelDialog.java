/*
 * Detail popup for one life index entry, combining its text with current weather from a
 * live-weather bean and, for some indices, cached daily or air data read by city. The index name
 * picks a branch by keyword, which sets an icon, a summary line in the wind view and an event name
 * that is reported at the end. Without live weather, only the description is shown and nothing is
 * reported.
 */
package com.jaldalin.smweather.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.google.gson.Gson;
import com.snmi.baselibrary.utils.ApiUtils;

/**
 * 生活指数的详情
 */
public class LifeLevelDialog extends AppCompatDialog {
    /**
     * Bound in onCreate; setView assumes they are set.
     */
    TextView detail, wind, tv_tp, tv_location, tv_weather, brief;
    ImageView life_level_del_back, iv_condition, iv_life;
    private NewLifeBean.Content mLifeBean;
    private String mCity;
    private NewLiveWeatherBean mNewLiveWeatherBean;
    /**
     * Context passed by the caller, used for resources and the per-city cache, separate from the
     * top activity the dialog attaches to.
     */
    private Context mContext;


    /**
     * Attaches to the top activity while keeping the caller's context for data lookups.
     */
    public LifeLevelDialog(Context context, NewLifeBean.Content bean, String city, NewLiveWeatherBean newLiveWeatherBean) {
        this(ActivityUtils.getTopActivity(), R.style.dialog_tran);
        this.mContext = context;
        mLifeBean = bean;
        mCity = city;
        mNewLiveWeatherBean = newLiveWeatherBean;
    }


    public LifeLevelDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_level_del_layout);

        brief = findViewById(R.id.brief);
        detail = findViewById(R.id.tv_life_detail);
        wind = findViewById(R.id.tv_life_wind);
        tv_location = findViewById(R.id.tv_life_location);
        tv_tp = findViewById(R.id.tv_life_tp);
        tv_weather = findViewById(R.id.tv_life_weather);
        life_level_del_back = findViewById(R.id.life_level_del_back);
        iv_condition = findViewById(R.id.iv_condition);
        iv_life = findViewById(R.id.iv_life);
        life_level_del_back.setOnClickListener(v -> dismiss());
        setView();
    }

    private void setView() {
        // With no life bean, every view keeps its layout default.
        if (mLifeBean != null) {
            brief.setText(mLifeBean.getStatus());
            // All branches below read wind, temperature and condition from this bean, so it gates
            // everything except the description.
            if (mNewLiveWeatherBean != null) {
                String windDir = mNewLiveWeatherBean.getData().getCondition().getWindDir();
                String windLevel = mNewLiveWeatherBean.getData().getCondition().getWindLevel();
                String temp = mNewLiveWeatherBean.getData().getCondition().getTemp();

                String condition = mNewLiveWeatherBean.getData().getCondition().getCondition();
                // The condition id string is parsed as an int to pick the weather bitmap; a
                // non-numeric id throws NumberFormatException.
                iv_condition.setImageBitmap(WeatherUtil.getTmpBitmapBaseOnTmpCode(mContext, mContext.getResources(),
                        Integer.parseInt(mNewLiveWeatherBean.getData().getCondition().getConditionId())));
                tv_tp.setText(temp + "°");
                tv_location.setText(mCity);
                tv_weather.setText(condition);
                detail.setText(mLifeBean.getDesc());
                // Stays null if no keyword below matches, and that null is what gets reported.
                String pagename = null;
                // Branches are tried in this order and the first keyword contained in the name
                // wins.
                if (mLifeBean.getName().contains("感冒")) {
                    //多日
                    String data = ToolUtil.getData(mContext, mCity, "daily", "");
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        NewDailyWeatherBean newDailyWeatherBean = gson.fromJson(data, NewDailyWeatherBean.class);
                        if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null) {
                            // Index 1 is used, so at least two forecast entries are required.
                            if (newDailyWeatherBean.getData().getForecast() != null && newDailyWeatherBean.getData().getForecast().size() > 1) {
                                // With night 12, day 20, wind 东北风 and level 3 this shows
                                // "温度12到20°C    东北风3级".
                                wind.setText("温度" + newDailyWeatherBean.getData().getForecast().get(1).getTempNight() + "到" + newDailyWeatherBean.getData().getForecast().get(1).getTempDay() + "°C    " + windDir + windLevel + "级");
                            }
                        }
                    }
                    Glide.with(iv_life).load(R.drawable.icon_life_gm).into(iv_life);
                    pagename = "btn_cold";
                } else if (mLifeBean.getName().contains("运动")) {
                    String airQualityText = "";
                    // Air data is optional; without it airQualityText stays empty and the line
                    // starts with a space.
                    String data = ToolUtil.getData(mContext, mCity, "airqu", "");
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        AirQualityBean airQualityBean = gson.fromJson(data, AirQualityBean.class);
                        if (airQualityBean != null && airQualityBean.getData() != null && airQualityBean.getData().getAqi() != null) {
                            // WeatherUtil maps the AQI value to the quality word appended here.
                            airQualityText = "空气质量" + WeatherUtil.getQuality(airQualityBean.getData().getAqi().getValue());
                        }
                    }
                    wind.setText(airQualityText + " " + windDir + windLevel + "级 压强" + mNewLiveWeatherBean.getData().getCondition().getPressure() + "hpa");
                    Glide.with(iv_life).load(R.drawable.icon_life_yd).into(iv_life);
                    pagename = "btn_sport";
                } else if (mLifeBean.getName().contains("紫外线")) {
                    String data = ToolUtil.getData(mContext, mCity, "daily", "");
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        NewDailyWeatherBean newDailyWeatherBean = gson.fromJson(data, NewDailyWeatherBean.class);
                        if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null) {
                            if (newDailyWeatherBean.getData().getForecast() != null && newDailyWeatherBean.getData().getForecast().size() > 1) {
                                // Same forecast entry as the cold branch, but without the wind
                                // part.
                                wind.setText("温度" + newDailyWeatherBean.getData().getForecast().get(1).getTempNight() + "到" + newDailyWeatherBean.getData().getForecast().get(1).getTempDay() + "°C ");
                            }
                        }
                    }
                    Glide.with(iv_life).load(R.drawable.icon_life_zwx).into(iv_life);
                    pagename = "btn_ultravioletray";
                } else if (mLifeBean.getName().contains("钓鱼")) {
                    // Pressure comes from the live bean, not the cache.
                    wind.setText(windDir + windLevel + "级压强" + mNewLiveWeatherBean.getData().getCondition().getPressure() + "hpa");
                    Glide.with(iv_life).load(R.drawable.icon_life_dy).into(iv_life);
                    pagename = "btn_fish";
                } else if (mLifeBean.getName().contains("化妆")) {
                    // Humidity from the live bean is shown as a percentage.
                    wind.setText(windDir + windLevel + "级湿度" + mNewLiveWeatherBean.getData().getCondition().getHumidity() + "%");
                    Glide.with(iv_life).load(R.drawable.icon_life_hz).into(iv_life);
                    pagename = "btn_makeup";
                } else if (mLifeBean.getName().contains("洗车")) {
                    wind.setText(windDir + windLevel + "级");
                    Glide.with(iv_life).load(R.drawable.icon_life_xc).into(iv_life);
                    pagename = "btn_car";
                } else if (mLifeBean.getName().contains("空气污染")) {
                    // Sets no icon or summary and reports an empty event name.
                    pagename = "";
                } else if (mLifeBean.getName().contains("穿衣")) {
                    String data = ToolUtil.getData(mContext, mCity, "daily", "");
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        NewDailyWeatherBean newDailyWeatherBean = gson.fromJson(data, NewDailyWeatherBean.class);
                        if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null) {
                            if (newDailyWeatherBean.getData().getForecast() != null && newDailyWeatherBean.getData().getForecast().size() > 1) {
                                wind.setText("温度" + newDailyWeatherBean.getData().getForecast().get(1).getTempNight() + "到" + newDailyWeatherBean.getData().getForecast().get(1).getTempDay() + "°C    " + windDir + windLevel + "级");
                            }
                        }
                    }
                    Glide.with(iv_life).load(R.drawable.icon_life_cy).into(iv_life);
                    pagename = "btn_cloth";
                } else if (mLifeBean.getName().contains("黄历")) {
                    // Only the icon changes; the summary line keeps its layout text.
                    Glide.with(iv_life).load(R.drawable.icon_life_canlendar).into(iv_life);
                    pagename = "btn_almanac";
                } else if (mLifeBean.getName().contains("限行")) {
                    // No icon or summary is set for this index.
                    pagename = "btn_restriction";
                }
                // Reports once per show with the name chosen above.
                ApiUtils.report(pagename);
            } else {
                detail.setText(mLifeBean.getDesc());
            }
        }
    }
}
