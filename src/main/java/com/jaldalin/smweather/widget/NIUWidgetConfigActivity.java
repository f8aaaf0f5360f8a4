/*
 * Lets the user pick a widget background from a pager, then builds the widget's RemoteViews,
 * records its background and layout, and returns the widget id as the configuration result.
 * onCreate reads the id from the launching intent with the result preset to cancelled, and
 * initView fills the pager. The add button runs setAppWidget, which stores a background code in
 * SPUtils and calls the static updateAppWidget, and then confirmWidget. updateAppWidget also runs
 * with layout -1 to rebuild an existing widget from the "background:layout" record kept in
 * RTWidget, loading the saved city's weather before pushing views. Subclasses change only the
 * layouts and the background list.
 */
package com.jaldalin.smweather.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.base_interface.WeatherViewInterface;
import com.jaldalin.smweather.bean.other.LoadBean;
import com.jaldalin.smweather.bean.run.RTWidget;
import com.jaldalin.smweather.bean.weather.BaseWeatherBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.presenter.WeatherPresenter;
import com.jaldalin.smweather.service.NIUService;
import com.jaldalin.smweather.utils.CityHelper;
import com.jaldalin.smweather.utils.SPUtil;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.snmi.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件设置
 */
public class NIUWidgetConfigActivity extends Activity {

    @BindView(R.id.textView)
    TextView tv_reminder;
    @BindView(R.id.widget_view_pager)
    ViewPager widget_view_pager;

    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent carries no widget id, which onCreate
     * checks.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    Unbinder mBind;
    Context mContext;
    /**
     * Keyed by widget id, so a new update of the same widget replaces its previous callback; being
     * static, the map outlives the activity that filled it.
     */
    private static final Map<Integer, WeatherViewInterface> sCallbacks = new HashMap<>();

