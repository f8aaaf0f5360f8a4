package com.jaldalin.smweather.widget;

/**
 * The 4x2 widget on widget_4x2, configured by NIUWidgetConfigActivity3 (res/xml/niu_widget_3.xml).
 */
public class NIUWidgetProvider3 extends NIUWidgetProvider {
}
