/*
 * Robolectric tests of the profile screen reached from the signed-in user's tab. Setup builds a
 * new user, signs in on the main activity, taps the header image, then pauses and stops main and
 * opens UserActivity, so each test starts on the profile with main stopped behind it. One test
 * edits the signature, goes back, and checks that the restarted main screen shows the new
 * signature. The other grants permissions, taps the avatar and returns a chosen path as the
 * picker's result, which must end up in the userHead preference.
 */
package com.jaldalin.smweather.fragment;

import static com.jaldalin.smweather.AppUi.idle;
import static com.jaldalin.smweather.AppUi.myTab;
import static com.jaldalin.smweather.AppUi.open;
import static com.jaldalin.smweather.AppUi.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldalin.smweather.AppUi;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;
import com.jaldalin.smweather.activity.user.UserActivity;
import com.snmi.login.ui.imagePicker.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /**
     * Kept as a controller rather than an activity so that the signature test can restart and
     * resume it after the profile finishes.
     */
    private ActivityController<MainActivity> main;
    private UserActivity profile;

    @Before
    public void openProfile() {
        AppUi.newUser();
        main = myTab();
        signIn(main, "小明");
        main.get().findViewById(R.id.iv_header).performClick();
        idle();
        // Pausing and stopping main gives it the lifecycle it would have under the profile screen,
        // and restart() in the signature test depends on that state.
        main.pause().stop();
        profile = open(UserActivity.class).get();
    }

    @After
    public void closeScreens() {
        // Closes the screens opened during the test so the next setup starts from its own new
        // user.
        AppUi.closeAll();
    }

    @Test
    public void editingTheSignatureAndLeavingKeepsIt() {
        EditText sign = profile.findViewById(R.id.user_sign);
        sign.setText("天天好天气");
        assertEquals("7/12", ((TextView) profile.findViewById(R.id.tv_sign_lenght)).getText().toString());
        profile.findViewById(R.id.rl_back).performClick();
        idle();
        assertTrue(profile.isFinishing());

        // Restarting and resuming main lets it reread the signature saved as the profile closed,
        // and idle() lets that reload reach the view before it is read.
        main.restart().resume();
        idle();
        TextView shown = main.get().findViewById(R.id.tv_user_sign);
        assertEquals("天天好天气", shown.getText().toString());
        assertTrue(shown.isShown());
    }

    @Test
    public void anImageChosenInThePickerBecomesTheHead() {
        // Granting these up front keeps the avatar click from stopping at a permission request, so
        // it goes straight to starting the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        profile.findViewById(R.id.user_icon).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList("/sdcard/DCIM/me.png"));
        // Hands the profile a RESULT_OK reply that carries a one-element path list under the
        // selectItems extra, in the shape the picker returns it.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
        idle();

        assertEquals("/sdcard/DCIM/me.png", SPUtils.getInstance().getString("userHead"));
    }
}
