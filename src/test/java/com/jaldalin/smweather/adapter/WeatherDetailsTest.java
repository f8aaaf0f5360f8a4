/*
 * Drives the followed city's page in MainActivity through its detail screens, charts, alert tags,
 * voice report and posters. Each test checks a screen against the weather answers stored under 杭州市
 * or against an answer WeatherServer computes for a chosen day. Before and after each test the
 * static singletons are reset, then the city is followed, main is opened, and row waits until the
 * page's weather has arrived. Each tap's result is then opened by open or start from the next
 * started intent, with idle running the main looper against real time. paths records what a view
 * draws, so line geometry can be checked without reading pixels.
 */
package com.jaldalin.smweather.adapter;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.weather.AirQualityActivity;
import com.jaldalin.smweather.adapter.city.CityPageAdapter;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.AlertBean;
import com.jaldalin.smweather.fragment.WeatherFragment;
import com.jaldalin.smweather.utils.AppHelper;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.DateUtils;
import com.jaldalin.smweather.utils.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.AlertDialog;
import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import com.blankj.utilcode.util.SPUtils;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;
import com.jaldalin.smweather.activity.epidemic.EpidemicActivity;
import com.jaldalin.smweather.activity.weather.DailyWeatherDelActivity;
import com.jaldalin.smweather.activity.weather.ShareActivity;
import com.jaldalin.smweather.activity.weather.ShortReportActivity;
import com.jaldalin.smweather.activity.weather.WordReportShareActivity;
import com.jaldalin.smweather.activity.weather.life.CalendarActivity;
import com.jaldalin.smweather.db.DBRepository;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.dialog.LifeLevelDialog;
import com.jaldalin.smweather.dialog.PunchDialog;
import com.jaldalin.smweather.service.AlertService;
import com.jaldalin.smweather.utils.PhotoUtils;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.snmi.baselibrary.bean.User;
import com.jaldalin.smweather.WeatherServerRule;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.Predicate;
import static org.junit.Assert.assertFalse;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.view.DailyWeatherView;
import com.jaldalin.smweather.view.HourlyWeatherView;
import java.util.Set;
import java.util.TreeSet;

import weatherserver.WeatherServer;

