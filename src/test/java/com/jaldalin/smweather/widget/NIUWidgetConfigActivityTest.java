/*
 * Places each widget provider the way a launcher would, and checks that the widgets fill with
 * weather from the class rule's server. place reads the provider's XML for its initial layout and
 * configure activity, creates the widget in the shadow AppWidgetManager, and confirms through that
 * screen. waitForWeather polls the widget's texts for a degree sign. background reads which
 * drawable the widget's background image was created from.
 */
package com.jaldalin.smweather.widget;

import static com.jaldalin.smweather.AppUi.waitFor;
import static com.jaldalin.smweather.LocatedUser.idle;
import static com.jaldalin.smweather.LocatedUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.LocatedUser;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.my.WidgetSetActivity;
import com.jaldalin.smweather.service.NIUService;
import com.jaldalin.smweather.WeatherServerRule;

import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocatedUser.CityGeocoder.class)
public class NIUWidgetConfigActivityTest {
    /**
     * The android namespace, needed to read attributes from the widget provider XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    /** No widget's weather request outlives its test. */
    @After
    public void waitForTheWeather() throws InterruptedException {
        waitFor(AppUi::settled);
    }

    @Test
    public void eachWidgetPlacedThroughItsScreenShowsTheWeatherAndTheCentreChangesItsBackground() throws Exception {
        LocatedUser.locate();
        // The four providers are placed in order, so ids[i] belongs to providers.get(i).
        int[] ids = new int[4];
        List<Class<? extends AppWidgetProvider>> providers = List.of(NIUWidgetProvider.class, NIUWidgetProvider1.class, NIUWidgetProvider2.class, NIUWidgetProvider3.class);
        for (int i = 0; i < 4; i++) {
            ids[i] = place(providers.get(i));
            List<String> shown = waitForWeather(ids[i]);
            JSONObject condition = LocatedUser.cachedCondition();
            assertTrue(shown.toString(), shown.containsAll(List.of(LocatedUser.CITY, condition.getString("temp") + "°", condition.getString("condition"))));
        }
        // Before any style is chosen, the fourth widget must show the first 4x2 background.
        assertEquals(R.drawable.bg_wiget_show_4x2_1, background(ids[3]));
        // Clearing earlier started activities makes nextActivity return the one that the widget
        // tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(ids[0]).findViewById(R.id.widget_bg).performClick();
        assertEquals("widget", LocatedUser.nextActivity().getStringExtra("from"));

        WidgetSetActivity centre = Robolectric.buildActivity(WidgetSetActivity.class).setup().get();
        RecyclerView styles = centre.findViewById(R.id.rl_list);
        // Measuring and laying out the list gives it child views; without this, getChildAt(0) has
        // nothing to return.
        styles.measure(0, 0);
        styles.layout(0, 0, 800, 1600);
        styles.getChildAt(0).findViewById(R.id.tv_widget_set).performClick();
        // The new background reaches the widgets asynchronously, so the test waits for both the
        // 4x2 and 4x1 widgets before checking the toast.
        waitFor(() -> background(ids[3]) == R.drawable.bg_wiget_show_4x2_4 && background(ids[2]) == R.drawable.bg_wiget_show_4x1_4);
        assertEquals("切换成功，去桌面看看吧", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.bg_wiget_show_4x2_4, background(ids[3]));
        assertEquals(R.drawable.bg_wiget_show_4x1_4, background(ids[2]));
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(ids[3]);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_city_black).getVisibility());
    }

    @Test
    public void withoutAWidgetIdTheScreenCancels() {
        // Started without a widget id extra, the screen must show an error toast and finish with
        // RESULT_CANCELED.
        Activity screen = Robolectric.buildActivity(NIUWidgetConfigActivity.class).setup().get();
        assertEquals("插件创建出错", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aWidgetPlacedBeforeLocatingShowsTheWeatherAtTheServicesRefresh() throws Exception {
        // The service is created before the user is located, so only its later refresh can fill
        // the widget.
        Robolectric.buildService(NIUService.class).create();
        int id = place(NIUWidgetProvider3.class);
        idle(300);
        // No degree sign anywhere means no temperature is shown while the user is not located.
        assertFalse(String.join("", texts(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id))).contains("°"));
        LocatedUser.locate();
        // Advancing the main looper clock by thirty minutes lets the service's refresh run after
        // locating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(String.join("", waitForWeather(id)).contains("°"));
    }

    /** Places a widget as the home screen does: creates it, then opens the screen that its provider's XML names and adds it. */
    private static int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the provider's receiver meta-data to find its appwidget-provider XML resource.
        int xml = app.getPackageManager().getReceiverInfo(new ComponentName(app, provider), PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser info = app.getResources().getXml(xml);
        // Skips to the root element, whose attributes hold initialLayout and configure.
        while (info.getEventType() != XmlResourceParser.START_TAG) {
            info.next();
        }
        // The shadow creates the widget with the provider's initial layout and returns its new id.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, info.getAttributeResourceValue(ANDROID, "initialLayout", 0));
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, info.getAttributeValue(ANDROID, "configure")).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(configure.getComponent().getClassName()), configure).setup().get();
        screen.findViewById(R.id.widget_btn).performClick();
        System.gc(); // the weather arrives after a collection too
        idle(50);
        // Clicking the confirm button must set RESULT_OK for the widget to count as added.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return id;
    }

    private static List<String> waitForWeather(int id) throws InterruptedException {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // A degree sign in the joined texts shows that a temperature has been filled in.
        waitFor(() -> String.join("", texts(shadowOf(manager).getViewFor(id))).contains("°"));
        return texts(shadowOf(manager).getViewFor(id));
    }

    private static int background(int id) {
        View widget = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id);
        // The resource id the background drawable was created from tells which style the widget
        // shows.
        return shadowOf(((ImageView) widget.findViewById(R.id.widget_bg)).getDrawable()).getCreatedFromResId();
    }
}
