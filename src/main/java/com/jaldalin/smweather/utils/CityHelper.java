package com.jaldalin.smweather.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.CityDataCallBack;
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

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The weather data layer: fetches each kind of data of a city from the weather server (address in
 * R.string.weather_server_url; the system property "weather.server.port" overrides its port) on a
 * worker thread, keeps each raw JSON in the SharedPreferences file named after the city under the
 * kind's key, and hands each parsed bean to the callback on the main thread. It also keeps the
 * followed cities (file "citys", names joined by "_", the location city first), their update times
 * (file "time", a JSON object of city to ms) and the location city (file "location_city").
 */
public class CityHelper {
    /**
     * Kind (cache key and server path) to bean type, in the order they are fetched.
     */
    private static final Object[][] KINDS = {
            {"live", NewLiveWeatherBean.class}, {"airqu", AirQualityBean.class},
            {"hourly", NewHourlyWeatherBean.class}, {"daily", NewDailyWeatherBean.class},
            {"life", NewLifeBean.class}, {"aqi", AQIForecastBean.class},
            {"carlimit", CarLimitBean.class}, {"alert", AlertBean.class},
            {"shortforecast", ShortForecastBean.class}, {"hl", HLBean.class}};
    /**
     * What widgets and the notification show: the first two kinds.
     */
    private static final int WIDGET_KINDS = 2;

    private static CityHelper sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Gson mGson = new Gson();
    private final List<String> mCitys = new ArrayList<>();
    private final Map<String, Long> mTimes = new ConcurrentHashMap<>();
    private Context mContext;
    private String mLocationCity;

    public static synchronized CityHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CityHelper();
        }
        return sInstance;
    }

    /**
     * (Re)reads the stored cities, times and location city, so what was cleared elsewhere stays
     * cleared.
     */
    public synchronized void init(Context context) {
        mContext = context.getApplicationContext();
        mCitys.clear();
        String citys = ToolUtil.getData(mContext, "citys", "citys", "");
        if (!TextUtils.isEmpty(citys)) {
            mCitys.addAll(Arrays.asList(citys.split("_")));
        }
        mTimes.clear();
        try {
            JSONObject times = new JSONObject(ToolUtil.getData(mContext, "time", "time", "{}"));
            for (Iterator<String> it = times.keys(); it.hasNext(); ) {
                String city = it.next();
                mTimes.put(city, times.getLong(city));
            }
        } catch (Exception e) {
            // an empty or cleared store holds no times
        }
        String location = ToolUtil.getData(mContext, "location_city", "location_city", "");
        mLocationCity = TextUtils.isEmpty(location) ? null : location;
    }

    private synchronized Context context() {
        if (mContext == null) {
            init(Utils.getApp());
        }
        return mContext;
    }

    /**
     * Null until a location is found.
     */
    public synchronized String getLocationCity() {
        context();
        return mLocationCity;
    }

    /**
     * The located city becomes the first followed city.
     */
    public synchronized void setLocationCity(String city) {
        context();
        mLocationCity = city;
        mCitys.remove(city);
        mCitys.add(0, city);
        save();
    }

    /**
     * The followed cities, the location city first; empty when none.
     */
    public synchronized List<String> getCitysInCache() {
        context();
        return new ArrayList<>(mCitys);
    }

    /**
     * When the city's data was last fetched, in ms; 0 when never.
     */
    public long getTime(String city) {
        context();
        Long time = city == null ? null : mTimes.get(city);
        return time == null ? 0 : time;
    }

    public synchronized void save() {
        Context context = context();
        ToolUtil.saveData(context, "citys", "citys", TextUtils.join("_", mCitys));
        ToolUtil.saveData(context, "time", "time", new JSONObject(mTimes).toString());
        ToolUtil.saveData(context, "location_city", "location_city", mLocationCity == null ? "" : mLocationCity);
    }

    /**
     * Every kind of data when requestAllData, else only what widgets show (live and airqu).
     */
    public void loadCityData(String city, boolean requestAllData, CityDataCallBack callBack) {
        load(city, requestAllData ? KINDS.length : WIDGET_KINDS, callBack);
    }

    public void loadDataForWidget(String city, CityDataCallBack callBack) {
        load(city, WIDGET_KINDS, callBack);
    }

    private void load(final String city, final int kinds, final CityDataCallBack callBack) {
        final Context context = context();
        final Handler main = new Handler(Looper.getMainLooper());
        mExecutor.execute(() -> {
            try {
                String base = baseUrl(context);
                for (int i = 0; i < kinds; i++) {
                    String kind = (String) KINDS[i][0];
                    String json = fetch(base, kind, city);
                    BaseWeatherBean bean = (BaseWeatherBean) mGson.fromJson(json, (Class<?>) KINDS[i][1]);
                    ToolUtil.saveData(context, city, kind, json);
                    main.post(() -> {
                        loaded(city);
                        callBack.cityDataSucceeded(bean);
                    });
                }
            } catch (Exception e) {
                LogUtil.log("weather load failed for " + city + ": " + e);
                main.post(callBack::cityDataFailed);
            }
        });
    }

    private synchronized void loaded(String city) {
        mTimes.put(city, System.currentTimeMillis());
        if (!mCitys.contains(city)) {
            mCitys.add(city);
        }
        save();
    }

    private static String baseUrl(Context context) {
        String url = context.getString(R.string.weather_server_url);
        String port = System.getProperty("weather.server.port");
        return TextUtils.isEmpty(port) ? url : url.replaceFirst(":\\d+/", ":" + port + "/");
    }

    /**
     * Asks for one kind for the city on the device's date and hour; anything but 200 fails.
     */
    private static String fetch(String base, String kind, String city) throws IOException {
        Calendar now = Calendar.getInstance();
        String url = base + kind + "?city=" + URLEncoder.encode(city, "UTF-8")
                + "&date=" + new SimpleDateFormat("yyyy-MM-dd").format(now.getTime())
                + "&hour=" + now.get(Calendar.HOUR_OF_DAY);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
