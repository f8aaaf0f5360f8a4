/*
 * Runs one first launch with a fixed window size: the splash screen's next intent builds the main
 * screen, the main screen's next intent builds the city search, the typed city is chosen from the
 * search list, and the test then waits until the home tab shows a degree sign and AppUi.settled
 * finds no background work left. The helpers lay the window out at exactly 800 by 1600 pixels,
 * gather the shown texts depth first in child order, and draw the same layout into a PNG, so the
 * printed texts and the saved pictures match.
 */
package com.jaldalin.smweather;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.activity.city.SearchCityActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the app under Robolectric as a new user would. It starts the
 * weather-server stand-in, launches the launcher, types the city given by -Dcity (default 杭州)
 * into the search that the first launch opens, chooses it, and prints the visible texts of the
 * home and My tabs, saving a picture of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartAppTest {

    /**
     * As a class rule it starts the server and sets the port property once, before the test method
     * builds any activity, and stops it after the whole class.
     */
    @ClassRule
    public static final WeatherServerRule SERVER = new WeatherServerRule();

    @Test
    public void firstLaunchChoosesTheCityAndShowsItsWeather() throws Exception {
        // The same string must later appear among the home tab's texts, so the check passes only
        // for a name the home tab shows exactly as it was typed.
        String city = System.getProperty("city", "杭州");
        // Set before the first screen is built, so every screen finds external storage mounted
        // from its first callback.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The splash screen is built only so it records the intent it starts next.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main screen is built from the splash screen's own intent, so any extras it carries
        // reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Gives the main screen's first launch real time, with the looper drained, to start its
        // next activity.
        idle(500);

        // The activity the main screen started last is built as the city search.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchCityActivity searchActivity = Robolectric.buildActivity(SearchCityActivity.class, search).setup().get();
        ((EditText) searchActivity.findViewById(R.id.search_city_edit)).setText(city);
        RecyclerView results = searchActivity.findViewById(R.id.search_city_list);
        // The list has no child views until the window is measured and laid out, so layout must
        // run before getChildAt(0) or the call returns null.
        layout(searchActivity);
        results.getChildAt(0).performClick();

        // all its weather come, as the stand-in cannot stop while it still answers
        waitFor(() -> visibleTexts(main).contains("°") && AppUi.settled());
        // Read once more after the wait, so the print and the checks below see the state the wait
        // ended on.
        String texts = visibleTexts(main);
        System.out.println("== 首页 ==\n" + texts);
        save(main, "start-home.png");
        // The whole text list is the failure message, so a failed check prints what was on screen.
        assertTrue(texts, texts.contains(city));
        assertTrue(texts, texts.contains("°"));

        // Switches tabs inside the same MainActivity, so no new activity is built.
        main.findViewById(R.id.rl_bottom_my).performClick();
        // Half a second lets the tab switch and any work it posts run before the texts are read.
        idle(500);
        String my = visibleTexts(main);
        System.out.println("== 我的 ==\n" + my);
        save(main, "start-my.png");
        // No one signed in during this run, so the My tab shows the signed-out label.
        assertTrue(my, my.contains("未登录"));
    }

    /**
     * Drains the main looper, then sleeps 20 ms, until millis of wall time pass; as a do-while it
     * drains at least once even for zero, and results that other threads post during the wait also
     * run.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Exactly 800 by 1600 pixels is 400 by 800 dp at the xhdpi qualifier in the Config; without
     * this the views built by setup keep zero size, lists create no rows, and save's bitmap would
     * have no size.
     */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 1600);
    }

    /**
     * Laid out first so isShown and list children reflect the current state; the texts are joined
     * one per line.
     */
    private static String visibleTexts(Activity activity) {
        layout(activity);
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    /**
     * isShown already requires every ancestor to be visible, so the early return prunes a hidden
     * subtree; empty text views add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Draws the laid-out window into an ARGB bitmap of its size, 800 by 1600 after layout, and
     * writes a PNG under target relative to the working directory; FileOutputStream does not
     * create that directory, so it has to exist.
     */
    private static void save(Activity activity, String name) throws Exception {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
