package com.jaldalin.smweather.widget;

/**
 * The 4x2 widget on widget_main_1, configured by NIUWidgetConfigActivity1 (res/xml/niu_widget_1.xml).
 */
public class NIUWidgetProvider1 extends NIUWidgetProvider {
}
