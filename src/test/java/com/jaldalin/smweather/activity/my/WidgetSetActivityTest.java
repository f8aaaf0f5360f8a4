/*
 * Opens the widget centre and taps the set button of the third style row. With no widget placed,
 * the widget help dialog must show. Its button closes it and starts the widget guide, whose
 * step-two text names the app inside “ ”.
 */
package com.jaldalin.smweather.activity.my;

import static com.jaldalin.smweather.LocatedUser.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.BuildConfig;
import com.jaldalin.smweather.LocatedUser;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.view.WidgetHelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetSetActivityTest {

    @Test
    public void withNoWidgetTheCentreShowsTheHelpThatLeadsToTheGuide() throws Exception {
        WidgetSetActivity centre = Robolectric.buildActivity(WidgetSetActivity.class).setup().get();
        RecyclerView styles = centre.findViewById(R.id.rl_list);
        // Measures with unspecified sizes and lays out at 800 by 1600, so the rows become
        // children; getChildAt(2) is the third row shown.
        styles.measure(0, 0);
        styles.layout(0, 0, 800, 1600);
        styles.getChildAt(2).findViewById(R.id.tv_widget_set).performClick();
        // Idles for 50 ms so the dialog posted by the click is showing before it is read.
        idle(50);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof WidgetHelpDialog && help.isShowing());

        help.findViewById(R.id.widget_help_btn).performClick();
        assertFalse(help.isShowing());
        Intent guide = LocatedUser.nextActivity();
        assertEquals(WidgetGuideActivity.class.getName(), guide.getComponent().getClassName());
        WidgetGuideActivity steps = Robolectric.buildActivity(WidgetGuideActivity.class, guide).setup().get();
        // Step two must contain the app name wrapped in “ and ”.
        assertTrue(((TextView) steps.findViewById(R.id.tv_step_two)).getText().toString().contains("“" + BuildConfig.APP_NAME + "”"));
    }
}
