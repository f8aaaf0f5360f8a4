/*
 * Runs CityHelper against a local WeatherServer that is started once for the class on a free port.
 * setUp passes that port through the weather.server.port system property, then initialises
 * CityHelper. Each load waits until ten beans or a failure reach a Result callback, drains the
 * main looper, and requires every callback to have run on the main thread. The tests compare each
 * bean with the JSON the server gives for the same city, date and hour, check what ToolUtil
 * caches, and cover unknown cities and a closed port. They also follow the location city, widget
 * loads and account deletion through CityHelper's stored lists.
 */
package com.jaldalin.smweather.utils;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class CityHelperTest {
    private static int port;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks for any free port, and start returns the one it bound.
        port = WeatherServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        WeatherServer.stop();
        // Clearing the property keeps the port from leaking into later test classes in the same
        // JVM.
        System.clearProperty("weather.server.port");
    }

    @Before
    public void setUp() {
        // Set before each test because the failure test points it at a closed port; init then
        // rereads the stored state for this test's application.
        System.setProperty("weather.server.port", String.valueOf(port));
        app = RuntimeEnvironment.getApplication();
        CityHelper.getInstance().init(app);
    }

    /** Collects what CityHelper hands back, by bean type, and whether it came on the main thread. */
    private static class Result implements CityDataCallBack {
        /**
         * Keyed by class, so a second bean of the same type replaces the first and size() counts
         * distinct kinds.
         */
        final Map<Class<?>, BaseWeatherBean> beans = new HashMap<>();
        /**
         * Both callbacks set offMainThread with |=, so a single call made off the main looper is
         * enough to fail the check in await.
         */
        boolean failed, offMainThread;

        @Override
        public void cityDataSucceeded(BaseWeatherBean weatherBean) {
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            beans.put(weatherBean.getClass(), weatherBean);
        }

        @Override
        public void cityDataFailed() {
            offMainThread |= Looper.myLooper() != Looper.getMainLooper();
            failed = true;
        }

        @SuppressWarnings("unchecked")
        <T> T get(Class<T> type) {
            // The cast holds because beans maps each class to an instance of that class.
            return (T) beans.get(type);
        }
    }

    private static Result await(Result result, int beans) throws InterruptedException {
        // Returns as soon as a failure arrives, so a failed load can come back with fewer beans
        // than were asked for.
        waitFor(() -> result.failed || result.beans.size() >= beans);
        // Idling the main looper runs callbacks posted there before the thread check and the
        // caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.offMainThread);
        return result;
    }

    private Result load(String city) throws InterruptedException {
        Result result = new Result();
        CityHelper.getInstance().loadCityData(city, true, result);
        // Waits for ten beans, the number of kinds the first test compares one by one.
        return await(result, 10);
    }

    @Test
    public void everyKindOfACityArrivesWithTheServersValuesAndIsCachedWhereTheScreensRead() throws Exception {
        Result r = load("杭州市");
        assertFalse(r.failed);
        assertEquals(10, r.beans.size());

        // the request's date and hour, as the live data's update time tells them
        String updated = r.get(NewLiveWeatherBean.class).getData().getCondition().getUpdatetime();
        // The date is taken from the first ten characters of updatetime and the hour from
        // characters 11 and 12, so a value shaped like YYYY-MM-DD HH:mm gives both.
        String date = updated.substring(0, 10);
        int hour = Integer.parseInt(updated.substring(11, 13));
        Map<String, JSONObject> server = new HashMap<>();
        for (String kind : Arrays.asList("live", "hourly", "daily", "life", "airqu", "aqi", "carlimit", "alert",
                "shortforecast", "hl")) {
            // Asks the server what it answers for this kind, city, date and hour, so the expected
            // values follow the request rather than fixed literals.
            String json = WeatherServer.answer(kind, "杭州市", date, hour);
            server.put(kind, new JSONObject(json));
            // The raw JSON cached for each city and kind must equal the server's answer exactly;
            // the kind serves as the failure message.
            assertEquals(kind, json, ToolUtil.getData(app, "杭州市", kind, ""));
        }

        JSONObject live = server.get("live").getJSONObject("data").getJSONObject("condition");
        NewLiveWeatherBean.Condition condition = r.get(NewLiveWeatherBean.class).getData().getCondition();
        assertEquals(live.getString("temp"), condition.getTemp());
        assertEquals(live.getString("condition"), condition.getCondition());
        assertEquals(live.getString("windLevel"), condition.getWindLevel());
        assertEquals("杭州市", r.get(NewLiveWeatherBean.class).getData().getCity().getSecondaryname());

        JSONArray hourly = server.get("hourly").getJSONObject("data").getJSONArray("hourly");
        NewHourlyWeatherBean.Hourly firstHour = r.get(NewHourlyWeatherBean.class).getData().getHourly().get(0);
        assertEquals(24, r.get(NewHourlyWeatherBean.class).getData().getHourly().size());
        // The first hourly entry must be the request's hour, written by String.valueOf without a
        // leading zero, so hour 9 reads "9".
        assertEquals(String.valueOf(hour), firstHour.getHour());
        assertEquals(hourly.getJSONObject(0).getString("temp"), firstHour.getTemp());

        JSONArray daily = server.get("daily").getJSONObject("data").getJSONArray("forecast");
        // Index 1 of the forecast must be the request's date, as the next checks require.
        NewDailyWeatherBean.Forecast today = r.get(NewDailyWeatherBean.class).getData().getForecast().get(1);
        assertEquals(15, r.get(NewDailyWeatherBean.class).getData().getForecast().size());
        assertEquals(date, today.getPredictDate());
        assertEquals(daily.getJSONObject(1).getString("tempDay"), today.getTempDay());
        assertEquals(daily.getJSONObject(1).getString("sunrise"), today.getSunrise());
        assertEquals(daily.getJSONObject(1).getString("moonphase"), today.getMoonphase());

        JSONArray life = server.get("life").getJSONObject("data").getJSONObject("liveIndex").getJSONArray("content");
        NewLifeBean.Content dress = r.get(NewLifeBean.class).getData().getLiveIndex().getContent().get(0);
        assertEquals("穿衣指数", dress.getName());
        assertEquals(life.getJSONObject(0).getString("status"), dress.getStatus());

        assertEquals(server.get("airqu").getJSONObject("data").getJSONObject("aqi").getString("value"),
                r.get(AirQualityBean.class).getData().getAqi().getValue());
        // The AQI forecast, like the almanac below, must also have the request's date at index 1.
        AQIForecastBean.AqiForecast aqiToday = r.get(AQIForecastBean.class).getData().getAqiForecast().get(1);
        assertEquals(date, aqiToday.getDate());
        assertEquals(server.get("aqi").getJSONObject("data").getJSONArray("aqiForecast").getJSONObject(1).getInt("value"),
                aqiToday.getValue());
        assertEquals(server.get("carlimit").getJSONObject("data").getJSONArray("limit").getJSONObject(1).getString("prompt"),
                r.get(CarLimitBean.class).getData().getLimit().get(1).getPrompt());
        assertEquals(server.get("alert").getJSONObject("data").getJSONArray("alert").length(),
                r.get(AlertBean.class).getData().getAlert().size());
        ShortForecastBean.Sfc sfc = r.get(ShortForecastBean.class).getData().getSfc();
        assertEquals(server.get("shortforecast").getJSONObject("data").getJSONObject("sfc").getString("banner"), sfc.getBanner());
        assertEquals(120, sfc.getPercent().size());
        HLBean.ResultsBean.ChineseCalendarBean almanac = r.get(HLBean.class).getResults().get(0).getChinese_calendar().get(1);
        assertEquals(date, almanac.getDate());
        assertEquals(server.get("hl").getJSONArray("results").getJSONObject(0).getJSONArray("chinese_calendar")
                .getJSONObject(1).getString("lunar_day"), almanac.getLunar_day());

        // The successful load must record the city in the cache list and stamp its time within the
        // last minute.
        assertEquals(Arrays.asList("杭州市"), CityHelper.getInstance().getCitysInCache());
        assertTrue(System.currentTimeMillis() - CityHelper.getInstance().getTime("杭州市") < 60000);
    }

    @Test
    public void anUnknownCityOrAServerThatIsDownEndsInFailure() throws Exception {
        // A city the server does not know must fail with no beans and leave nothing cached under
        // live.
        Result unknown = load("不存在的城市");
        assertTrue(unknown.failed);
        assertTrue(unknown.beans.isEmpty());
        assertEquals("", ToolUtil.getData(app, "不存在的城市", "live", ""));

        int closed;
        // Binding port 0 and closing the socket at once yields a port with nothing listening, so
        // the load's connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("weather.server.port", String.valueOf(closed));
        Result down = load("杭州市");
        assertTrue(down.failed);
        assertTrue(down.beans.isEmpty());
        // The failed load must not add the city to the cache list; no city has been loaded
        // successfully in this test.
        assertTrue(CityHelper.getInstance().getCitysInCache().isEmpty());
    }

    @Test
    public void theLocationCityLeadsTheFollowedCitiesThatTheServicesReadUntilAccountDeletionClearsThem() throws Exception {
        Result widget = new Result();
        // The widget load returns only live weather and air quality, so await waits for two beans
        // instead of ten.
        CityHelper.getInstance().loadDataForWidget("杭州市", widget);
        await(widget, 2);
        assertEquals(2, widget.beans.size());
        assertTrue(widget.beans.containsKey(NewLiveWeatherBean.class));
        assertTrue(widget.beans.containsKey(AirQualityBean.class));

        CityHelper.getInstance().setLocationCity("北京");
        assertFalse(load("北京").failed);
        // Re-initialising from stored data shows what persisted: the location city, and a cache
        // order with it first even though it was loaded second.
        CityHelper.getInstance().init(app);
        assertEquals("北京", CityHelper.getInstance().getLocationCity());
        assertEquals(Arrays.asList("北京", "杭州市"), CityHelper.getInstance().getCitysInCache());
        // ServiceUtils must read the live weather of the location city, which is what the services
        // show.
        assertEquals("北京", ServiceUtils.getLiveWeatherBean(app).getData().getCity().getSecondaryname());

        // what LogoutActivity writes when the account is deleted
        ToolUtil.saveData(app, "citys", "citys", "");
        ToolUtil.saveData(app, "time", "time", "");
        ToolUtil.saveData(app, "location_city", "location_city", "");
        // Init after blanking the three stored entries must give no location city, an empty cache
        // list, and time 0 for a city loaded earlier.
        CityHelper.getInstance().init(app);
        assertNull(CityHelper.getInstance().getLocationCity());
        assertTrue(CityHelper.getInstance().getCitysInCache().isEmpty());
        assertEquals(0, CityHelper.getInstance().getTime("北京"));
    }
}
