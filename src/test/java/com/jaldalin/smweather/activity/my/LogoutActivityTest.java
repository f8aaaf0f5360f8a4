/*
 * Signs a new user in on the My tab, stores a signature and 10 gold, then deletes the account
 * through Settings, account and safety, and the logout screen, confirming in the dialog. After the
 * launcher is started, it checks that the main screen finishes and shows the signed-out name. It
 * also checks that login flag, user, signature, background, badges, badge table, gold and followed
 * cities are all reset and the first-launch flag is set again. Opening Splash and then Main must
 * lead to city search, since no city is followed any more.
 */
package com.jaldalin.smweather.activity.my;

import static com.jaldalin.smweather.AppUi.idle;
import static com.jaldalin.smweather.AppUi.myTab;
import static com.jaldalin.smweather.AppUi.next;
import static com.jaldalin.smweather.AppUi.open;
import static com.jaldalin.smweather.AppUi.signIn;
import static com.jaldalin.smweather.AppUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.SplashActivity;
import com.jaldalin.smweather.activity.city.SearchCityActivity;
import com.jaldalin.smweather.activity.setting.SettingActivity;
import com.jaldalin.smweather.db.DBUtils;
import com.jaldalin.smweather.utils.BadgeUtils;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.GreenDaoHelper;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jaldalin.smweather.utils.ToolUtil;
import com.snmi.baselibrary.bean.User;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {

    /**
     * Closes every screen this test opened, so none outlives it into the next test.
     */
    @After
    public void closeScreens() {
        AppUi.closeAll();
    }

    @Test
    public void deletingTheAccountClearsTheStoredDataAndRestartsAtTheLauncher() throws Exception {
        AppUi.newUser();
        Application app = RuntimeEnvironment.getApplication();
        CityHelper.getInstance().setLocationCity("杭州");
        ActivityController<MainActivity> main = myTab();
        signIn(main, "小明");
        SPStaticUtils.put("user_sign", "天天好天气");
        // Ten gold are traded in first, so the later total of 0 shows the deletion cleared the
        // gold record.
        ServiceUtils.trade(10, "签到", "0");

        main.get().findViewById(R.id.rl_setting).performClick();
        idle();
        // Main is paused and stopped, as when Settings covers it, but is kept so its finishing
        // state and name label can be read after the deletion.
        main.pause().stop();
        open(SettingActivity.class).get().findViewById(R.id.setting_account).performClick();
        idle();
        open(AccountAndSafeActivity.class).get().findViewById(R.id.rl_setting_account).performClick();
        open(LogoutActivity.class).get().findViewById(R.id.bt_logout).performClick();
        // The right button of the confirmation dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        // The clearing ends by starting the launcher, so a started activity marks that all the
        // stored data has been dealt with.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        idle();

        assertTrue(main.get().isFinishing());
        assertEquals("未登录", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
        assertFalse(SharedPUtils.getUserSuccess(app));
        // Restoring the user from storage must still leave no user, which shows the stored login
        // is gone and not just the field.
        ServiceUtils.recoverUserInfo();
        assertNull(User.USER);
        assertEquals("", SPStaticUtils.getString("user_sign"));
        // The background falls back to bg_img14, the same one a fresh install shows on the home
        // screen.
        assertEquals(R.drawable.bg_img14, SPUtils.getInstance().getInt("bgId"));
        assertTrue(BadgeUtils.getInstance().badges().isEmpty());
        assertEquals(0, GreenDaoHelper.getInstance().getDaoSession().getBadgeDao().count());
        assertEquals(0, DBUtils.getTotalGold());
        assertEquals("", ToolUtil.getData(app, "citys", "citys", ""));
        // The first-launch flag is set again, so the next start behaves as a first run.
        assertTrue(ToolUtil.getBoolean(app, "LaunchTag", "isFirst", false));

        open(SplashActivity.class);
        open(MainActivity.class);
        // With no followed city left, opening Main must start city search.
        assertEquals(SearchCityActivity.class.getName(), next().getComponent().getClassName());
    }
}