/**
 * The city page's detail screens and actions, opened as a user does from the page of the followed
 * city 杭州 with the weather-server stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherDetailsTest {
    /**
     * Both the followed city and the key under which each kind of answer is stored with ToolUtil.
     */
    private static final String CITY = "杭州市";

    private Application app;
    /**
     * Opened afresh for each test once the city is followed.
     */
    private MainActivity main;

    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    /**
     * Runs both before and after each test, so statics that outlive the Application carry nothing
     * from an earlier test or another class into this one.
     */
    @Before
    @After
    public void forgetOtherTests() {
        User.USER = null;
        // utilcode keeps the preferences of the first application it saw
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
        // With the default bus cleared, the next EventBus.getDefault builds a new one with no
        // subscribers left from an earlier screen.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AppHelper.class, "sHelper", null);
    }

    @Before
    public void follow杭州() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The followed list is stored before main is built, so the page opens on 杭州市.
        ToolUtil.saveData(app, "citys", "citys", CITY);
        // today's report was read out already: the page does not start it by itself half a second
        // on, a time that waiting for the weather in real time reaches sooner on a slower machine
        SPUtils.getInstance().put("shortcut_voice_auto" + DateUtils.formatDate(app, System.currentTimeMillis(), "yyyyMMdd"), false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the first row, by which time every kind of answer has arrived and a test may
        // overwrite one safely.
        row(0);
    }

    @Test
    public void airQualityOnAPollutedDayShowsTheValuesAndTheAdvice() throws Exception {
        // the server's answers for a day whose AQI is lightly polluted
        String[] polluted = firstDay("aqi", aqi -> {
            int value = new Gson().fromJson(aqi, AQIForecastBean.class).getData().getAqiForecast().get(1).getValue();
            return value > 100 && value <= 150;
        });
        // Stored before the tap, so the air screen reads this answer.
        ToolUtil.saveData(app, CITY, "aqi", polluted[1]);
        // The live answer comes from the same day as the AQI answer, so the two agree.
        String live = WeatherServer.answer("live", CITY, polluted[0], 12);
        ToolUtil.saveData(app, CITY, "live", live);
        row(0).findViewById(R.id.text_air).performClick();
        AirQualityActivity air = start(AirQualityActivity.class);

        JSONArray days = forecast(polluted[1]);
        // The screen shows forecast entry 1 as the value, and its label and advice are the ones
        // given for that range.
        assertEquals(days.getJSONObject(1).getString("value"), text(air, R.id.tv_value));
        assertEquals("轻度", text(air, R.id.tv_air_info));
        assertEquals(new JSONObject(live).getJSONObject("data").getJSONObject("condition").getString("temp") + "°", text(air, R.id.tv_tp));
        assertEquals("今天的空气质量不佳，不宜开窗通风哦~", text(air, R.id.tv_suggetion));
        List<Entry> points = points(air, R.id.chart_air_5day);
        assertEquals(5, points.size());
        // The five chart points end at forecast entry 5.
        assertEquals(days.getJSONObject(5).getInt("value"), points.get(4).getY(), 0);
    }

    @Test
    public void theNextHourShowsSixRainPointsTenMinutesApart() throws Exception {
        row(0).findViewById(R.id.rl_short_report).performClick();
        ShortReportActivity rain = start(ShortReportActivity.class);

        JSONObject sfc = new JSONObject(ToolUtil.getData(app, CITY, "shortforecast", "")).getJSONObject("data").getJSONObject("sfc");
        List<Entry> points = points(rain, R.id.chart_short_report);
        assertEquals(6, points.size());
        for (int i = 0; i < 6; i++) {
            // Point i must equal percent entry 10 times i, so the six points come from entries 0,
            // 10, up to 50.
            assertEquals(sfc.getJSONArray("percent").getJSONObject(10 * i).getDouble("percent"), points.get(i).getY(), 1e-6);
        }
        // The banner is chosen from the server text: one that says 不会下雨 must give the no-rain
        // line, and any other the rain line.
        String banner = sfc.getString("banner").contains("不会下雨") ? "未来一小时内无雨" : "未来一小时有雨";
        assertTrue(text(rain, R.id.tv_top).startsWith(banner));
    }

    @Test
    public void aTapOnTheFifteenDayChartOpensTodayWithItsArcsMoonAndAlmanac() throws Exception {
        View chart = row(1).findViewById(R.id.daily_weather_view);
        // Draws the chart once at its laid-out size before it is touched.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // The width is divided as ints, so an 800 px chart gives columns of 53 px, and 1.5
        // columns, x 79.5, is the middle of the second column, today.
        float column = chart.getWidth() / 15;
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, column * 1.5f, 50, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, column * 1.5f, 50, 0));
        DailyWeatherDelActivity detail = start(DailyWeatherDelActivity.class);

        JSONArray days = new JSONObject(ToolUtil.getData(app, CITY, "daily", "")).getJSONObject("data").getJSONArray("forecast");
        TabLayout tabs = detail.findViewById(R.id.date_seletor);
        // One tab per forecast day, at least fifteen of them.
        assertEquals(days.length(), tabs.getTabCount());
        assertTrue(days.length() >= 15);
        assertEquals("今天", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text_weekly)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.daily_del_container);
        // The pager opens on item 1, the day of the tapped second column, whose tab reads 今天.
        assertEquals(1, pager.getCurrentItem());
        View today = currentDay(detail, pager);
        JSONObject day = days.getJSONObject(1);
        assertEquals(day.getString("tempDay") + "°/" + day.getString("tempNight") + "°", text(today, R.id.daily_del_tmp_text));
        View sun = today.findViewById(R.id.sun);
        // The sun and moon arcs keep their rise times in fields read by reflection; a positive
        // interval means the arc has a span to draw.
        assertEquals(day.getString("sunrise"), ReflectionHelpers.getField(sun, "mRiseDateStr"));
        assertTrue((long) ReflectionHelpers.getField(sun, "mIntervalTime") > 0);
        assertEquals(day.getString("moonrise"), ReflectionHelpers.getField(today.findViewById(R.id.moon), "mRiseDateStr"));
        assertEquals(WeatherUtil.getMoonPhase(day.getString("moonphase")), text(today, R.id.moon_text));
        assertFalse(text(today, R.id.moon_text).isEmpty());
        assertNotNull(((ImageView) today.findViewById(R.id.moon_img)).getDrawable());
        // Entry 1 of the almanac list belongs to the day shown, in the same way as forecast entry
        // 1.
        JSONObject almanac = new JSONObject(ToolUtil.getData(app, CITY, "hl", "")).getJSONArray("results")
                .getJSONObject(0).getJSONArray("chinese_calendar").getJSONObject(1);
        assertEquals(almanac.getString("lunar_day"), text(today, R.id.hl_day));
        assertEquals("农历" + almanac.getString("ganzhi_year") + almanac.getString("ganzhi_month") + almanac.getString("ganzhi_day"),
                text(today, R.id.hl_text));
    }

    @Test
    public void theLifeGridOpensTheAlmanacAndAnIndexDetail() throws Exception {
        RecyclerView grid = row(1).findViewById(R.id.life_level_container);
        grid.getChildAt(0).performClick();
        CalendarActivity calendar = start(CalendarActivity.class);
        // The first grid cell opens CalendarActivity with its fragment tagged "item" shown.
        assertTrue(calendar.getSupportFragmentManager().findFragmentByTag("item").getView().isShown());

        View cell = grid.getChildAt(1);
        cell.performClick();
        // Idles for 20 ms so the dialog posted by the click is showing.
        idle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LifeLevelDialog && dialog.isShowing());
        // The dialog repeats the tapped cell's brief and names the city.
        assertEquals(text(cell, R.id.item_life_brief), text(dialog.getWindow().getDecorView(), R.id.brief));
        assertEquals(CITY, text(dialog.getWindow().getDecorView(), R.id.tv_life_location));
        assertFalse(text(dialog.getWindow().getDecorView(), R.id.tv_life_detail).isEmpty());
    }

    @Test
    public void anAlertShowsItsTagItsDialogAndANotificationOfEachNewTitle() throws Exception {
        // Takes every service already started off the queue, so the later read sees only the one
        // this alert starts; the loop body is empty because the read itself removes the entry.
        while (shadowOf(app).getNextStartedService() != null) {
            // the alerts of today's page
        }
        // Finds the first day whose alert answer has a title, that is, at least one alert.
        String[] day = firstDay("alert", alert -> alert.contains("title"));
        JSONObject first = new JSONObject(day[1]).getJSONObject("data").getJSONArray("alert").getJSONObject(0);
        // The alert bean is handed straight to the page, so no stored answer is needed.
        page().showWeatherView(new Gson().fromJson(day[1], AlertBean.class));
        ViewGroup tags = row(0).findViewById(R.id.weather_alert_space);
        // One tag per alert, and the first tag reads the alert's name followed by 预警.
        assertEquals(new JSONObject(day[1]).getJSONObject("data").getJSONArray("alert").length(), tags.getChildCount());
        assertEquals(first.getString("name") + "预警", text(tags.getChildAt(0), R.id.alert_title));
        tags.getChildAt(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(first.getString("title"), shadowOf(dialog).getTitle().toString());
        assertEquals(first.getString("content"), shadowOf(dialog).getMessage().toString());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlertService.class.getName(), started.getComponent().getClassName());
        // Starts the alert service from the intent the page started, with start id 1, then again
        // with start id 2.
        ServiceController<AlertService> service = Robolectric.buildService(AlertService.class, started).create().startCommand(0, 1);
        String shown = shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT);
        // The foreground notification text is the stored alertName, so changing that preference
        // and starting again must update the text.
        assertEquals(SPUtils.getInstance().getString("alertName"), shown);
        SPUtils.getInstance().put("alertName", "杭州市气象台发布大风蓝色预警");
        service.startCommand(0, 2);
        assertEquals("杭州市气象台发布大风蓝色预警",
                shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theVoiceButtonSpeaksTheReportAndASecondTapStopsIt() throws Exception {
        View voice = row(0).findViewById(R.id.rl_voice);
        voice.performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's initialisation is completed by hand with SUCCESS, after which the page
        // speaks.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Builds the expected report from the same stored kinds the page reads: live, airqu,
        // carlimit and daily; the report is the failure message, so a mismatch shows it.
        String report = ToolUtil.getVoiceText(CITY, ToolUtil.getData(app, CITY, "live", ""), ToolUtil.getData(app, CITY, "airqu", ""),
                ToolUtil.getData(app, CITY, "carlimit", ""), ToolUtil.getData(app, CITY, "daily", ""));
        assertTrue(report, report.contains("小懒为您播报天气"));
        assertEquals(report, shadowOf(tts).getLastSpokenText());
        // A second tap on the same button must stop the speech.
        voice.performClick();
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void theTextPosterShowsTheReportSavesItToTheAlbumAndTakesTheCityPicked() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two cities are followed, joined by "_", and CityHelper reads the list again so the
        // poster's city list holds both.
        ToolUtil.saveData(app, "citys", "citys", CITY + "_北京市");
        CityHelper.getInstance().init(app);
        row(0).findViewById(R.id.rl_word).performClick();
        WordReportShareActivity poster = start(WordReportShareActivity.class);
        assertEquals(CITY, text(poster, R.id.tv_location));
        String report = text(poster, R.id.et_share_info);
        assertTrue(report, report.contains("[气温]") && report.contains("[空气质量]"));

        poster.findViewById(R.id.ll_share_save).performClick();
        // The last file handed to the media scanner must lie in the folder that getSharePath
        // points into and must not be empty.
        File saved = scanned();
        assertTrue(saved.getPath(), saved.getPath().startsWith(new File(PhotoUtils.getSharePath(poster, PhotoUtils.savefileName, "x")).getParent()));
        assertTrue(saved.length() > 0);

        ((RecyclerView) poster.findViewById(R.id.city_list)).getChildAt(1).performClick();
        assertEquals("北京市", text(poster, R.id.tv_location));
    }

    @Test
    public void twoAlertsShowTwoTagsEachWrappingItsLabelOnItsColour() throws Exception {
        // Finds a day with exactly two alerts.
        String[] day = firstDay("alert", alert -> new Gson().fromJson(alert, AlertBean.class).getData().getAlert().size() == 2);
        JSONObject second = new JSONObject(day[1]).getJSONObject("data").getJSONArray("alert").getJSONObject(1);
        page().showWeatherView(new Gson().fromJson(day[1], AlertBean.class));
        ViewGroup tags = row(0).findViewById(R.id.weather_alert_space);
        assertEquals(2, tags.getChildCount());
        for (int i = 0; i < 2; i++) {
            View tag = tags.getChildAt(i);
            View label = tag.findViewById(R.id.alert_title);
            assertNotNull(tag.getBackground());
            // Each tag must be narrower than half the space so two fit side by side, and its label
            // must lie within the tag's bounds.
            assertTrue(label.getWidth() > 0 && tag.getWidth() < tags.getWidth() / 2);
            assertTrue(label.getRight() <= tag.getWidth() && label.getBottom() <= tag.getHeight());
        }
        tags.getChildAt(1).performClick();
        assertEquals(second.getString("title"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePicturePosterSavesThePageOnScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_home_share).performClick();
        ShareActivity share = start(ShareActivity.class);
        ViewPager pages = share.findViewById(R.id.view_pager);
        share.findViewById(R.id.ll_share_save).performClick();
        layout(share);
        // Moving to item 4 and back to 2 builds pages the pager then drops.
        pages.setCurrentItem(4, false);
        pages.setCurrentItem(2, false);
        layout(share);
        // pages 1 to 3, once each: the pages swiped away are let go
        assertEquals(3, pages.getChildCount());
        share.findViewById(R.id.ll_share_save).performClick();

        // The page shown is drawn over white into a bitmap of its own size, and the saved file
        // must decode to exactly those pixels.
        View shown = currentDay(share, pages).findViewById(R.id.rl_share_view);
        Bitmap screen = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        shown.draw(canvas);
        // The last scanned file is the one from the second save.
        byte[] saved = Files.readAllBytes(scanned().toPath());
        assertTrue(BitmapFactory.decodeByteArray(saved, 0, saved.length).sameAs(screen));
    }

    @Test
    public void thePicturePosterSharesTheCityAndTheFirstShareGivesTenCoins() throws Exception {
        // Opens the database and clears the GreenDaoHelper singleton so it opens again against
        // this app, and a user is set so the share earns the reward.
        DBRepository.initDatabase(app);
        ReflectionHelpers.setStaticField(GreenDaoHelper.class, "sInstance", null);
        User.USER = new User("小明");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_home_share).performClick();
        ActivityController<ShareActivity> share = open(ShareActivity.class);
        ViewPager pages = share.get().findViewById(R.id.view_pager);
        View page = pages.getChildAt(0);
        assertEquals(CITY, text(page, R.id.tv_location));
        // The poster's temperature equals the one on the page's first row.
        assertEquals(text(row(0), R.id.text_temperature), text(page, R.id.tv_tp));

        share.get().findViewById(R.id.ll_share_friends).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The sent intent may come wrapped in a chooser, in which case the image intent is the one
        // carried in EXTRA_INTENT.
        Intent image = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
        assertEquals(Intent.ACTION_SEND, image.getAction());
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));
        // Pausing and resuming stands for coming back from the share target; after that the first
        // share must add 10 gold and show the punch dialog.
        share.pause().resume();
        idle(20);
        assertEquals(10, DBUtils.getTotalGold());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PunchDialog);
    }

    @Test
    public void theEpidemicEntryOpensItsPage() throws Exception {
        row(0).findViewById(R.id.rl_epidemic).performClick();
        assertEquals("疫情动态", text(start(EpidemicActivity.class), R.id.tv_center));
    }

    @Test
    public void shortOrMissingDataLeavesEachScreenStanding() throws Exception {
        // Shortens the stored answers: one AQI day, one rain percent and one daily forecast day;
        // each screen must still open with empty values or empty charts.
        ToolUtil.saveData(app, CITY, "aqi", "{\"data\":{\"aqiForecast\":[{\"date\":\"2026-01-01\",\"value\":120}]}}");
        ToolUtil.saveData(app, CITY, "shortforecast", "{\"data\":{\"sfc\":{\"banner\":\"未来两小时不会下雨\",\"percent\":[{\"percent\":0.5}]}}}");
        String live = ToolUtil.getData(app, CITY, "live", "");
        String today = new JSONObject(ToolUtil.getData(app, CITY, "daily", "")).getJSONObject("data").getJSONArray("forecast").getJSONObject(0).toString();
        ToolUtil.saveData(app, CITY, "daily", "{\"data\":{\"forecast\":[" + today + "]}}");

        row(0).findViewById(R.id.text_air).performClick();
        AirQualityActivity air = start(AirQualityActivity.class);
        assertEquals(CITY, text(air, R.id.tv_location));
        assertEquals("", text(air, R.id.tv_value));
        // A single AQI entry leaves the value empty and the five-day chart without points.
        assertTrue(points(air, R.id.chart_air_5day).isEmpty());

        row(0).findViewById(R.id.rl_short_report).performClick();
        ShortReportActivity rain = start(ShortReportActivity.class);
        assertTrue(rain.findViewById(R.id.chart_short_report).isShown());
        // The rain chart stays visible, but one percent entry gives no points.
        assertTrue(points(rain, R.id.chart_short_report).isEmpty());

        row(0).findViewById(R.id.rl_voice).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(ToolUtil.getVoiceText(CITY, live, ToolUtil.getData(app, CITY, "airqu", ""), ToolUtil.getData(app, CITY, "carlimit", ""),
                ToolUtil.getData(app, CITY, "daily", "")), shadowOf(tts).getLastSpokenText());
        // With that data the spoken report, matching getVoiceText, has no temperature, and the
        // poster text has no [气温].
        assertFalse(shadowOf(tts).getLastSpokenText().contains("气温"));
        row(0).findViewById(R.id.rl_word).performClick();
        assertFalse(text(start(WordReportShareActivity.class), R.id.et_share_info).contains("[气温]"));

        while (shadowOf(app).getNextStartedService() != null) {
            // the alerts of today's page
        }
        // An empty alert list gives no tags, and no alert service is started.
        page().showWeatherView(new Gson().fromJson("{\"data\":{\"alert\":[]}}", AlertBean.class));
        assertEquals(0, ((ViewGroup) row(0).findViewById(R.id.weather_alert_space)).getChildCount());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHourlyLineGoesOnPastTheLastHourAndAnAnswerWithoutHoursDrawsNone() throws Exception {
        HourlyWeatherView hourly = row(1).findViewById(R.id.hourly_view);
        JSONObject answer = new JSONObject(ToolUtil.getData(app, CITY, "hourly", ""));
        JSONArray hours = new JSONArray();
        // Only the first four hours are kept, with temperatures set so the highest is 25 and the
        // lowest 20.
        int[] temps = {25, 20, 23, 22};
        for (int i = 0; i < temps.length; i++) {
            hours.put(answer.getJSONObject("data").getJSONArray("hourly").getJSONObject(i).put("temp", String.valueOf(temps[i])));
        }
        answer.getJSONObject("data").put("hourly", hours);
        hourly.setData(new Gson().fromJson(answer.toString(), NewHourlyWeatherBean.class));
        float[] end = new float[2];
        // The first path drawn is the temperature line; getPosTan at its full length gives its end
        // point, whose y is checked.
        PathMeasure line = new PathMeasure(paths(hourly, null).get(0), false);
        line.getPosTan(line.getLength(), end, new float[2]);
        float top = ReflectionHelpers.getField(hourly, "mHighTmpPos");
        float bottom = ReflectionHelpers.getField(hourly, "mLowTmpPos");
        // from 23° to 22° it goes on to 21°, four fifths down from 25° to 20°
        assertEquals(top + (bottom - top) * 4 / 5, end[1], 0.01);

        // An answer with no hourly array must draw no path at all.
        hourly.setData(new Gson().fromJson("{\"data\":{}}", NewHourlyWeatherBean.class));
        assertTrue(paths(hourly, null).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFifteenDayHighLineEndsLevelAfterTwoEqualHighs() throws Exception {
        DailyWeatherView daily = row(1).findViewById(R.id.daily_weather_view);
        JSONObject answer = new JSONObject(ToolUtil.getData(app, CITY, "daily", ""));
        JSONArray days = answer.getJSONObject("data").getJSONArray("forecast");
        // The last two days are both set to 30.
        days.getJSONObject(days.length() - 2).put("tempDay", "30");
        days.getJSONObject(days.length() - 1).put("tempDay", "30");
        daily.setData(new Gson().fromJson(answer.toString(), NewDailyWeatherBean.class));
        // Only the paths drawn with the high-temperature paint, read by reflection, are kept, and
        // the last one is checked.
        List<Path> high = paths(daily, ReflectionHelpers.getField(daily, "mHighTmpPaint"));
        float[] tangent = new float[2];
        PathMeasure line = new PathMeasure(high.get(high.size() - 1), false);
        line.getPosTan(line.getLength(), new float[2], tangent);
        // A tangent with no vertical part at the end means the line ends level.
        assertEquals(0, tangent[1], 1e-3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLifeGridWithAPartRowDrawsItsLineBetweenTheRows() throws Exception {
        RecyclerView grid = row(1).findViewById(R.id.life_level_container);
        JSONObject answer = new JSONObject(ToolUtil.getData(app, CITY, "life", ""));
        JSONArray indices = answer.getJSONObject("data").getJSONObject("liveIndex").getJSONArray("content");
        // Keeps the first four life indices, so the last row of the grid is only partly filled.
        while (indices.length() > 4) {
            indices.remove(4);
        }
        grid.setAdapter(new LifeLevelAdapter(main, new Gson().fromJson(answer.toString(), NewLifeBean.class), CITY));
        layout(main);
        Set<Float> across = new TreeSet<>();
        for (Path path : paths(grid, null)) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            // Paths with zero height are horizontal lines; the set keeps their distinct y values.
            if (bounds.height() == 0) {
                across.add(bounds.top);
            }
        }
        assertEquals(5, grid.getChildCount());
        // The grid must have five children, and every horizontal line must lie at the top of the
        // fifth child, the single line between the rows.
        assertEquals(Collections.singleton((float) grid.getChildAt(4).getTop()), across);
    }

    /** The paths the view draws (with the paint, when one is given), each as it was when drawn. */
    private static List<Path> paths(View view, Paint paint) {
        // Each path is copied when it is drawn, because the view may reset and reuse the same Path
        // object for its next line.
        List<Path> drawn = new ArrayList<>();
        // The overriding drawPath does not call the base method, so paths are only recorded, while
        // every other draw call goes to the bitmap as usual.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint with) {
                // The paint is compared by identity, so only the view's own paint object matches.
                if (paint == null || with == paint) {
                    drawn.add(new Path(path));
                }
            }
        });
        return drawn;
    }

    /** The file of the last image handed to the media scanner. */
    private File scanned() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Searches from the newest broadcast backwards, so the latest save wins.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.get(i).getAction())) {
                return new File(sent.get(i).getData().getPath());
            }
        }
        throw new AssertionError("nothing saved");
    }

    private static View currentDay(Activity activity, ViewPager pager) {
        layout(activity);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The child whose left edge meets the pager's scroll position is the page shown;
            // children are not kept in item order.
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static JSONArray forecast(String aqi) throws Exception {
        return new JSONObject(aqi).getJSONObject("data").getJSONArray("aqiForecast");
    }

    /**
     * The row of the current city page at the position, laid out, once its weather has come, all
     * of it: a kind still on its way would overwrite what a test stores in its place.
     */
    private View row(int position) throws Exception {
        View[] row = new View[1];
        // Repeats until the current page has a non-empty temperature, then scrolls to the row and
        // lays out again so its holder is bound; the wait ends once the holder exists and the app
        // has settled.
        waitFor(() -> {
            layout(main);
            ViewPager pager = main.findViewById(R.id.weather_contianer);
            View page = ((CityPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            if (page != null) {
                RecyclerView list = page.findViewById(R.id.weather_fragment);
                TextView temp = page.findViewById(R.id.text_temperature);
                if (temp != null && temp.length() > 0) {
                    list.scrollToPosition(position);
                    layout(main);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    // The row is passed out through an array, because the lambda cannot assign a
                    // local variable.
                    row[0] = holder == null ? null : holder.itemView;
                    return holder != null && AppUi.settled();
                }
            }
            return false;
        });
        return row[0];
    }

    private WeatherFragment page() {
        ViewPager pager = main.findViewById(R.id.weather_contianer);
        return (WeatherFragment) ((CityPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The screen the last tap started, created as the platform would. */
    private <T extends Activity> T start(Class<T> type) throws Exception {
        return open(type).get();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
        // Idles before reading the intent, so starts posted by the tap are recorded, and idles
        // again after setup so the screen's posted work has run.
        idle(20);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        layout(controller.get());
        idle(20);
        return controller;
    }

    /** The first day from 2026 on whose answer of the kind passes the test, and that answer. */
    private static String[] firstDay(String kind, Predicate<String> test) {
        // Scans day by day over two years, so each test gets the same day for the same condition
        // and fails if none matches.
        for (LocalDate d = LocalDate.of(2026, 1, 1); d.getYear() < 2028; d = d.plusDays(1)) {
            String answer = WeatherServer.answer(kind, CITY, d.toString(), 12);
            if (test.test(answer)) {
                return new String[]{d.toString(), answer};
            }
        }
        throw new AssertionError("no such day");
    }

    private static List<Entry> points(Activity activity, int chart) {
        LineData data = ((LineChart) activity.findViewById(chart)).getData();
        // A chart with no data gives an empty list, for the short-data test.
        return data == null ? Collections.emptyList() : data.getDataSetByIndex(0).getValues();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Loops at least once: it idles the main looper and sleeps 10 ms until the time has passed, so
     * results posted by other threads are run; idle(20) makes about two or three rounds.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Lays out the window at 800 by 1600, so views have sizes and lists bind their rows.
     */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 1600);
    }
}
