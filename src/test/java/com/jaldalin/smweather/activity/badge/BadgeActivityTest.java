/*
 * Opens the main screen on three days in a row and then follows the badge it grants through every
 * place that shows it. Between opens the main screen is destroyed and the stored open date is set
 * to yesterday, so each new MainActivity sees the last open as one day back. After the third open,
 * the badge dialog's button leads to the badge page, the My tab shows the count, its badge entry
 * opens the badge list, and the rank list fills only after a background load.
 */
package com.jaldalin.smweather.activity.badge;

import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jaldalin.smweather.FreshInstall;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.rank.RankListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BadgeActivityTest {

    @Before
    public void freshInstall() throws Exception {
        FreshInstall.reset();
    }

    @Test
    public void openingTheAppThreeDaysInARowGrantsQingming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = null;
        // Three passes mean three opens; on the first pass main is null, so only the build runs.
        for (int day = 1; day <= 3; day++) {
            if (main != null) {
                // The old screen is destroyed first, and the dialog check right after it shows
                // that no badge appeared after the first or second open.
                main.pause().stop().destroy();
                // A day passes: the open date the app stored becomes yesterday's.
                assertNull(ShadowDialog.getLatestDialog());
                // Today's date shifted back one day, in yyyy-MM-dd form, e.g. opened on day N it
                // stores day N minus 1, which the next open counts as the day before.
                SPUtils.getInstance("badge").put("timeOpen", TimeUtils.getString(System.currentTimeMillis(),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd"), -1, TimeConstants.DAY));
            }
            main = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
        }
        // The latest dialog is the one the third open showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清明", text(dialog.findViewById(R.id.dialog_badge_name)));
        // The button starts the badge page; start builds whatever class that intent names.
        dialog.findViewById(R.id.dialog_badge_btn).performClick();
        Activity myBadge = start(shadowOf(app).getNextStartedActivity());
        assertEquals("清明", text(myBadge.findViewById(R.id.badge_my_name)));
        assertEquals(View.VISIBLE, myBadge.findViewById(R.id.badge_my_show).getVisibility());

        main.get().findViewById(R.id.rl_bottom_my).performClick();
        idle();
        // The My tab shows the total badge count, one after three consecutive opens.
        assertEquals("1枚徽章", text(main.get().findViewById(R.id.tv_my_badage)));
        main.get().findViewById(R.id.tv_badge).performClick();
        Activity badges = start(shadowOf(app).getNextStartedActivity());
        assertEquals("本月已获得1枚徽章", text(badges.findViewById(R.id.tv_badge_count)));

        // Built from a new intent rather than a tap; its count is set only after a background
        // load, hence the wait on a non-empty text.
        Activity rank = start(new Intent(app, RankListActivity.class));
        waitFor(() -> !text(rank.findViewById(R.id.rank_size)).isEmpty());
        assertEquals("已拥有1枚徽章", text(rank.findViewById(R.id.rank_size)));
        assertEquals("第1名", text(rank.findViewById(R.id.rank_number)));
    }

    /**
     * Builds and sets up the activity class the intent names through reflection, so the test
     * follows whatever screen the app started; asSubclass throws if that class is not an Activity.
     */
    private static Activity start(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Five drains with 20 ms sleeps, about 100 ms, give work that other threads post a few chances
     * to reach the main thread; longer work needs waitFor.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