    /**
     * Fills the pager with the base class's two entries, where the empty entry gives a preview
     * with no background image. Subclasses override this with their own background names. The
     * reminder formats the app name into the widget_reminder string.
     */
    public void initView() {
        tv_reminder.setText(String.format(getString(R.string.widget_reminder), "时刻天气"));
        mContext = this;
        List<String> res = new ArrayList<>();
        res.add("widget_bg_2");
        res.add("");
        widget_view_pager.setAdapter(new BackgroundPagerAdapter(res));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mBind = ButterKnife.bind(this);
        // Set true here and back to false in onDestroy, so the flag holds while this screen
        // exists.
        SPUtil.put(this, "isScreenActivity", true);
        readWidgetId();
        // Without a widget id an error toast is shown and the activity finishes, leaving the
        // RESULT_CANCELED set in readWidgetId.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Toast.makeText(this, "插件创建出错", Toast.LENGTH_SHORT).show();
            finish();
        }
        initView();
        // Starts NIUService as a foreground service each time this screen is created.
        ContextCompat.startForegroundService(this, new Intent(NIUWidgetConfigActivity.this, NIUService.class));


    }


    private void readWidgetId() {
        // Find the widget id from the intent.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        // The launching intent supplies the id; a missing extra yields INVALID_APPWIDGET_ID.
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        Log.i("devtest", "mAppWidgetId=" + mAppWidgetId);
    }

    @OnClick({R.id.widget_btn})
    public void onClick(View view) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            default: {
                break;
            }
            case R.id.widget_btn: {
                // The widget record and its views are built before confirmWidget confirms the id and
                // finishes.
                setAppWidget();
                confirmWidget();
                // Disabling the button stops a second tap from adding the same widget again before
                // the activity closes.
                view.setEnabled(false);
                ApiUtils.report("btn_widget_add");
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBind != null) {
            mBind.unbind();
        }
        SPUtil.put(this, "isScreenActivity", false);
    }


    /**
     * Maps the pager position to a stored "widgetBg" code: 0→2, 1→3, 2→1, 3→0. updateAppWidget
     * maps codes back to drawable suffixes (2→_1, 3→_2, 1→_3, 0→_4), so page i returns to
     * "_(i+1)". For example, page 3 stores 0 and restores "_4" with dark text. Positions past 3
     * keep the previous value.
     */
    public void setAppWidget() {
        // The cast relies on initView having installed a BackgroundPagerAdapter.
        BackgroundPagerAdapter adapter = (BackgroundPagerAdapter) widget_view_pager.getAdapter();

        // Only names containing bg_wiget_show_4x2 or bg_wiget_show_4x1 store a code; the base
        // class's entries, "widget_bg_2" and the empty one, leave widgetBg as it was.
        if (adapter.imgRes.get(widget_view_pager.getCurrentItem()).contains("bg_wiget_show_4x2") || adapter.imgRes.get(widget_view_pager.getCurrentItem()).contains("bg_wiget_show_4x1")) {
            if (widget_view_pager.getCurrentItem() == 0) {
                SPUtils.getInstance().put("widgetBg", 2);
            } else if (widget_view_pager.getCurrentItem() == 1) {
                SPUtils.getInstance().put("widgetBg", 3);
            } else if (widget_view_pager.getCurrentItem() == 2) {
                SPUtils.getInstance().put("widgetBg", 1);
            } else if (widget_view_pager.getCurrentItem() == 3) {
                SPUtils.getInstance().put("widgetBg", 0);
            }
        }
        // The layout comes from getItemLayout, so the widget uses the same layout as the preview
        // pages.
        updateAppWidget(getItemLayout(), adapter.imgRes.get(widget_view_pager.getCurrentItem()), mAppWidgetId);
    }

    /**
     * Builds views for layout givenLayoutId with background drawable name srcId and records
     * "srcId:layoutId" for the widget. It then loads the saved city's weather and pushes the views
     * from the callback. It returns without pushing anything when a -1 restore finds no record or
     * no city is saved.
     */
    public static void updateAppWidget(int givenLayoutId, String srcId, int appWidgetId) {
        Log.i("devtest", "upDateAppWidgetupDateAppWidget" + new Date());
        int layoutId = givenLayoutId;
        // givenLayoutId == -1: restore the saved background and layout of an existing widget
        if (givenLayoutId == -1) {
            Map<Integer, String> wIds = new RTWidget().getWIds();
            LogUtils.d("upDateAppWidget", wIds);
            if (!wIds.containsKey(appWidgetId)) {
                return;
            }
            // The record splits at ":" into the drawable name and the layout id. With no ":",
            // reading parts[1] throws and the update stops. A layout part that is not a number
            // leaves layoutId at -1 with srcId already taken.
            String[] parts = wIds.get(appWidgetId).split(":");
            LogUtils.d("upDateAppWidget", parts);
            try {
                srcId = parts[0];
                layoutId = Integer.valueOf(parts[1]);
                Log.i("devtest", "widgettest1" + srcId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            }
        }
        // Uses the application context throughout, since this static method holds no activity.
        CityHelper.getInstance().init(Utils.getApp());
        RemoteViews remoteViews = new RemoteViews(AppUtils.getAppPackageName(), layoutId);

        // Dark text is chosen for a _4 background or a stored code of 0; the callback sets the
        // colour again once it has set the background.
        if (srcId.contains("bg_wiget_show_4x2_4") || srcId.contains("bg_wiget_show_4x1_4") || SPUtils.getInstance().getInt("widgetBg", -1) == 0) {
            setColorWhite(remoteViews, false);
        } else {
            setColorWhite(remoteViews, true);
        }


        // Explicit intent to the app's own package with the main action; the "from" extra marks
        // the launch as coming from the widget.
        Intent intent = new Intent();
        intent.setPackage("com.jaldalin.smweather");
        intent.setAction("com.jaldalin.smweather.main");
        intent.putExtra("from","widget");
        // All widgets share request code 0 and so one click intent, which FLAG_UPDATE_CURRENT
        // keeps valid for the widgets updated before.
        remoteViews.setOnClickPendingIntent(R.id.widget_bg, PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));



        // The record is written on every update, so a restore rewrites the value it read whenever
        // the layout part parsed.
        if (srcId != null) {
            new RTWidget().appendWId(appWidgetId, String.format("%s:%d", srcId, layoutId));
        }
        String city = new RTWidget().getCity();
        LogUtils.d("upDateAppWidget",city);
        // With no saved city nothing is loaded and no views are pushed, though the record above is
        // already written.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        remoteViews.setTextViewText(R.id.widget_city_black,city);
        remoteViews.setTextViewText(R.id.widget_city, city);
        WeatherPresenter presenter = new WeatherPresenter(city, false);
        // Copied to an effectively final local because the anonymous callback captures it and
        // srcId was reassigned above.
        String finalSrcId = srcId;
        WeatherViewInterface callback = new WeatherViewInterface() {
            // Counts handled data replies. Views are pushed only when the count is exactly 2, so
            // the live weather and the air quality must both arrive, in either order.
            int index = 0;
            @Override
            public void showLoadingUI(LoadBean.LoadingState loadingState, String result, boolean isShowUi) {

            }

            @Override
            public void showWeatherView(BaseWeatherBean data) {
                LogUtils.d("upDateAppWidget",data);
                if (data instanceof NewLiveWeatherBean) {
                    index++;
                    // Temperature gets a degree sign appended to the value as given.
                    remoteViews.setTextViewText(R.id.widget_temperature, ((NewLiveWeatherBean) data).getData().getCondition().getTemp() + "°");
                    remoteViews.setTextViewText(R.id.widget_type_name, ((NewLiveWeatherBean) data).getData().getCondition().getCondition());
                    // The condition id string is parsed as an int to choose the icon bitmap.
                    Bitmap bitmap = WeatherUtil.getTmpBitmapBaseOnTmpCode(Utils.getApp(), Utils.getApp().getResources(), Integer.parseInt(((NewLiveWeatherBean) data).getData().getCondition().getConditionId()), false);
                    remoteViews.setImageViewBitmap(R.id.widget_type_icon, bitmap);
                } else if (data instanceof AirQualityBean) {
                    index++;
                    String aqi = ((AirQualityBean) data).getData().getAqi().getValue();
                    // The label from WeatherUtil.getQuality picks one of six badge backgrounds by
                    // the level words it contains; a label matching none keeps the layout's badge.
                    remoteViews.setTextViewText(R.id.widget_state_name, String.format("%s", WeatherUtil.getQuality(aqi)));
                    String air = WeatherUtil.getQuality(aqi);
                    if (air.contains("优")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_1);
                    } else if (air.contains("良") || air.contains("其它")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_2);
                    } else if (air.contains("轻度")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_3);
                    } else if (air.contains("中度")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_4);
                    } else if (air.contains("重度")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_5);
                    } else if (air.contains("严重") || air.contains("爆表")) {
                        remoteViews.setInt(R.id.widget_state_name, "setBackgroundResource", R.drawable.rect_bg_air_6);
                    }
                }
                // The update time and state icon are set on every reply, so the pushed views show
                // the time of the reply that completed the pair.
                remoteViews.setTextViewText(R.id.widget_up_time, ToolUtil.getNowDate("HH:mm") + "更新");

                remoteViews.setImageViewResource(R.id.widget_state_icon, R.drawable.jieneng);
                int widgetBg = SPUtils.getInstance().getInt("widgetBg", -1);
                Log.i("devtest", "widgettest3" + widgetBg + "    mLayoutId" + givenLayoutId);
                // A restore with a stored code takes the drawable from widgetBg and the size found
                // in srcId. widgetBg is one shared value, so on restore a widget saved with
                // bg_wiget_show_4x1_1 and widgetBg 1 shows bg_wiget_show_4x1_3. Otherwise srcId
                // itself is used as the drawable name.
                if (givenLayoutId == -1 && widgetBg > -1) {
                    if (widgetBg == 0) {
                        if (finalSrcId.contains("bg_wiget_show_4x2")) {
                            remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x2_4);
                        } else if (finalSrcId.contains("bg_wiget_show_4x1")) {
                            remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x1_4);
                        }
                        setColorWhite(remoteViews, false);
                    } else {
                        if (widgetBg == 3) {
                            if (finalSrcId.contains("bg_wiget_show_4x2")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x2_2);
                            } else if (finalSrcId.contains("bg_wiget_show_4x1")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x1_2);
                            }
                        } else if (widgetBg == 1) {
                            if (finalSrcId.contains("bg_wiget_show_4x2")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x2_3);
                            } else if (finalSrcId.contains("bg_wiget_show_4x1")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x1_3);
                            }
                        } else if (widgetBg == 2) {
                            if (finalSrcId.contains("bg_wiget_show_4x2")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x2_1);
                            } else if (finalSrcId.contains("bg_wiget_show_4x1")) {
                                remoteViews.setImageViewResource(R.id.widget_bg, R.drawable.bg_wiget_show_4x1_1);
                            }
                        }
                        setColorWhite(remoteViews, true);
                    }
                } else {
                    if (!TextUtils.isEmpty(finalSrcId)) {
                        // The name must match a field of R.drawable; reflection turns it into the
                        // resource id.
                        int resDrawId = (Integer) ReflectUtils.reflect(R.drawable.class).field(finalSrcId).get();
                        remoteViews.setImageViewResource(R.id.widget_bg, resDrawId);
                        if (finalSrcId.contains("bg_wiget_show_4x2_4") || finalSrcId.contains("bg_wiget_show_4x1_4")) {
                            setColorWhite(remoteViews, false);
                            Log.i("devtest", "widgettest4" + finalSrcId);
                        } else {
                            setColorWhite(remoteViews, true);
                        }
                    }
                }
                // Views built up from both replies go out in a single update for this widget.
                if (index == 2) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Utils.getApp());
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    LogUtils.d("upDateAppWidget up widget success");
                }
            }
        };
        // The presenter holds its view only weakly, so each widget's latest callback is kept here,
        // until its next update replaces it, for its data to arrive.
        sCallbacks.put(appWidgetId, callback);
        presenter.attachView(callback);
        presenter.loadData();
    }

    /**
     * Returns RESULT_OK with the widget id, which tells the host to keep the widget, then closes
     * the screen.
     */
    private void confirmWidget() {
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows either the light or the dark copy of the city and date views, hides the other copy,
     * and swaps the location icon to match; true selects the white copies.
     */
    private static void setColorWhite(RemoteViews remoteViews, boolean isWhite) {
        if (isWhite) {
            remoteViews.setViewVisibility(R.id.widget_city,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.widget_city_black,View.GONE);
            remoteViews.setViewVisibility(R.id.tc_date,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tc_date_black,View.GONE);
            remoteViews.setImageViewResource(R.id.iv_widget_location,R.drawable.icon_widget_location_white);
        } else {
            remoteViews.setViewVisibility(R.id.widget_city,View.GONE);
            remoteViews.setViewVisibility(R.id.widget_city_black,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tc_date,View.GONE);
            remoteViews.setViewVisibility(R.id.tc_date_black,View.VISIBLE);
            remoteViews.setImageViewResource(R.id.iv_widget_location,R.drawable.icon_widget_location_black);
        }
    }

    /**
     * Layout used for both the pager previews and the real widget; each subclass overrides it for
     * its size.
     */
    public int getItemLayout(){
        return R.layout.widget_main;
    }

    /**
     * Content layout for this screen, passed to setContentView in onCreate.
     */
    public int getLayout(){
        return R.layout.activity_config_widget_4x2;
    }
    /**
     * One preview page per background name, inflated from the outer activity's getItemLayout so
     * previews match the widget layout.
     */
    class BackgroundPagerAdapter extends PagerAdapter {

        List<String> imgRes = new ArrayList<>();

        public BackgroundPagerAdapter(List<String> imgRes) {
            // Copies the names, so later changes to the caller's list do not reach the adapter.
            this.imgRes.addAll(imgRes);
        }

        @Override
        public int getCount() {
            return imgRes.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v = View.inflate(container.getContext(), getItemLayout(), null);
            // An empty name gives a preview without an image; any other name is looked up in
            // R.drawable. _4 names switch the preview to the dark city and date views, as
            // setColorWhite does for the widget.
            if (!TextUtils.isEmpty(imgRes.get(position))) {
                int resDrawId = (Integer) ReflectUtils.reflect(R.drawable.class).field(imgRes.get(position)).get();
                ((ImageView)v.findViewById(R.id.widget_bg)).setImageResource(resDrawId);

                if (imgRes.get(position).contains("bg_wiget_show_4x2_4") || imgRes.get(position).contains("bg_wiget_show_4x1_4")) {
                    v.findViewById(R.id.widget_city).setVisibility(View.GONE);
                    v.findViewById(R.id.tc_date).setVisibility(View.GONE);
                    v.findViewById(R.id.widget_city_black).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.tc_date_black).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.iv_widget_location).setBackgroundResource(R.drawable.icon_widget_location_black);
                } else {
                    v.findViewById(R.id.widget_city).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.tc_date).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.widget_city_black).setVisibility(View.GONE);
                    v.findViewById(R.id.tc_date_black).setVisibility(View.GONE);
                    v.findViewById(R.id.iv_widget_location).setBackgroundResource(R.drawable.icon_widget_location_white);
                }
            } else {
                ((ImageView)v.findViewById(R.id.widget_bg)).setImageBitmap(null);
            }
            container.addView(v);
            return v;
        }


        @Override
        public int getItemPosition(@NonNull Object object) {
            return imgRes.indexOf(object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Pages are the inflated views themselves, as instantiateItem returns them.
            return view == o;
        }
    }
}
