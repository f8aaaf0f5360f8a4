/*
 * Configures the 4x2 widget with the four bg_wiget_show_4x2 backgrounds and the widget_4x2 layout;
 * unlike the base class, its initView sets no reminder text.
 */
package com.jaldalin.smweather.widget;

import com.jaldalin.smweather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件设置
 */
public class NIUWidgetConfigActivity3 extends NIUWidgetConfigActivity {

    public void initView() {
        List<String> res = new ArrayList<>();
        res.add("bg_wiget_show_4x2_1");
        res.add("bg_wiget_show_4x2_2");
        res.add("bg_wiget_show_4x2_3");
        // The _4 entry is the one that switches the preview and the widget to dark text.
        res.add("bg_wiget_show_4x2_4");
        widget_view_pager.setAdapter(new BackgroundPagerAdapter(res));
    }


    public int getItemLayout() {
        return R.layout.widget_4x2;
    }

    public int getLayout() {
        return R.layout.activity_config_widget_4x2;
    }
}
