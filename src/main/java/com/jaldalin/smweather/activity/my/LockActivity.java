/*
 * Full-screen page shown over the lock screen with the current weather for the located city.
 * onCreate sets window flags so the page appears over the keyguard and turns the screen on, builds
 * the views, and asks a WeatherPresenter for data. It then keeps the screen on and requests
 * keyguard dismissal. Results come back through showWeatherView. Back is ignored, so the slide
 * gesture is the way out; it posts "fromLock" on the EventBus and finishes.
 */
package com.jaldalin.smweather.activity.my;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.presenter.WeatherPresenter;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.StatusBarUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.view.MySlidingView;
import com.snmi.baselibrary.utils.ApiUtils;

import org.greenrobot.eventbus.EventBus;

public class LockActivity extends Activity implements WeatherViewInterface {

    WeatherPresenter mPresenter;
    TextView tv_temperature, tv_type_name, tv_city;
    ImageView iv_type_icon;
    MySlidingView mySlidingView;
    String mCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this);
        // These flags are added before setContentView; startScreen adds them again or uses the
        // newer activity methods, depending on API level.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.activity_lock);
        initView();
        initData();
        startScreen();
        ApiUtils.report("load_page_lock");
    }

    private void initData() {
        CityHelper cityHelper = CityHelper.getInstance();
        cityHelper.init(this);
        mCity = cityHelper.getLocationCity();
        // The presenter is bound to the city CityHelper reports after init, and attachView is
        // called before loadData so that results can reach this activity.
        mPresenter = new WeatherPresenter(mCity);
        mPresenter.attachView(this);
        mPresenter.loadData();
    }

    /**
     * 禁止返回按钮
     */
    @Override
    public void onBackPressed() {
        //置空，不处理.
    }

    public void initView() {
        mySlidingView = findViewById(R.id.my_sliding_view);
        mySlidingView.setSlidingTipListener(new MySlidingView.SlidingTipListener() {
            @Override
            public void onSlidFinish() {
                // Posts the plain string "fromLock" before finishing, so subscribers learn the
                // page was dismissed by sliding.
                EventBus.getDefault().post("fromLock");
                finish();
            }
        });
        tv_temperature = findViewById(R.id.tv_temperature);
        tv_type_name = findViewById(R.id.tv_type_name);
        tv_city = findViewById(R.id.tv_city);
        iv_type_icon = findViewById(R.id.iv_type_icon);
    }

    private void startScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // From API 27, setTurnScreenOn and setShowWhenLocked take the place of the window flags,
        // and requestDismissKeyguard asks the system to dismiss the keyguard; the empty callback
        // ignores the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
            setShowWhenLocked(true);
            km.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {
            });
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    @Override
    public void showWeatherView(BaseWeatherBean data) {
        // Only live-weather results update the page; any other bean type is ignored.
        if (data instanceof NewLiveWeatherBean) {
            NewLiveWeatherBean newLiveWeatherBean = (NewLiveWeatherBean) data;

            // The city label reads the stored "locationDistrict" value, not mCity.
            tv_city.setText(SPUtils.getInstance().getString("locationDistrict"));
            tv_temperature.setText(newLiveWeatherBean.getData().getCondition().getTemp() + "°");
            tv_type_name.setText(newLiveWeatherBean.getData().getCondition().getCondition());
            // The condition id string must parse as an integer, or parseInt throws
            // NumberFormatException; the parsed code selects the icon bitmap.
            iv_type_icon.setImageBitmap(WeatherUtil.getTmpBitmapBaseOnTmpCode(Utils.getApp(), Utils.getApp().getResources(), Integer.parseInt(newLiveWeatherBean.getData().getCondition().getConditionId()), false));
        }

    }

    /**
     * Loading states get no UI on this page.
     */
    @Override
    public void showLoadingUI(LoadBean.LoadingState state, String msg, boolean needToast) {

    }
}
