package com.jaldalin.smweather.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.jaldalin.smweather.bean.run.RTWidget;

import java.util.Map;

/**
 * The 4x2 widget on widget_main, configured by NIUWidgetConfigActivity (res/xml/niu_widget.xml).
 * An update from the system (after placing or a restart) redraws each placed widget from its saved
 * record, NIUService refreshes them every 30 minutes, and a removed widget's record is dropped.
 */
public class NIUWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            NIUWidgetConfigActivity.updateAppWidget(-1, null, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        RTWidget rtWdiget = new RTWidget();
        Map<Integer, String> wIds = rtWdiget.getWIds();
        for (int appWidgetId : appWidgetIds) {
            wIds.remove(appWidgetId);
        }
        // putWIds merges, so the stored map is emptied before the rest is written back.
        rtWdiget.putWIds(null);
        rtWdiget.putWIds(wIds);
    }
}
