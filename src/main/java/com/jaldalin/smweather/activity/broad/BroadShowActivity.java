/*
 * Shows a full-screen weather card with a clock, the district, the current temperature and
 * condition, and an air-quality reading. In onCreate it resolves the location city, builds a
 * WeatherPresenter for that city, attaches itself as the view and starts loading. The presenter
 * then calls showWeatherView with one bean type at a time, and only live-weather and air-quality
 * beans change the screen. The clock is set whenever live weather arrives and again on every tick
 * of a one-minute Rx interval. onDestroy stops the interval and, when the activity is really
 * finishing, turns the keyguard back on.
 */
package com.jaldalin.smweather.activity.broad;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.fendalin.cn.fendalin.common.WeacStatus;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.ShortForecastBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.huangli.HLBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.AlertBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.life.CarLimitBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.presenter.WeatherPresenter;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Implements WeatherViewInterface so the presenter can push results here through showWeatherView
 * and showLoadingUI.
 */
public class BroadShowActivity extends BaseWhiteBarActivity implements WeatherViewInterface {

    @BindView(R.id.screen_space)
    View screen_space;
    @BindView(R.id.screen_now_time)
    TextView screen_now_time;
    @BindView(R.id.screen_now_date)
    TextView screen_now_date;
    @BindView(R.id.screen_now_week)
    TextView screen_now_week;
    @BindView(R.id.screen_now_t_icon)
    ImageView screen_now_t_icon;
    @BindView(R.id.screen_now_temperature)
    TextView screen_now_temperature;
    @BindView(R.id.screen_now_t_state)
    TextView screen_now_t_state;
    @BindView(R.id.screen_now_s_icon)
    ImageView screen_now_s_icon;
    @BindView(R.id.screen_now_state)
    TextView screen_now_state;
    @BindView(R.id.screen_now_local)
    TextView screen_now_local;
    @BindView(R.id.screen_btn)
    View screen_btn;
    @BindView(R.id.screen_now_btn)
    TextView screen_now_btn;
    @BindView(R.id.screen_voice)
    ImageView screen_voice;

    WeatherPresenter mPresenter;

    @Override
    public int getLayout() {
        return R.layout.layout_broad_show;
    }

    /**
     * Empty until onCreate fills it from CityHelper, before the presenter is built.
     */
    String mCity = "";
    /**
     * Holds the one-minute clock subscription so onDestroy can dispose it and stop ticks reaching
     * a dead screen.
     */
    Disposable mLoop;

    @Override
    public void initView() {
        super.initView();

        // Tapping the large screen_btn area closes the card.
        screen_btn.setOnClickListener(v -> finish());

        // Forces the spacer to the full screen width by changing its layout params before the
        // first layout pass.
        screen_space.getLayoutParams().width = ScreenUtils.getScreenWidth();

        // refresh the clock once a minute
        mLoop = Observable.interval(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> setTimeShow());
        new BadgeUtils().addBadges("谷雨");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing twice is avoided by checking isDisposed first.
        if (mLoop != null && !mLoop.isDisposed())
            mLoop.dispose();
        // The ring disabled the keyguard to show this screen; closing it brings the lock back, a
        // rotation does not.
        if (isFinishing() && WeacStatus.sKeyguardLock != null)
            WeacStatus.sKeyguardLock.reenableKeyguard();
    }

    /**
     * Passing 0 for the enter animation and screen_ac_exit for the exit animation means only the
     * leaving card animates.
     */
    private void closeScreen() {
        finish();
        overridePendingTransition(0, R.anim.screen_ac_exit);
    }

    /**
     * The binding routes both views here, but only the now button is matched and closes the
     * screen.
     */
    @OnClick({R.id.screen_now_btn, R.id.screen_voice})
    public void onClick(View v) {
        if (v.getId() == R.id.screen_now_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-limits flag is added before super.onCreate, so the window already has it when the
        // base class creates the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
        CityHelper helper = CityHelper.getInstance();
        // The helper must be initialised with a context before getLocationCity can be read.
        helper.init(this);
        mCity = helper.getLocationCity();
        mPresenter = new WeatherPresenter(mCity);
        mPresenter.attachView(this);
        // loadData comes after attachView so the presenter has a view to call back into.
        mPresenter.loadData();
    }

    @Override
    public void showWeatherView(BaseWeatherBean baseWeatherBean) {
        // After unbind has cleared the bound fields, late presenter callbacks find
        // screen_now_local null and are ignored.
        if (screen_now_local == null) return;
        if (baseWeatherBean instanceof NewLiveWeatherBean) {
            // Setting the clock here shows it at once, instead of waiting up to a minute for the
            // first interval tick.
            setTimeShow();
            screen_now_local.setText(SPUtils.getInstance().getString("locationDistrict"));
            screen_now_temperature.setText(((NewLiveWeatherBean) baseWeatherBean).getData()
                    .getCondition().getTemp() + "°");
            screen_now_t_state.setText(((NewLiveWeatherBean) baseWeatherBean).getData()
                    .getCondition().getCondition());
            // The condition id arrives as a string and is parsed to an int; a non-numeric id would
            // throw NumberFormatException here.
            screen_now_t_icon.setImageBitmap(WeatherUtil.getTmpBitmapBaseOnTmpCode(Utils.getApp(), Utils.getApp().getResources(),
                    Integer.parseInt(((NewLiveWeatherBean) baseWeatherBean).getData().getCondition().getConditionId())));
        } else if (baseWeatherBean instanceof NewDailyWeatherBean) {


        } else if (baseWeatherBean instanceof NewHourlyWeatherBean) {


        } else if (baseWeatherBean instanceof NewLifeBean) {


        } else if (baseWeatherBean instanceof AirQualityBean) {
            // For an AQI value of "42", WeatherUtil.getQuality maps it to a quality label, the
            // text becomes "42 <label>", and the icon is tinted with that label's color.
            String aqi = ((AirQualityBean) baseWeatherBean).getData().getAqi().getValue();
            String quality = WeatherUtil.getQuality(aqi);
            screen_now_state.setText(String.format("%s %s", aqi, quality));
            ImageViewCompat.setImageTintList(screen_now_s_icon,
                    ColorStateList.valueOf(ColorUtils.getColor(WeatherUtil.getQualityColor(quality))));
        } else if (baseWeatherBean instanceof AQIForecastBean) {

        } else if (baseWeatherBean instanceof CarLimitBean) {

        } else if (baseWeatherBean instanceof AlertBean) {

        } else if (baseWeatherBean instanceof ShortForecastBean) {

        } else if (baseWeatherBean instanceof HLBean) {

        }
    }

    @Override
    public void showLoadingUI(LoadBean.LoadingState state, String msg, boolean refresh) {

    }

    /**
     * For 9:05 on March 7 the text reads "09:05" and "03月07日", because Calendar months start at 0
     * and need +1. DAY_OF_WEEK (1 for Sunday up to 7) goes to ToolUtil.getWeek.
     */
    private void setTimeShow() {
        Calendar now = Calendar.getInstance();
        screen_now_time.setText(String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        screen_now_date.setText(String.format("%02d月%02d日", now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)));
        screen_now_week.setText(ToolUtil.getWeek(now.get(Calendar.DAY_OF_WEEK)));
    }
}
