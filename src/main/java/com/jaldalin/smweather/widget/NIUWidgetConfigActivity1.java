/*
 * Keeps the base flow and its two-entry background pager but builds previews and the widget from
 * widget_main_1.
 */
package com.jaldalin.smweather.widget;

import com.jaldalin.smweather.R;

/**
 * 组件设置
 */
public class NIUWidgetConfigActivity1 extends NIUWidgetConfigActivity {

    public int getItemLayout(){
        return R.layout.widget_main_1;
    }

    public int getLayout(){
        return R.layout.activity_config_widget_4x2;
    }

}
