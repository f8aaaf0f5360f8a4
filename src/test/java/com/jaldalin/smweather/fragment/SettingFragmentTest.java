/*
 * Robolectric tests of the settings screen opened from the "my" tab. Each test starts as a new
 * user on that tab, opens settings through the row, works its switches and rows, and returns to
 * main through pause, stop, restart and resume. They check the red dots, sign-out, the web pages
 * and their titles, saving the contact image, and the lock switch's overlay permission prompt.
 */
package com.jaldalin.smweather.fragment;

import static com.jaldalin.smweather.AppUi.idle;
import static com.jaldalin.smweather.AppUi.myTab;
import static com.jaldalin.smweather.AppUi.next;
import static com.jaldalin.smweather.AppUi.open;
import static com.jaldalin.smweather.AppUi.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.my.BgSettingActivity;
import com.jaldalin.smweather.activity.setting.SettingActivity;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.snmi.baselibrary.activity.CommonWebViewActivity;
import com.snmi.baselibrary.bean.User;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.utils.SharedPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Created fresh in setUp for each test; openSettings and backToMain stop and restart it around
     * the settings screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppUi.newUser();
        main = myTab();
    }

    @After
    public void closeScreens() {
        AppUi.closeAll();
    }

    private ActivityController<SettingActivity> openSettings() {
        main.get().findViewById(R.id.rl_setting).performClick();
        idle();
        main.pause().stop();
        // Main is stopped before the settings screen opens, matching the order the platform uses.
        return open(SettingActivity.class);
    }

    private void backToMain(ActivityController<SettingActivity> settings) {
        settings.pause().stop().destroy();
        main.restart().resume();
        idle();
    }

    @Test
    public void switchingOffTheNewTipSwitchRemovesTheRedDots() {
        // A new user starts with the badge red dot shown.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.view_new_badge).getVisibility());
        ActivityController<SettingActivity> settings = openSettings();
        settings.get().findViewById(R.id.switch_new_tip).performClick();
        backToMain(settings);

        for (int dot : new int[]{R.id.view_new_badge, R.id.view_new_widget, R.id.view_new_clock,
                R.id.view_new_specific_bg, R.id.view_new_setting}) {
            assertEquals(View.INVISIBLE, main.get().findViewById(dot).getVisibility());
        }
    }

    @Test
    public void signingOutReturnsTheHeader() {
        signIn(main, "小明");
        ActivityController<SettingActivity> settings = openSettings();
        View signOut = settings.get().findViewById(R.id.setting_login_out);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        signOut.performClick();
        // Signing out finishes the settings screen straight away.
        assertTrue(settings.get().isFinishing());
        backToMain(settings);

        assertEquals("未登录", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
        assertFalse(SharedPUtils.getUserSuccess(main.get()));
        // Restoring the user from storage leaves User.USER null, so sign-out also cleared what is
        // stored.
        ServiceUtils.recoverUserInfo();
        assertNull(User.USER);
    }

    @Test
    public void rowsOpenTheAgreementPrivacyHelpRecordAndBackgroundPagesBelowAWhiteBar() {
        ActivityController<SettingActivity> settings = openSettings();
        int flags = settings.get().getWindow().getDecorView().getSystemUiVisibility();
        // The window must not lay out under the status bar, and the light-status-bar flag must be
        // set.
        assertEquals(0, flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        assertEquals("用户协议", tap(settings, R.id.setting_service).getStringExtra("title"));
        assertEquals("隐私政策", tap(settings, R.id.private_service).getStringExtra("title"));
        assertEquals("帮助", tap(settings, R.id.setting_help).getStringExtra("title"));
        assertEquals("https://beian.miit.gov.cn/", tap(settings, R.id.rl_ipc).getStringExtra("url"));
        // While signed out, the account row opens the login screen.
        settings.get().findViewById(R.id.setting_account).performClick();
        idle();
        open(UserLoginActivity.class);

        settings.get().findViewById(R.id.setting_bg).performClick();
        idle();
        // Turning on the switch on the background page stores bg_set as true.
        open(BgSettingActivity.class).get().findViewById(R.id.swich_bg_setting).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("bg_set"));
    }

    /** Taps a row that opens a web page and returns the page's intent. */
    private static Intent tap(ActivityController<SettingActivity> settings, int row) {
        // Each web row starts CommonWebViewActivity; its intent carries the title or URL to check.
        settings.get().findViewById(row).performClick();
        idle();
        return open(CommonWebViewActivity.class).get().getIntent();
    }

    @Test
    public void theContactPageSavesItsImageOnALongPressOrSaysItCannot() throws Exception {
        ActivityController<SettingActivity> settings = openSettings();
        settings.get().findViewById(R.id.setting_contact).performClick();
        idle();
        assertEquals("联系产品", ((TextView) settings.get().findViewById(R.id.tv_center)).getText().toString());
        // Posting a String event must not make EventBus log that it could not dispatch it.
        EventBus.getDefault().post("loginSucess");
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch")));

        // a file where the folder goes: the image cannot be written
        File folder = new File(Environment.getExternalStorageDirectory(), "smweather");
        // A plain file is made at the folder's path, so no folder can be made there and the save
        // fails; createNewFile returning true shows nothing was left from before.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        settings.get().findViewById(R.id.contact_image).performLongClick();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        // A failed save sends no media-scan broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // Once the file is removed, the same long press is able to write the image.
        assertTrue(folder.delete());
        settings.get().findViewById(R.id.contact_image).performLongClick();

        File saved = new File(folder, "contart.png");
        // The saved PNG decodes to a width of 240.
        assertEquals(240, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // A successful save sends a media-scan broadcast for the file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void theLockSwitchAsksForTheOverlayPermissionAndIsStoredOnceGranted() {
        ActivityController<SettingActivity> settings = openSettings();
        View lock = settings.get().findViewById(R.id.switch_lock);
        lock.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("此功能需要在应用上层显示的权限", shadowOf(ask).getMessage().toString());
        // Declining leaves the switch off and shows no further dialog.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(((Switch) lock).isChecked());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        lock.performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is stored before the positive button is pressed.
        assertFalse(SPUtils.getInstance().getBoolean("openLock"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting starts utilcode's UtilsTransActivity.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", next().getComponent().getClassName());

        // With the overlay permission granted, openLock is stored as true after two taps.
        ShadowSettings.setCanDrawOverlays(true);
        lock.performClick();
        lock.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("openLock"));
    }
}
