package com.jaldalin.smweather.activity.weather.life;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.BaseWhiteBarActivity;
import com.haibin.calendarview.calendar.calendar.fragment.CalendarFragment;
import com.snmi.baselibrary.utils.ApiUtils;

/**
 * Almanac screen: a white-bar page that hosts CalendarFragment in R.id.fragment_container.
 */
public class CalendarActivity extends BaseWhiteBarActivity {

    @BindView(R.id.life_level_del_title)
    TextView life_level_del_title;
    @BindView(R.id.life_level_del_back)
    ImageView life_level_del_back;

    @Override
    public int getLayout() {
        return R.layout.activity_calendar;
    }


    @Override
    public void initView() {
        super.initView();

        life_level_del_back.setOnClickListener(v -> finish());


        // Reports the almanac button event each time the view is set up, before the fragment is
        // added.
        ApiUtils.report("btn_almanac");
        // The fragment is added under the tag "item", so it can be looked up by that tag later; a
        // recreated activity keeps the one the manager brought back.
        if (getSupportFragmentManager().findFragmentByTag("item") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, CalendarFragment.newInstance(), "item").commit();
        }
    }


}
