/*
 * Robolectric tests that drive the home tab through its real screens: splash, main, city list,
 * search and locating. They check the pager, the toolbar and the stored city list. Each test seeds
 * state through ToolUtil or CityHelper, then builds activities in the order the app starts them,
 * taking each screen's intent from the shadow application with next(). The helpers idle, layout
 * and currentPage pump the main looper and measure windows until rows exist and pages show their
 * weather. setUp feeds a GPS fix, and the AddressGeocoder shadow decides which address that fix
 * resolves to.
 */
package com.jaldalin.smweather.fragment;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.activity.city.CityActivity;
import com.jaldalin.smweather.activity.city.SearchCityActivity;
import com.jaldalin.smweather.activity.location.LocationActivity;
import com.jaldalin.smweather.adapter.city.CityPageAdapter;
import com.jaldalin.smweather.location.BDLocationService;
import com.jaldalin.smweather.utils.AppHelper;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.view.DelDot;
import com.jaldalin.smweather.view.NIUToolbar;
import com.jaldalin.smweather.view.SwipeItemLayout;
import com.jaldalin.smweather.WeatherServerRule;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import weatherserver.WeatherServer;

/**
 * The home tab's jobs as a user meets them, with the weather-server stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.AddressGeocoder.class)
public class HomeFragmentTest {

    /** The device's geocoder: the address it knows for every place, or none. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Shared by every Geocoder in the process, so setUp puts it back to null and a test that
         * sets no address gets an empty result.
         */
        static Address address;

        /**
         * Ignores the coordinates and maxResults: null gives an empty list, anything else a
         * one-element list, so every lookup in a test returns the same address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? new ArrayList<>() : Collections.singletonList(address);
        }
    }

    /**
     * Set in setUp from the running test's application; next() reads its shadow for started
     * intents.
     */
    private Application app;

    /**
     * One rule for the whole class; aPageWhoseWeatherCannotBeFetchedSaysSo redirects the
     * weather.server.port property for its own run and puts it back.
     */
    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    /**
     * The location client, the event bus and the count of started screens are made once a
     * process, but each test has its own application: no test sees another's client or screens.
     */
    @Before
    @After
    public void forgetOtherTests() {
        // The field names must match the private statics exactly; ReflectionHelpers throws when a
        // field is missing, so a renamed field fails every test before its body runs.
        ReflectionHelpers.setStaticField(BDLocationService.class, "client", null);
        // With defaultInstance null, the next EventBus.getDefault() creates a new bus, so
        // subscribers registered in an earlier test are gone.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(AppHelper.class, "sHelper", null);
    }

    /** No page's weather request outlives its test. */
    @After
    public void waitForTheWeather() throws InterruptedException {
        // JUnit gives no fixed order between the two @After methods, so this wait may run before
        // or after the statics are cleared.
        waitFor(AppUi::settled);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this reset, an address set by an earlier test would still answer lookups in this
        // one.
        AddressGeocoder.address = null;
        // Both coarse and fine location are granted on the shadow application, so a check of
        // either returns granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix's time is set to now so it reads as current. Its coordinates only reach the
        // shadow LocationManager, because the geocoder shadow ignores them.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void aNewUserLocatesTheCityAndTheHomeTabShowsItsWeatherFromTheServer() throws Exception {
        // The locality is expected to become the location city and the page title, and the
        // sub-locality to be stored under "locationDistrict".
        Address address = new Address(Locale.CHINA);
        address.setLocality("北京");
        address.setSubLocality("东城区");
        address.setThoroughfare("长安街");
        AddressGeocoder.address = address;

        // The splash screen runs first so that the next started intent is MainActivity's, and
        // MainActivity is then built from that intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        // idle(300) pumps the main looper for about 300 ms of wall time, letting MainActivity,
        // with no city yet, start the search screen whose intent next() returns.
        idle(300);
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, next()).setup().get();
        RecyclerView hot = search.findViewById(R.id.hot_citys);
        // A RecyclerView has no child rows until it is measured and laid out, so the first
        // hot-city cell only exists after this.
        layout(search);
        hot.getChildAt(0).performClick();
        // Tapping the hot cell started LocationActivity; building it from that intent runs the
        // locating flow.
        Robolectric.buildActivity(LocationActivity.class, next()).setup();
        idle(300);
        // idleFor moves the looper clock 1100 ms ahead, so posts delayed up to that time run on
        // the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        View page = currentPage(main);
        ViewPager pager = main.findViewById(R.id.weather_contianer);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("北京", text(main.getWindow().getDecorView(), R.id.toolbar_title));
        // what the server computes for the date and hour the page asked for
        String asked = new JSONObject(ToolUtil.getData(app, "北京", "live", "")).getJSONObject("data")
                .getJSONObject("condition").getString("updatetime");
        // If updatetime reads as a ten-character date, a space and a two-digit hour,
        // substring(0,10) takes the date and substring(11,13) the hour. WeatherServer.answer then
        // recomputes the reply the page received for that date and hour.
        JSONObject server = new JSONObject(WeatherServer.answer("live", "北京", asked.substring(0, 10),
                Integer.parseInt(asked.substring(11, 13)))).getJSONObject("data").getJSONObject("condition");
        // The page shows the server's temp with a degree sign appended.
        assertEquals(server.getString("temp") + "°", text(page, R.id.text_temperature));
        assertEquals(server.getString("condition"), text(page, R.id.text_temperature_des));
        assertEquals("北京", CityHelper.getInstance().getLocationCity());
        assertEquals("东城区", SPUtils.getInstance().getString("locationDistrict"));
    }

    @Test
    public void searching杭州FromTheCityListAddsItsPageAndMovesToIt() throws Exception {
        // A location city is set first, so MainActivity opens with a Beijing page and does not
        // start searching.
        CityHelper.getInstance().setLocationCity("北京");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the Beijing page's weather, so its request is not still running while the city
        // flow goes on.
        currentPage(main);
        main.findViewById(R.id.ll_home_addcity).performClick();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, next()).setup().get();
        cities.findViewById(R.id.add_city_txt).performClick();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, next()).setup().get();
        ((EditText) search.findViewById(R.id.search_city_edit)).setText("杭州");
        // Typing the query fills the results list; layout then turns its items into child rows
        // that can be clicked.
        layout(search);
        RecyclerView results = search.findViewById(R.id.search_city_list);
        assertEquals(1, results.getAdapter().getItemCount());
        // The single match is tapped; the pager then has a second page and shows it.
        results.getChildAt(0).performClick();

        ViewPager pager = main.findViewById(R.id.weather_contianer);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("杭州市", text(main.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_pager_num)).getChildCount());
        // Cities are stored joined by underscores, with the located city first and the new one
        // appended.
        assertEquals("北京_杭州市", ToolUtil.getData(app, "citys", "citys", ""));
        // Waits for the new page's weather before the cached live data for that city is read.
        currentPage(main);
        assertTrue(ToolUtil.getData(app, "杭州市", "live", "").contains("杭州市"));
    }

    @Test
    public void theCityListShowsBothCitiesDeletesOneAndThePagerFollows() throws Exception {
        CityHelper.getInstance().setLocationCity("北京");
        // Two stored cities with Beijing located, so the list has two rows and the pager two
        // pages.
        ToolUtil.saveData(app, "citys", "citys", "北京_杭州市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page's temperature is kept to compare with the matching row in the city list.
        String temp = text(currentPage(main), R.id.text_temperature);
        main.findViewById(R.id.ll_home_addcity).performClick();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, next()).setup().get();
        layout(cities);
        RecyclerView list = cities.findViewById(R.id.city_list);
        assertEquals(2, list.getChildCount());
        assertEquals("北京", text(list.getChildAt(0), R.id.city_item_name));
        assertEquals(temp, text(list.getChildAt(0), R.id.city_item_temp));
        assertEquals("杭州市", text(list.getChildAt(1), R.id.city_item_name));
        // Tapping the second row's content moves the pager to index 1.
        list.getChildAt(1).findViewById(R.id.city_item_content).performClick();
        ViewPager pager = main.findViewById(R.id.weather_contianer);
        assertEquals(1, pager.getCurrentItem());

        // Edit mode shows the delete dots; the list is laid out again so the rows pick up that
        // state.
        cities.findViewById(R.id.city_edit).performClick();
        layout(cities);
        View dot = list.getChildAt(0).findViewById(R.id.city_item_del_dot);
        // A down at (5,5) and an up 50 ms later form a tap inside the dot, which opens the first
        // row's swipe layout.
        long now = SystemClock.uptimeMillis();
        dot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dot.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(((SwipeItemLayout) list.getChildAt(0)).isOpen());
        list.getChildAt(0).findViewById(R.id.city_item_delete).performClick();
        // Gives the deletion about 100 ms of looper time before the list is measured again.
        idle(100);
        layout(cities);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("杭州市", text(main.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("杭州市", ToolUtil.getData(app, "citys", "citys", ""));
        // Waits for the remaining page's weather to settle; a request still running could add the
        // deleted city back.
        currentPage(main);
        assertEquals(Collections.singletonList("杭州市"), CityHelper.getInstance().getCitysInCache());
    }

    @Test
    public void draggingACityInTheListReordersThePagesAndTheOrderIsKeptButTheLocatedCityStaysFirst() throws Exception {
        CityHelper.getInstance().setLocationCity("北京");
        // Three cities, Beijing located, so Beijing should stay at row 0 while the other two can
        // be swapped.
        ToolUtil.saveData(app, "citys", "citys", "北京_广州市_成都市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        currentPage(main);
        main.findViewById(R.id.ll_home_addcity).performClick();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, next()).setup().get();
        // Edit mode is switched on before layout, so the rows are laid out in their draggable
        // state.
        cities.findViewById(R.id.city_edit).performClick();
        layout(cities);
        RecyclerView list = cities.findViewById(R.id.city_list);
        // Reads the drag callback from the ItemTouchHelper through its private mCallback field;
        // this relies on that helper being the list's first item decoration.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Moving row 1 onto row 0 is refused, so nothing can take the located city's place.
        assertFalse(drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0)));
        // Moving row 2 onto row 1 is accepted, so 成都市 comes before 广州市.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1)));
        // Leaving edit mode and then closing the screen comes before the saved order is asserted.
        cities.findViewById(R.id.city_edit).performClick();
        cities.findViewById(R.id.city_close).performClick();

        assertEquals("北京_成都市_广州市", ToolUtil.getData(app, "citys", "citys", ""));
        // A fresh MainActivity rebuilds its pages from the stored order, so both it and the
        // already-running main are checked.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (MainActivity shown : new MainActivity[]{main, again}) {
            CityPageAdapter pages = (CityPageAdapter) ((ViewPager) shown.findViewById(R.id.weather_contianer)).getAdapter();
            assertEquals("成都市", pages.getItem(1).getArguments().getString("weather_city"));
        }
        again.findViewById(R.id.ll_home_addcity).performClick();
        CityActivity reopened = Robolectric.buildActivity(CityActivity.class, next()).setup().get();
        layout(reopened);
        RecyclerView rows = reopened.findViewById(R.id.city_list);
        assertEquals("北京", text(rows.getChildAt(0), R.id.city_item_name));
        assertEquals("成都市", text(rows.getChildAt(1), R.id.city_item_name));
        assertEquals("广州市", text(rows.getChildAt(2), R.id.city_item_name));
    }

    @Test
    public void aNewCityListGivesThePagesOfThoseCitiesOnly() throws Exception {
        // No location city is set here, so the stored list alone decides the pages.
        ToolUtil.saveData(app, "citys", "citys", "北京_杭州市");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CityPageAdapter pages = (CityPageAdapter) ((ViewPager) main.findViewById(R.id.weather_contianer)).getAdapter();
        // Replacing the list drops both old pages; the single new city becomes page 0.
        pages.setCityList(new ArrayList<>(Collections.singletonList("广州市")));
        assertEquals(1, pages.getCount());
        assertEquals("广州市", pages.getItem(0).getArguments().getString("weather_city"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDeleteDotMeasuresAtZeroWidthAndWiderAgain() {
        // Native graphics mode runs the view's measuring and drawing on real platform graphics.
        DelDot dot = new DelDot(app);
        // Width 0 sits between two non-zero widths, so measuring at zero must not stop the next
        // measure from giving 48.
        for (int width : new int[]{10, 0, 48}) {
            dot.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY));
            assertEquals(width, dot.getMeasuredWidth());
        }
    }

    @Test
    public void theToolbarShowsAndHidesItsProgressBar() {
        NIUToolbar toolbar = new NIUToolbar(app);
        // The home layout is inflated into the toolbar so that it holds the R.id.loading bar.
        LayoutInflater.from(app).inflate(R.layout.fragment_home, toolbar);
        // Inflating into an existing parent does not call that parent's onFinishInflate, so it is
        // called by reflection before the bar is used.
        ReflectionHelpers.callInstanceMethod(toolbar, "onFinishInflate");
        ProgressBar bar = toolbar.findViewById(R.id.loading);
        toolbar.hideProgressBar();
        assertEquals(View.GONE, bar.getVisibility());
        toolbar.showProgressBar();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void anEmptySearchShowsTheHotCitiesWithTheFollowedOnesChosen() throws Exception {
        CityHelper.getInstance().setLocationCity("北京");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        currentPage(main);
        main.findViewById(R.id.ll_home_addcity).performClick();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, next()).setup().get();
        cities.findViewById(R.id.add_city_txt).performClick();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, next()).setup().get();
        EditText edit = search.findViewById(R.id.search_city_edit);
        // Typing and then clearing goes through the text-change handling back to an empty query.
        edit.setText("杭");
        edit.setText("");
        layout(search);
        assertTrue(search.findViewById(R.id.ll_hot_list).isShown());
        assertFalse(search.findViewById(R.id.search_city_list).isShown());
        RecyclerView hot = search.findViewById(R.id.hot_citys);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = hot.getChildAt(i).findViewById(R.id.hot_city_name);
            // A selected cell gets a ✓ suffix, so the expected string shows which hot cities are
            // chosen.
            names.add(name.getText() + (name.isSelected() ? "✓" : ""));
        }
        // The locate entry comes first, followed by the hot cities with only the located Beijing
        // chosen.
        assertEquals("[定位, 北京✓, 上海市, 广州市, 深圳市, 杭州市, 南京市, 武汉市, 成都市, 重庆市, 西安市, 天津市, 苏州市]", names.toString());
    }

    @Test
    public void aLocationWithNoAddressReportsFailureAndAddsNoPage() throws Exception {
        // No address is set, so every geocoder lookup returns an empty list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // Takes the intent MainActivity started, so the later assertNull(next()) checks only what
        // locating starts.
        next();
        LocationActivity locating = Robolectric.buildActivity(LocationActivity.class).setup().get();
        idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertFalse(locating.findViewById(R.id.location_success_viewgp).isShown());
        assertTrue(locating.findViewById(R.id.locationing).isShown());
        // Nothing further is started, and no city is stored or located.
        assertNull(next());
        assertNull(CityHelper.getInstance().getLocationCity());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.weather_contianer)).getAdapter().getCount());
        assertEquals("", ToolUtil.getData(app, "citys", "citys", ""));
    }

    @Test
    public void locatingAFollowedCityMovesItsPageFirst() throws Exception {
        // The city to be located is stored second, so moving it first changes the stored order.
        ToolUtil.saveData(app, "citys", "citys", "杭州市_北京");
        AddressGeocoder.address = new Address(Locale.CHINA);
        AddressGeocoder.address.setLocality("北京");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        currentPage(main);
        Robolectric.buildActivity(LocationActivity.class).setup();
        idle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        ViewPager pager = main.findViewById(R.id.weather_contianer);
        assertEquals(2, pager.getAdapter().getCount());
        // The located city's page is at index 0 and is the one shown, with the location marker
        // visible in the toolbar.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("北京", text(main.getWindow().getDecorView(), R.id.toolbar_title));
        assertTrue(main.findViewById(R.id.toolbar_title_location).isShown());
        // Locating rewrote the stored list with Beijing first.
        assertEquals("北京_杭州市", ToolUtil.getData(app, "citys", "citys", ""));
    }

    @Test
    public void aPageWhoseWeatherCannotBeFetchedSaysSo() throws Exception {
        ToolUtil.saveData(app, "citys", "citys", "杭州市");
        // The old value is kept to be restored in the finally block.
        String port = System.getProperty("weather.server.port");
        // Port 0 binds a free port; try-with-resources closes the socket at once, so that port has
        // no listener and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("weather.server.port", String.valueOf(closed.getLocalPort()));
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TextView loading = main.findViewById(R.id.loading_text);
            // Layout runs on every poll so the loading text's state is read from a measured
            // window.
            waitFor(() -> {
                layout(main);
                return "更新失败".contentEquals(loading.getText());
            });
            assertEquals("更新失败", loading.getText().toString());
            assertTrue(loading.isShown());
            // The failed page shows no temperature.
            assertEquals("", text(pageView(main), R.id.text_temperature));
        } finally {
            System.setProperty("weather.server.port", port);
        }
    }

    /**
     * Each call removes and returns the next intent started on the application, or null when none
     * is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getItem returns the page's fragment; its getView() is null until that fragment has created
     * its view.
     */
    private static View pageView(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.weather_contianer);
        return ((CityPageAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * The current page, once its weather has come, all of it: a city deleted while its weather
     * still comes would be followed again.
     */
    private static View currentPage(MainActivity main) throws InterruptedException {
        // Layout runs on every poll; the wait ends once the page exists, its temperature is shown
        // and not empty, and AppUi.settled() is true.
        waitFor(() -> {
            layout(main);
            View page = pageView(main);
            TextView temp = page == null ? null : page.findViewById(R.id.text_temperature);
            return temp != null && temp.isShown() && temp.length() > 0 && AppUi.settled();
        });
        return pageView(main);
    }

    private static void idle(long millis) throws InterruptedException {
        // Pumps the looper and sleeps 10 ms per round until the wall-clock time has passed, giving
        // background threads time to post results; the loop always runs at least once.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Both specs are EXACTLY, so the decor always measures 800 by 1600, giving RecyclerViews
        // room to create their rows.
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 1600);
    }
}
