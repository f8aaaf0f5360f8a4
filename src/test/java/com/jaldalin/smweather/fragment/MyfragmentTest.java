/*
 * Robolectric tests of the "my" tab in MainActivity, built on AppUi helpers that reset to a new
 * user, open the tab, sign in and open started screens. The tests check where each entry leads
 * before and after sign-in, and that the header still shows a stored sign-in after the in-memory
 * user is cleared. They also check that recreating the activity keeps one of each tab and asks for
 * the write-settings permission only once. tap stops main, opens the screen it started, waits for
 * background work, then destroys that screen and resumes main.
 */
package com.jaldalin.smweather.fragment;

import static com.jaldalin.smweather.AppUi.idle;
import static com.jaldalin.smweather.AppUi.myTab;
import static com.jaldalin.smweather.AppUi.open;
import static com.jaldalin.smweather.AppUi.signIn;
import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.badge.BadgeActivity;
import com.jaldalin.smweather.activity.badge.MyBadgeActivity;
import com.jaldalin.smweather.activity.broad.BroadActivity;
import com.jaldalin.smweather.activity.my.PunchActivity;
import com.jaldalin.smweather.activity.my.SkinListActivity;
import com.jaldalin.smweather.activity.my.WidgetSetActivity;
import com.jaldalin.smweather.activity.rank.RankListActivity;
import com.jaldalin.smweather.activity.setting.SettingActivity;
import com.jaldalin.smweather.activity.user.UserActivity;
import com.jaldalin.smweather.dialog.BadgeDialog;
import com.snmi.baselibrary.bean.User;
import com.snmi.lib.dialog.YNDialog;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.snmi_sugg.SuggestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyfragmentTest {

    @Before
    public void setUp() {
        // Each test starts from a new user, and every screen is closed afterwards.
        AppUi.newUser();
    }

    @After
    public void closeScreens() {
        AppUi.closeAll();
    }

    @Test
    public void signingInFromTheHeaderShowsTheNicknameAndTheFirstBadge() {
        ActivityController<MainActivity> main = myTab();
        // After sign-in, the header shows the nickname, the gold row and a one-badge count, and a
        // badge dialog pops up.
        signIn(main, "小明");

        assertEquals("小明", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_gold_coin).getVisibility());
        assertEquals("1枚徽章", ((TextView) main.get().findViewById(R.id.tv_my_badage)).getText().toString());
        assertTrue(SharedPUtils.getUserSuccess(main.get()));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof BadgeDialog && popup.isShowing());
        // The dialog's context resolves to the main activity, so it belongs to that window.
        assertSame(main.get(), ActivityUtils.getActivityByContext(popup.getContext()));
    }

    @Test
    public void eachEntryOpensItsScreenAndRankingAndGoldAskForSignInFirst() throws Exception {
        ActivityController<MainActivity> main = myTab();
        // Before sign-in, the ranking, gold and header entries all lead to the login screen.
        tap(main, R.id.badge_rank, UserLoginActivity.class);
        tap(main, R.id.rl_gold_coin, UserLoginActivity.class);
        tap(main, R.id.iv_header, UserLoginActivity.class);
        tap(main, R.id.tv_badge, BadgeActivity.class);
        tap(main, R.id.tv_widget, WidgetSetActivity.class);
        tap(main, R.id.tv_clock, BroadActivity.class);
        tap(main, R.id.tv_specific_bg, SkinListActivity.class);
        tap(main, R.id.rl_setting, SettingActivity.class);
        tap(main, R.id.rl_feedback, SuggestionActivity.class);
        // Having visited each entry once, its red dot is INVISIBLE.
        for (int dot : new int[]{R.id.view_new_badge, R.id.view_new_widget, R.id.view_new_clock, R.id.view_new_specific_bg}) {
            assertEquals(View.INVISIBLE, main.get().findViewById(dot).getVisibility());
        }

        signIn(main, "小明");
        // After sign-in, the same three entries open ranking, punch and the profile.
        tap(main, R.id.badge_rank, RankListActivity.class);
        tap(main, R.id.rl_gold_coin, PunchActivity.class);
        tap(main, R.id.iv_header, UserActivity.class);
        RecyclerView strip = main.get().findViewById(R.id.badge_rank_list);
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout then gives the badge strip room
        // to create its first cell.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 400);
        strip.getChildAt(0).performClick();
        idle();
        // The first badge cell opens MyBadgeActivity with a "badge" extra of "立春".
        assertEquals("立春", open(MyBadgeActivity.class).get().getIntent().getStringExtra("badge"));
    }

    @Test
    public void aStoredSignInNotYetRestoredStillShowsTheUserAndOpensTheProfile() throws Exception {
        ActivityController<MainActivity> main = myTab();
        signIn(main, "小明");
        // Only the in-memory user is cleared; the restart and resume must rebuild the header from
        // the stored sign-in.
        User.USER = null;
        main.pause().stop().restart().resume();
        idle();

        assertEquals("小明", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
        tap(main, R.id.iv_header, UserActivity.class);
    }

    @Test
    public void turnedWhileStartingTheScreenKeepsOneOfEachTabAndAsksForTheSettingOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the WRITE_SETTINGS app op to MODE_ERRORED, so the app reads that permission as
        // refused.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<MainActivity> main = myTab();
        // Recreating while starting must not add a second copy of any tab fragment.
        main.recreate();
        idle();
        List<Fragment> tabs = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment || f instanceof VideoFragment || f instanceof Myfragment).collect(Collectors.toList());
        assertEquals(3, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());

        // Advancing the looper 15 s runs any delayed prompts; exactly one YNDialog must have been
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof YNDialog).count());
    }

    /**
     * Taps an entry of the tab and opens the screen it starts; the screen closes once what it
     * reads on IO threads (the ranking's count, the broadcast list) has come.
     */
    private static void tap(ActivityController<MainActivity> main, int id, Class<? extends Activity> screen) throws InterruptedException {
        main.get().findViewById(id).performClick();
        idle();
        // Main is paused and stopped as the platform would when another screen covers it.
        main.pause().stop();
        ActivityController<? extends Activity> opened = open(screen);
        waitFor(AppUi::settled);
        // The opened screen is destroyed after its background reads finish, and main comes back to
        // the foreground.
        opened.pause().stop().destroy();
        main.restart().resume();
        idle();
    }
}
