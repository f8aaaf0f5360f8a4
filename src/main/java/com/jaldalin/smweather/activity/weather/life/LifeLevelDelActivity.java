/*
 * Shows the detail page for one life index: its status and description, plus current temperature,
 * city and condition when live weather was passed in. initView reads three intent extras before
 * init runs. init builds the extra line in the wind view according to which keyword the index name
 * contains, reading the city's stored daily or air-quality JSON through ToolUtil.getData. Each
 * matched keyword also picks the event name sent through ApiUtils.report.
 */
package com.jaldalin.smweather.activity.weather.life;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.google.gson.Gson;
import com.snmi.baselibrary.utils.ApiUtils;

public class LifeLevelDelActivity extends BaseWhiteBarActivity {

    @BindView(R.id.life_level_del_back)
    ImageView life_level_del_back;
    @BindView(R.id.brief)
    TextView brief;
    @BindView(R.id.tv_life_detail)
    TextView detail;
    @BindView(R.id.tv_life_wind)
    TextView wind;
    @BindView(R.id.tv_life_location)
    TextView tv_location;
    @BindView(R.id.tv_life_tp)
    TextView tv_tp;
    @BindView(R.id.tv_life_weather)
    TextView tv_weather;

    /**
     * The index chosen by the caller, read from extra "lifeBean". When it is null, init only wires
     * the back button and leaves every text view as laid out.
     */
    private NewLifeBean.Content mLifeBean;
    private NewLiveWeatherBean newLiveWeatherBean;
    private String mCity;

    @Override
    public int getLayout() {
        return R.layout.life_level_del_layout;
    }


    @Override
    public void initView() {
        super.initView();
        // All three extras must be read before init runs, because init only reads these fields. A
        // missing extra leaves its field null.
        mLifeBean = (NewLifeBean.Content) getIntent().getSerializableExtra("lifeBean");
        mCity = getIntent().getStringExtra("city");
        newLiveWeatherBean = (NewLiveWeatherBean) getIntent().getSerializableExtra("weatherUint");
        init();
    }


    private void init() {

        life_level_del_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (mLifeBean != null) {

            brief.setText(mLifeBean.getStatus());
            // Without live weather only the description is shown, and no report is sent.
            if(newLiveWeatherBean!=null) {
                String windDir = newLiveWeatherBean.getData().getCondition().getWindDir();
                String windLevel = newLiveWeatherBean.getData().getCondition().getWindLevel();
                String temp = newLiveWeatherBean.getData().getCondition().getTemp();
                String cond = newLiveWeatherBean.getData().getCondition().getCondition();
                // For example, a temp of "23" displays as "23°".
                tv_tp.setText(temp + "°");
                tv_location.setText(mCity);
                tv_weather.setText(cond);
                detail.setText(mLifeBean.getDesc());

                String stats = null;
                // Keywords are checked in this order, and the first one contained in the name
                // wins. A name that matches none leaves stats null, and that null is what gets
                // passed to the report.
                if (mLifeBean.getName().contains("感冒")) {
                    String json = ToolUtil.getData(this, mCity, "daily", "");
                    if (!TextUtils.isEmpty(json)) {
                        NewDailyWeatherBean weatherBean = new Gson().fromJson(json, NewDailyWeatherBean.class);
                        // size() > 1 guards get(1), the second forecast entry, which
                        // DailyDelAdapter labels as today because entry 0 is yesterday. With night
                        // "12", day "20", direction "东风" and level "3", the text becomes
                        // "温度12到20°C    东风3级". If the stored JSON is empty or too short, the wind
                        // view keeps its layout text.
                        if (weatherBean != null && weatherBean.getData() != null && weatherBean.getData().getForecast() != null && weatherBean.getData().getForecast().size() > 1) {
                            wind.setText("温度" + weatherBean.getData().getForecast().get(1).getTempNight() + "到" + weatherBean.getData().getForecast().get(1).getTempDay() + "°C" + "    " + windDir + windLevel + "级");

                        }
                    }
                    stats = "btn_cold";
                } else if (mLifeBean.getName().contains("运动")) {
                    String json = ToolUtil.getData(this, mCity, "airqu", "");
                    // Stays empty when there is no stored air-quality JSON or AQI. The line then
                    // starts with a space but still shows wind and pressure from live weather.
                    String airQuality = "";
                    if (!TextUtils.isEmpty(json)) {
                        AirQualityBean airBean = new Gson().fromJson(json, AirQualityBean.class);
                        // Each level of the chain is checked, so a partial JSON object leaves
                        // airQuality empty instead of throwing.
                        if (airBean != null && airBean.getData() != null && airBean.getData().getAqi() != null) {
                            airQuality = "空气质量" + WeatherUtil.getQuality(airBean.getData().getAqi().getValue());
                        }
                    }
                    wind.setText(airQuality + " " + windDir + windLevel + "级" + " 压强" + newLiveWeatherBean.getData().getCondition().getPressure() + "hpa");
                    stats = "btn_sport";
                } else if (mLifeBean.getName().contains("紫外线")) {

                    String json = ToolUtil.getData(this, mCity, "daily", "");
                    if (!TextUtils.isEmpty(json)) {
                        NewDailyWeatherBean weatherBean = new Gson().fromJson(json, NewDailyWeatherBean.class);
                        if (weatherBean != null && weatherBean.getData() != null && weatherBean.getData().getForecast() != null && weatherBean.getData().getForecast().size() > 1) {
                            // Uses the same forecast entry as the cold branch, but leaves out the
                            // wind part.
                            wind.setText("温度" + weatherBean.getData().getForecast().get(1).getTempNight() + "到" + weatherBean.getData().getForecast().get(1).getTempDay() + "°C ");

                        }
                    }
                    stats = "btn_ultravioletray";
                } else if (mLifeBean.getName().contains("钓鱼")) {
                    wind.setText(windDir + windLevel + "级压强" + newLiveWeatherBean.getData().getCondition().getPressure() + "hpa");
                    stats = "btn_fish";
                } else if (mLifeBean.getName().contains("化妆")) {
                    wind.setText(windDir + windLevel + "级" + "湿度" + newLiveWeatherBean.getData().getCondition().getHumidity() + "%");
                    stats = "btn_makeup";
                } else if (mLifeBean.getName().contains("洗车")) {
                    wind.setText(windDir + windLevel + "级");
                    stats = "btn_car";
                } else if (mLifeBean.getName().contains("空气污染")) {
                    // Reports an empty event name and leaves the wind view as laid out.
                    stats = "";
                } else if (mLifeBean.getName().contains("穿衣")) {
                    String json = ToolUtil.getData(this, mCity, "daily", "");
                    if (!TextUtils.isEmpty(json)) {
                        NewDailyWeatherBean weatherBean = new Gson().fromJson(json, NewDailyWeatherBean.class);
                        if (weatherBean != null && weatherBean.getData() != null && weatherBean.getData().getForecast() != null && weatherBean.getData().getForecast().size() > 1) {
                            wind.setText("温度" + weatherBean.getData().getForecast().get(1).getTempNight() + "到" + weatherBean.getData().getForecast().get(1).getTempDay() + "°C" + "    " + windDir + windLevel + "级");

                        }
                    }
                    stats = "btn_cloth";
                } else if (mLifeBean.getName().contains("黄历")) {
                    stats = "btn_almanac";
                } else if (mLifeBean.getName().contains("限行")) {
                    stats = "btn_restriction";
                }
                // Sent once per init, after all text for the matched branch has been set.
                ApiUtils.report(stats);
            }else{
                detail.setText(mLifeBean.getDesc());
            }

        }

    }


}
