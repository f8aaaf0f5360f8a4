/*
 * Shows one city's weather as a scrolling list and acts as the view side of a presenter for that
 * city. The city comes from the arguments in createPresenter. Each result the presenter delivers
 * arrives in showWeatherView, which stores it in one WeatherUnitBean and tells the adapter built
 * in initView to redraw. EventBus carries messages both ways: the fragment posts background alpha,
 * loading state and live weather, and it takes string commands in onEvent. Scroll values and the
 * weather bean survive recreation through the saved-state bundle, written and read under matching
 * keys.
 */
package com.jaldalin.smweather.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.adapter.WeatherAdapter;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.eventbus_bean.MessageEvent;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.ShortForecastBean;
import com.jaldalin.smweather.bean.weather.WeatherUnitBean;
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
import com.jaldalin.smweather.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 天气详情页
 * 数据获取交互
 * 这个fragment自己从presenter方会数据，再放给adapter
 */
public class WeatherFragment extends BaseFragment<WeatherViewInterface, WeatherPresenter>
        implements WeatherViewInterface {
    @BindView(R.id.weather_fragment)
    RecyclerView mWeatherRecyclerView;
    /**
     * Created in initView, so it stays null until the view has been set up.
     */
    private WeatherAdapter mWeatherAdapter;

    public int flag;
    //临界点
    private static final int SCROLLBOUNDVALUE = 200;
    private int scrollY;
    //滑动渐变动画的临界值
    private int smoothScrollSize;
    //临界值之前计算出来的实际滑动距离
    private int resultScrollSize;
    //滑动渐变动画的实际透明度
    private float alphaByScroll;
    //标识新数据是否可以更新
    private boolean canUpdate = true;
    /**
     * Set from the arguments in createPresenter and reused for the adapter and for each presenter
     * built on an update message.
     */
    public String mCity;

    @BindView(R.id.iv_bg_lable)
    ImageView iv_bg_lable;

    /**
     * This runs on every resume, so a change to the stored preference shows up when the page
     * returns. Glide treats the stored int as a drawable resource id.
     */
    @Override
    public void onResume() {
        super.onResume();
        //初始化ui
        if (SPUtils.getInstance().getInt("lableId") > 0 && SPUtils.getInstance().getBoolean("bg_set", false)) {
            Glide.with(getActivity()).load(SPUtils.getInstance().getInt("lableId")).into(iv_bg_lable);
            iv_bg_lable.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout when lableId is 0
            // or less or bg_set is false.
            iv_bg_lable.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Updated by visible. onEvent uses it so that only the page now on screen acts on
     * shortcut_voice_auto.
     */
    private boolean mIsVisible;
    //天气数据
    private WeatherUnitBean mWeatherUnitBean;

    /**
     * The bundle should carry the city under weather_city, which createPresenter reads.
     */
    public static WeatherFragment newInstance(Bundle bundle) {
        LogUtil.log("ZH :  newInstance");
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Falls back to getArguments when mArguments is not yet set, then builds a presenter tied to
     * this one city.
     */
    @Override
    protected WeatherPresenter createPresenter() {
        if (mArguments == null) {
            mArguments = getArguments();
        }
        mCity = mArguments.getString("weather_city");

        return new WeatherPresenter(mCity);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        // Paired with the unregister in onDestroyView. Registering the same object again without
        // that unregister makes EventBus throw.
        EventBus.getDefault().register(this);

        //获取恢复后的tab参数
        if (bundle != null) {
            // Reads back the values onSaveInstanceState wrote under the same keys. The restored
            // bean is what initView hands to the adapter, so the list can be filled without
            // waiting for a reload.
            scrollY = bundle.getInt("scrollY");
            smoothScrollSize = bundle.getInt("smoothScrollSize");
            resultScrollSize = bundle.getInt("resultScrollSize");
            alphaByScroll = bundle.getFloat("alphaByScroll");
            mWeatherUnitBean = (WeatherUnitBean) bundle.getSerializable("weatherData");
        }

        LogUtil.log("ZH: onCreateView " + mCity + "ScrollY" + scrollY);

        return inflater.inflate(R.layout.weather_fragment_layout, container, false);
    }

    @Override
    protected void initView() {
        LogUtil.log("ZH: fragment onCreate" + this + mCity + scrollY);
        mWeatherRecyclerView.getHeight();

        //如果bundle为null，说明第一次加载数据，否则使用之前的数据
        if (mWeatherUnitBean == null) {
            // A fresh, empty bean is used only when nothing was restored.
            mWeatherUnitBean = new WeatherUnitBean();
        }

        // The adapter is given this same bean instance. showWeatherView later fills its fields in
        // place and then calls notifyDataSetChanged.
        mWeatherAdapter = new WeatherAdapter(getContext(), mCity, mWeatherUnitBean);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mWeatherRecyclerView.setLayoutManager(manager);

        mWeatherRecyclerView.setAdapter(mWeatherAdapter);


    }

    /**
     * 大小变化或透明度变化事件
     *
     * @param length 实际滚动距离
     */
    public void postEventForBgAlpha(int length) {
        // Maps scroll distance to an alpha between 0 and 1 over smoothScrollSize pixels. For
        // example, with smoothScrollSize 200 and length 50, perAlpha is 0.005 and alpha is 0.25. A
        // length of 200 or more gives 1.
        if (smoothScrollSize != 0 && length != 0) {
            //每一个像素对应的alpha值
            float perAlpha = (float) (1.0 / smoothScrollSize);
            //实际的alpha值
            float resultAlpha = length * perAlpha;
            LogUtil.log("resultAlpha : " + resultAlpha
                    + "length : " + length + "perAlpha :" + perAlpha);
            if (length < smoothScrollSize) {
                alphaByScroll = resultAlpha;
            } else {
                alphaByScroll = 1;
            }
            EventBus.getDefault().post(new MessageEvent<Float>(alphaByScroll));
        } else {
            // A zero threshold or zero distance skips the division and resets alpha to 0. The
            // value is still posted, and it is kept so that visible can send it again.
            alphaByScroll = 0;
            EventBus.getDefault().post(new MessageEvent<Float>(alphaByScroll));
        }

    }

    /**
     * Wraps the state and text in a LoadBean and posts it. onEvent takes only strings, so this
     * fragment is not among the receivers.
     */
    public void updateLoadingState(LoadBean.LoadingState loadingState, String result) {
        //发送消息通知更新ui
        LoadBean loadBean = new LoadBean();
        loadBean.resultCode = loadingState;
        loadBean.result = result;
        EventBus.getDefault().post(new MessageEvent<LoadBean>(loadBean));
    }




    @Override
    public void showLoadingUI(LoadBean.LoadingState loadingState, String result, boolean isShowUi) {
        // When isShowUi is false nothing is posted, so a load can finish without any change in the
        // UI.
        if (isShowUi) {
            updateLoadingState(loadingState, result);
        }

        // Reopens the "update" guard in onEvent, whatever the outcome and whether or not the
        // UI is shown.
        canUpdate = true;
    }

    @Override
    public void showWeatherView(BaseWeatherBean resultBean) {
        Log.i("erictest","showWeatherView");

        // Each result type is stored in its own field of the shared bean, and this flag decides
        // whether the list is redrawn.
        boolean isDataSuccess = false;
        if (resultBean instanceof NewLiveWeatherBean) {

            //存入缓存
            mWeatherUnitBean.newLiveWeatherBean = (NewLiveWeatherBean) resultBean;
            isDataSuccess = true;
            // Live weather is the only result that is also posted on EventBus. The other types are
            // only stored.
            EventBus.getDefault().post(new MessageEvent<NewLiveWeatherBean>(mWeatherUnitBean.newLiveWeatherBean));

        } else if (resultBean instanceof NewDailyWeatherBean) {
            mWeatherUnitBean.newDailyWeatherBean = (NewDailyWeatherBean) resultBean;
            isDataSuccess = true;
        } else if (resultBean instanceof NewHourlyWeatherBean) {
            mWeatherUnitBean.newHourlyWeatherBean = (NewHourlyWeatherBean) resultBean;
            isDataSuccess = true;
        } else if (resultBean instanceof NewLifeBean) {
            mWeatherUnitBean.newLifeBean = (NewLifeBean) resultBean;
            isDataSuccess = true;
        } else if (resultBean instanceof AirQualityBean) {
            mWeatherUnitBean.airQualityBean = (AirQualityBean) resultBean;
            isDataSuccess = true;
        } else if (resultBean instanceof AQIForecastBean) {
            mWeatherUnitBean.aqiForecastBean = (AQIForecastBean) resultBean;
            isDataSuccess = true;
        } else if (resultBean instanceof CarLimitBean) {
            mWeatherUnitBean.carLimitBean = (CarLimitBean) resultBean;
            isDataSuccess = true;
        }else if(resultBean instanceof AlertBean){
            mWeatherUnitBean.alertBean = (AlertBean) resultBean;
            LogUtils.d(resultBean);
            isDataSuccess=true;
        }else if( resultBean instanceof ShortForecastBean){
            mWeatherUnitBean.shortForecastBean = (ShortForecastBean)resultBean;
            Log.i("apidate",mWeatherUnitBean.shortForecastBean.toString());
            isDataSuccess = true;
        }else if( resultBean instanceof HLBean){
            mWeatherUnitBean.hLBean = (HLBean)resultBean;
        }

        // A type that matches none of the branches leaves the flag false, so nothing is stored and
        // the adapter is not notified.
        if (isDataSuccess) {
            mWeatherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存当前的状态
     *
     * @param outState 状态集
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in createView.
        outState.putInt("scrollY", scrollY);

        outState.putInt("smoothScrollSize", smoothScrollSize);

        outState.putInt("resultScrollSize", resultScrollSize);

        outState.putFloat("alphaByScroll", alphaByScroll);

        // WeatherUnitBean must stay Serializable for this to work.
        outState.putSerializable("weatherData", mWeatherUnitBean);
        LogUtil.log("ZH: onSaveInstanceState" + this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重写设置可见的状态集合
     * 在viewpage中这个fragment变成可见或者不可见的时候，会调用此方法
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    protected void visible(boolean isVisibleToUser) {
        mIsVisible = isVisibleToUser;

        // Posting this page's last alpha when it becomes visible means subscribers get the value
        // for the page now shown rather than the one just left.
        if (isVisibleToUser) {
            //当前为可见状态
            LogUtil.log("ZH: setUserVisibleHint true  " + this + mCity + alphaByScroll);

            EventBus.getDefault().post(new MessageEvent<Float>(alphaByScroll));
        } else {
            //不可见
            LogUtil.log("ZH: setUserVisibleHint false  " + this + mCity + alphaByScroll);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from reaching a fragment whose views and
        // adapter are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, which is where the adapter and view calls below need to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        Log.i("erictest","shortCutWork333"+message);
        if (message.equals("update")) {
            Log.i("erictest", "update++" + mCity);

            // Once an update starts, later update messages are ignored until showLoadingUI sets
            // canUpdate back to true. Each update that is accepted builds a new presenter for this
            // city and attaches this fragment to it.
            if (canUpdate) {
                WeatherPresenter presenter = new WeatherPresenter(mCity);
                presenter.attachView(this);
                presenter.loadData();
                canUpdate = false;
            }

        }else if("badge_show".equals(message)){
            if(mWeatherAdapter != null){
                mWeatherAdapter.notifyDataSetChanged();
            }
        }else if(message.contains("setBgSuccess")){
            // contains matches any message that includes this text, not only an exact match.
            mWeatherAdapter.notifyDataSetChanged();
        }else if(message.equals("shortcut_short")){
            mWeatherAdapter.startShort();
        }else if(message.equals("shortcut_voice")){
            mWeatherAdapter.startVoice();
        }else if(message.equals("shortcut_word")){
            mWeatherAdapter.startWord();
        }else if(message.equals("shortcut_voice_auto") && mIsVisible){
            mWeatherAdapter.startVoiceAuto();
        }
    }
}
