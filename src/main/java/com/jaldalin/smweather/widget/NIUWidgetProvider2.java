package com.jaldalin.smweather.widget;

/**
 * The 4x1 widget on widget_4x1, configured by NIUWidgetConfigActivity2 (res/xml/niu_widget_2.xml).
 */
public class NIUWidgetProvider2 extends NIUWidgetProvider {
}
