/*
 * Loads weather for one city through CityHelper and reports the result to an attached view.
 * loadData may first show a loading state, then asks CityHelper to load, passing this presenter as
 * the callback. CityHelper later calls cityDataSucceeded or cityDataFailed. The isShowLoadingUI
 * decision made in loadData carries into those callbacks, so attachView must come before loadData
 * for the loading state to appear.
 */
package com.jaldalin.smweather.presenter;

import android.util.Log;

import com.jaldalin.smweather.application.NIUApplication;
import com.jaldalin.smweather.base_interface.CityDataCallBack;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.common.Const;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.LogUtil;
import com.jaldalin.smweather.utils.NetWorkUtils;
import com.jaldalin.smweather.utils.ToolUtil;

import java.text.SimpleDateFormat;

public class WeatherPresenter extends BasePresenter<WeatherViewInterface> implements CityDataCallBack {

    /**
     * Passed unchanged to CityHelper.loadCityData; NIUService builds a presenter with false.
     */
    private boolean mRequestAllData = true;//是否请求完整的数据，默认请求全部
    public String mCity;//当前城市

    public WeatherPresenter(String city) {
        this.mCity = city;
    }

    public WeatherPresenter(String city, boolean requestAllData) {
        this.mCity = city;
        mRequestAllData = requestAllData;
    }

    /**
     * Uses the same callbacks as loadData but never shows a loading state first.
     */
    public void loadWidgetData() {
        CityHelper.getInstance().loadDataForWidget(mCity, this);
    }

    /**
     * Starts false and keeps its last value whenever loadData skips the check, so callbacks after
     * an offline load reuse the earlier decision.
     */
    private boolean isShowLoadingUI;

    @Override
    public void loadData() {
        //有网络且页面存在时才显示加载状态
        if (NetWorkUtils.getInstance(NIUApplication.getInstance()).isNetWorkConnection()
                && getView() != null) {
            long time = CityHelper.getInstance().getTime(mCity);
            String date = new SimpleDateFormat("yyyy/MM/dd hh:mm").format(time);
            Log.i("erictest", "上次更新时间" + date);
            //距离上次更新超过Const.time_update时显示加载动画
            if (System.currentTimeMillis() - time > Const.time_update) {
                isShowLoadingUI = true;
            } else {
                isShowLoadingUI = false;
            }
            getView().showLoadingUI(LoadBean.LoadingState.LOAD_START, "正在更新", isShowLoadingUI);
        }
        CityHelper.getInstance().loadCityData(mCity, mRequestAllData, this);
    }

    @Override
    public void cityDataSucceeded(BaseWeatherBean weatherBean) {
        LogUtil.log("getView+++" + getView());
        // Saved before the view check, so fetched data is kept even when the view is already gone.
        CityHelper.getInstance().save();
        if (getView() != null) {
            getView().showWeatherView(weatherBean);//拉取数据成功后，根据返回的bean选择不同的View进行加载显示；
            // Only live-weather beans produce the finished message; other bean types are shown but
            // get no LOAD_FINISHED update.
            if (weatherBean instanceof NewLiveWeatherBean) {
                NewLiveWeatherBean data = (NewLiveWeatherBean) weatherBean;
                Log.i("erictest", data.toString());
                int updateTime = ToolUtil.getUpdateTime(data.getData().getCondition().getUpdatetime());
                getView().showLoadingUI(LoadBean.LoadingState.LOAD_FINISHED, "更新成功!" + updateTime + "分钟前发布", isShowLoadingUI);
            }
        }
    }

    @Override
    public void cityDataFailed() {
        if (getView() != null) {
            getView().showLoadingUI(LoadBean.LoadingState.LOAD_FAILED, "更新失败", isShowLoadingUI);
        }
    }
}
