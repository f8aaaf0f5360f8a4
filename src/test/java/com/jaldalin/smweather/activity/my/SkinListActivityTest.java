/*
 * On a fresh install the home background starts as bg_img14. Opening the My tab, then the skin
 * list, and tapping the download button of the skin at position 1 must switch that same ImageView
 * to icon_bg_2. The skin list is laid out tall first so the row's holder exists.
 */
package com.jaldalin.smweather.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldalin.smweather.FreshInstall;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinListActivityTest {

    @Before
    public void freshInstall() throws Exception {
        FreshInstall.reset();
    }

    @Test
    public void choosingASkinChangesTheHomeBackground() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so the work posted during setup has set the background before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView background = main.findViewById(R.id.bg_img);
        // The resource the drawable was created from shows which skin is in place.
        assertEquals(R.drawable.bg_img14, shadowOf(background.getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.rl_bottom_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_specific_bg).performClick();
        // The skin list is built from the intent main started, as the platform would start it.
        SkinListActivity skins = Robolectric.buildActivity(SkinListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Layout at 800 by 4000 binds the rows, so the holder at position 1 is found.
        View decor = skins.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 800, 4000);
        RecyclerView list = skins.findViewById(R.id.rl_skin_list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_download).performClick();

        // The same background view of the running main screen is checked again, so the choice must
        // reach it without recreating the screen.
        assertEquals(R.drawable.icon_bg_2, shadowOf(background.getDrawable()).getCreatedFromResId());
    }
}
