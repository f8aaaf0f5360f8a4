/*
 * Configures the 4x1 widget with the four bg_wiget_show_4x1 backgrounds. setAppWidget stores codes
 * 2, 3, 1 and 0 for pages 0 to 3 before building widget_4x1 through the base flow.
 */
package com.jaldalin.smweather.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.jaldalin.smweather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件设置
 */
public class NIUWidgetConfigActivity2 extends NIUWidgetConfigActivity {

    /**
     * Declares its own binding that shadows the parent's field of the same name; this class's
     * initView writes through it.
     */
    @BindView(R.id.textView)
    TextView tv_reminder;

    public void initView() {
        tv_reminder.setText(String.format(getString(R.string.widget_reminder), "时刻天气"));
        List<String> res = new ArrayList<>();
        res.add("bg_wiget_show_4x1_1");
        res.add("bg_wiget_show_4x1_2");
        res.add("bg_wiget_show_4x1_3");
        res.add("bg_wiget_show_4x1_4");
        widget_view_pager.setAdapter(new BackgroundPagerAdapter(res));
    }


    public int getItemLayout() {
        return R.layout.widget_4x1;
    }

    public int getLayout() {
        return R.layout.activity_config_widget_4x1;
    }
}
