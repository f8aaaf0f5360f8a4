/*
 * Drives the main weather page as a RecyclerView adapter. The constructor stores the context, city
 * and weather bundle; getItemViewType maps each position to a row kind, onCreateViewHolder
 * inflates and ButterKnife-binds that row, and onBindViewHolder routes through configHolder to
 * setLiveWeatherData or setMultiWeatherData. Those two fill views from the bundle and attach tap
 * handlers that open activities with the city as an extra and log an event name through
 * ApiUtils.report. The voice report shares isClickReport and the lazily built mTts across
 * voiceReport, voiceReportAuto and speak. The saved "bgId" preference decides whether clouds
 * animate, and the public start methods repeat card taps for outside callers.
 */
package com.jaldalin.smweather.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jaldalin.smweather.R;
import com.jaldalin.smweather.activity.badge.MyBadgeActivity;
import com.jaldalin.smweather.activity.epidemic.EpidemicActivity;
import com.jaldalin.smweather.activity.weather.AirQualityActivity;
import com.jaldalin.smweather.activity.weather.DailyWeatherDelActivity;
import com.jaldalin.smweather.activity.weather.ShortReportActivity;
import com.jaldalin.smweather.activity.weather.WordReportShareActivity;
import com.jaldalin.smweather.bean.weather.ShortForecastBean;
import com.jaldalin.smweather.bean.weather.WeatherUnitBean;
import com.jaldalin.smweather.bean.weather.current.NewLiveWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.NewDailyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AQIForecastBean;
import com.jaldalin.smweather.bean.weather.multi.daily.daily_del.AirQualityBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.AlertBean;
import com.jaldalin.smweather.bean.weather.multi.hourly.NewHourlyWeatherBean;
import com.jaldalin.smweather.bean.weather.multi.life.NewLifeBean;
import com.jaldalin.smweather.dialog.LifeLevelDialog;
import com.jaldalin.smweather.service.AlertService;
import com.jaldalin.smweather.utils.ToolUtil;
import com.jaldalin.smweather.utils.WeatherUtil;
import com.jaldalin.smweather.view.AirQualityText;
import com.jaldalin.smweather.view.CircularProgressView;
import com.jaldalin.smweather.view.DailyWeatherView;
import com.jaldalin.smweather.view.HourlyWeatherView;
import com.jaldalin.smweather.view.NiuItemDecoration;
import com.jaldalin.smweather.view.WeatherScrollView;
import com.jaldalin.smweather.view.weather.RainView;
import com.jaldalin.smweather.view.weather.SnowView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.snmi.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for a fixed two-row weather page. Position 0 is the current-conditions card, and
 * position 1 is the hourly, daily and life-index card. Every row reads from the single
 * WeatherUnitBean given at construction, and no method here replaces it.
 */
public class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * configHolder; they only need to differ from each other and from -1.
     */
    private static final int CURRENT_DAY = 1000;
    private static final int MULTI_DAYS = 1001;
    private static final int LIFE_LEVEL = 1002;
    /**
     * Holds the city once, or nothing when the city is empty; it travels as the "mList" extra to
     * the word-report screen, where the ArrayList passes as Serializable.
     */
    private List<String> mList;
    private Context mContext;
    private String mCity;
    private WeatherUnitBean mWeatherUnitBean;
    /**
     * Voice on/off state: voiceReport flips it, voiceReportAuto forces it on, and speak reads it
     * to choose between speaking and stopping.
     */
    private boolean isClickReport = false;
    /**
     * Created on the first speak that needs it, not in the constructor, and reused for later
     * readings.
     */
    private TextToSpeech mTts;
    /**
     * Set to the latest current-conditions holder made by onCreateViewHolder.
     */
    private WeatherCurrentViewHolder mHolder;


    /**
     * An empty or null city leaves mList empty but is still stored as mCity and sent in extras.
     * The bean may be null. setMultiWeatherData then does nothing, while setLiveWeatherData skips
     * the data but still attaches its tap handlers.
     */
    public WeatherAdapter(Context context, String city, WeatherUnitBean bean) {
        this.mContext = context;
        this.mCity = city;
        mList = new ArrayList<>();
        if (!TextUtils.isEmpty(city)) {
            mList.add(city);
        }
        mWeatherUnitBean = bean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two codes; getItemViewType produces those
        // codes for positions 0 and 1, the only positions getItemCount allows.
        RecyclerView.ViewHolder holder = null;
        if (viewType == CURRENT_DAY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_current_item_layout, parent, false);
            holder = new WeatherCurrentViewHolder(view);
            // Only the current-row holder is kept; creating another of that type replaces the
            // reference.
            mHolder = (WeatherCurrentViewHolder) holder;
        } else if (viewType == MULTI_DAYS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_multi_item_layout, parent, false);
            holder = new WeatherMultiViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        configHolder(holder, position);

    }

    private void configHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type rather than on position, so the cast below
        // matches the class onCreateViewHolder built for that type.
        int itemViewType = holder.getItemViewType();

        if (itemViewType == CURRENT_DAY) {
            setLiveWeatherData((WeatherCurrentViewHolder) holder);
        } else if (itemViewType == MULTI_DAYS) {
            setMultiWeatherData((WeatherMultiViewHolder) holder);
        }
    }

    private void setLiveWeatherData(final WeatherCurrentViewHolder holder) {
        // The rabbit strip's visibility follows ToolUtil.isGuoQing at bind time, and each rebind
        // evaluates it again.
        if(ToolUtil.isGuoQing()){
            holder.ll_rabbit.setVisibility(View.VISIBLE);
        }else{
            holder.ll_rabbit.setVisibility(View.GONE);
        }

        // The GIF and click handler are set on every bind whatever the strip's visibility; each
        // tap replaces tv_rabbit_say's text with a fresh ToolUtil.getRabbitSayWord result.
        Glide.with(mContext).asGif().load(R.drawable.icon_rabbit).into(holder.iv_rabbit);
        holder.iv_rabbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.tv_rabbit_say.setText(ToolUtil.getRabbitSayWord());
                ApiUtils.report("btn_rabbit");
            }
        });

        String badge = SPStaticUtils.getString("badge_show");
        if (TextUtils.isEmpty(badge)) {
            holder.weather_badge.setVisibility(View.GONE);
        } else {
            holder.weather_badge.setVisibility(View.VISIBLE);
        }
        Glide.with(holder.weather_badge).load(String.format("file:///android_asset/badge/%s.png", badge)).into(holder.weather_badge);


        holder.weather_badge.setOnClickListener(v -> {
            // Read again at tap time, not captured at bind, so MyBadgeActivity receives the badge
            // saved most recently.
            String shownBadge = SPStaticUtils.getString("badge_show");
            // Started from the top activity that ActivityUtils finds, not from mContext.
            Intent intent = new Intent(ActivityUtils.getTopActivity(), MyBadgeActivity.class);
            intent.putExtra("badge", shownBadge);
            ActivityUtils.getTopActivity().startActivity(intent);
        });

        // Clouds appear only when the saved "bgId" is bg_img14 or bg_img15; any other saved value
        // hides all three.
        if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img14 || SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img15) {
            holder.id_img_clody_one.setVisibility(View.VISIBLE);
            holder.id_img_clody_three.setVisibility(View.VISIBLE);
            holder.id_img_clody_two.setVisibility(View.VISIBLE);
            //控件设置后可以加载监听动画（实现平移动画）
            initAnimation(holder.id_img_clody_one, holder.id_img_clody_two, holder.id_img_clody_three);
        } else {
            holder.id_img_clody_one.setVisibility(View.GONE);
            holder.id_img_clody_three.setVisibility(View.GONE);
            holder.id_img_clody_two.setVisibility(View.GONE);
        }
        // A null bundle skips everything in this block, alert chips included, but the four card
        // tap handlers after it are still attached.
        if (mWeatherUnitBean != null) {
            if (mWeatherUnitBean.newLiveWeatherBean != null) {
                NewLiveWeatherBean newLiveWeatherBean = mWeatherUnitBean.newLiveWeatherBean;
                // Each level of the response is checked for null, so a partial response leaves
                // these views with whatever they showed before.
                if (newLiveWeatherBean != null && newLiveWeatherBean.getData() != null && newLiveWeatherBean.getData().getCondition() != null) {
                    NewLiveWeatherBean.Condition condition = newLiveWeatherBean.getData().getCondition();
                    // With temp 25, humidity 60 and pressure 1013 these read "25°", "湿度：60%" and
                    // "压强：1013hpa"; the wind line joins direction and level around "：" and ends
                    // with "级".
                    holder.text_temperature.setText(condition.getTemp() + "°");
                    holder.text_temperature_des.setText(condition.getCondition());
                    holder.wind_level.setText(condition.getWindDir() + "：" + condition.getWindLevel() + "级");
                    holder.humidity_num.setText("湿度：" + condition.getHumidity() + "%");
                    holder.pressure.setText("压强：" + condition.getPressure() + "hpa");

                    // The two checks are independent: a condition text holding both 雨 and 雪 shows
                    // the rain and snow views together, and one holding neither hides both.
                    if (condition.getCondition().contains("雨")) {
                        holder.rainView.setVisibility(View.VISIBLE);
                    } else {
                        holder.rainView.setVisibility(View.GONE);
                    }

                    if (condition.getCondition().contains("雪")) {
                        holder.snowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.snowView.setVisibility(View.GONE);
                    }
                }
            }

            if (mWeatherUnitBean.newDailyWeatherBean != null) {
                NewDailyWeatherBean newDailyWeatherBean = mWeatherUnitBean.newDailyWeatherBean;
                // Index 3 is read below, so the list needs at least four entries; with three or
                // fewer, all nine day-column views keep their previous content.
                if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null && newDailyWeatherBean.getData().getForecast() != null) {
                    List<NewDailyWeatherBean.Forecast> forecast = newDailyWeatherBean.getData().getForecast();
                    // entries 1..3 are today, tomorrow and the day after
                    if (forecast.size() > 3) {
                        NewDailyWeatherBean.Forecast todayForecast = forecast.get(1);
                        NewDailyWeatherBean.Forecast tomorrowForecast = forecast.get(2);
                        NewDailyWeatherBean.Forecast afterTomorrowForecast = forecast.get(3);

                        // getConditionIdDay must be numeric text, or Integer.parseInt throws
                        // NumberFormatException and the bind stops here; WeatherUtil turns the
                        // code into the icon bitmap.
                        Bitmap today = WeatherUtil.getTmpBitmapBaseOnTmpCode(mContext, mContext.getResources(), Integer.parseInt(todayForecast.getConditionIdDay()));
                        holder.iv_today.setImageBitmap(today);
                        holder.today_tmp_text.setText(todayForecast.getConditionDay());
                        // Night temperature comes first, then day: night 18 and day 27 give
                        // "18°/27°".
                        holder.today_tmp_num.setText(todayForecast.getTempNight() + "°" + "/" + todayForecast.getTempDay() + "°");

                        Bitmap tomorrow = WeatherUtil.getTmpBitmapBaseOnTmpCode(mContext, mContext.getResources(), Integer.parseInt(tomorrowForecast.getConditionIdDay()));
                        holder.iv_tommorrow.setImageBitmap(tomorrow);

                        holder.tomorrow_tmp_text.setText(tomorrowForecast.getConditionDay());
                        holder.tomorrow_tmp_num.setText(tomorrowForecast.getTempNight() + "°" + "/" + tomorrowForecast.getTempDay() + "°");

                        Bitmap after_tomorrow = WeatherUtil.getTmpBitmapBaseOnTmpCode(mContext, mContext.getResources(), Integer.parseInt(afterTomorrowForecast.getConditionIdDay()));
                        holder.iv_after_tommorrow.setImageBitmap(after_tomorrow);

                        holder.after_tomorrow_tmp_text.setText(afterTomorrowForecast.getConditionDay());
                        holder.after_tomorrow_tmp_num.setText(afterTomorrowForecast.getTempNight() + "°" + "/" + afterTomorrowForecast.getTempDay() + "°");
                    }

                }
            }

            if (mWeatherUnitBean.airQualityBean != null) {
                AirQualityBean airQualityBean = mWeatherUnitBean.airQualityBean;
                // The current AQI value feeds both the text label and the ring's progress, each
                // converted by WeatherUtil; the tap handler that opens AirQualityActivity is
                // attached only when that value exists.
                if (airQualityBean != null && airQualityBean.getData() != null && airQualityBean.getData().getAqi() != null) {
                    holder.text_air.setText(WeatherUtil.getQuality(airQualityBean.getData().getAqi().getValue()));
                    holder.progress_air.setProgress(WeatherUtil.getQualityProgress(airQualityBean.getData().getAqi().getValue()));
                    holder.text_air.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, AirQualityActivity.class);
                            intent.putExtra("city", mCity);
                            mContext.startActivity(intent);
                            ApiUtils.report("btn_airquality");
                        }
                    });
                }
            }

            if (mWeatherUnitBean.aqiForecastBean != null) {
                AQIForecastBean aqiForecastBean = mWeatherUnitBean.aqiForecastBean;

                if (aqiForecastBean != null && aqiForecastBean.getData() != null && aqiForecastBean.getData().getAqiForecast() != null) {
                    List<AQIForecastBean.AqiForecast> aqiForecastList = aqiForecastBean.getData().getAqiForecast();
                    // Same four-entry minimum as the daily forecast, with indexes 1 to 3 feeding
                    // the three day columns; each value is turned into a string with + "" before
                    // WeatherUtil.getQuality.
                    if (aqiForecastList.size() > 3) {

                        AQIForecastBean.AqiForecast todayAqi = aqiForecastList.get(1);
                        AQIForecastBean.AqiForecast tomorrowAqi = aqiForecastList.get(2);
                        AQIForecastBean.AqiForecast afterTomorrowAqi = aqiForecastList.get(3);

                        holder.today_quality.setData(WeatherUtil.getQuality(todayAqi.getValue() + ""));
                        holder.tomorrow_quality.setData(WeatherUtil.getQuality(tomorrowAqi.getValue() + ""));
                        holder.after_tomorrow_quality.setData(WeatherUtil.getQuality(afterTomorrowAqi.getValue() + ""));
                    }
                }
            }

            if (mWeatherUnitBean.shortForecastBean != null) {
                ShortForecastBean shortForecastBean = mWeatherUnitBean.shortForecastBean;

                if (shortForecastBean != null && shortForecastBean.getData() != null && shortForecastBean.getData().getSfc() != null) {
                    // The banner text becomes the subtitle of the short-report card.
                    holder.tv_short_report_subtitle.setText(shortForecastBean.getData().getSfc().getBanner());
                }
            }

            // upAlertShow dereferences mWeatherUnitBean without its own null check, so the call
            // must stay inside this block.
            upAlertShow(holder);

        }

        // Setting a listener again on rebind replaces the earlier one, so each card keeps a single
        // handler.
        holder.rl_epidemic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EpidemicActivity.class);
                mContext.startActivity(intent);
                ApiUtils.report("btn_COV-19");
            }
        });


        // startWord builds the same intent for callers outside the list.
        holder.rl_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(mContext, WordReportShareActivity.class);
                intent.putExtra("city", mCity);
                intent.putExtra("mList", (Serializable) mList);
                mContext.startActivity(intent);
                ApiUtils.report("btn_text_forecast");
            }
        });

        // Taps toggle the reading on and off through voiceReport.
        holder.rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voiceReport();
            }
        });

        // startShort builds the same intent for callers outside the list.
        holder.rl_short_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShortReportActivity.class);
                intent.putExtra("city", mCity);
                mContext.startActivity(intent);
                ApiUtils.report("btn_shorttime");
            }
        });
    }

    /**
     * Builds the spoken text from four stored pieces for the city, keyed "live", "airqu",
     * "carlimit" and "daily", then flips isClickReport before calling speak. Starting from false,
     * the first tap speaks, the second stops the voice and the third speaks again.
     */
    public void voiceReport() {
        String live = ToolUtil.getData(mContext, mCity, "live", "");
        String airqu = ToolUtil.getData(mContext, mCity, "airqu", "");
        String carlimit = ToolUtil.getData(mContext, mCity, "carlimit", "");
        String daily = ToolUtil.getData(mContext, mCity, "daily", "");
        String text = ToolUtil.getVoiceText(mCity, live, airqu, carlimit, daily);
        isClickReport = !isClickReport;
        speak(text);
        ApiUtils.report("btn_audio_forecast");

    }

    /**
     * Sets isClickReport to true instead of flipping it, so it always speaks; a later voiceReport
     * tap then flips it to false and stops the voice.
     */
    public void voiceReportAuto() {
        String live = ToolUtil.getData(mContext, mCity, "live", "");
        String airqu = ToolUtil.getData(mContext, mCity, "airqu", "");
        String carlimit = ToolUtil.getData(mContext, mCity, "carlimit", "");
        String daily = ToolUtil.getData(mContext, mCity, "daily", "");
        String text = ToolUtil.getVoiceText(mCity, live, airqu, carlimit, daily);
        isClickReport = true;
        speak(text);
        ApiUtils.report("btn_audio_forecast");
    }

    /**
     * Reads text aloud through the platform's TextToSpeech while isClickReport is set, and stops
     * the reading otherwise. The engine is created on first use and speaks once it is ready.
     */
    private void speak(String text) {
        if (!isClickReport) {
            if (mTts != null) {
                mTts.stop();
            }
        } else if (mTts == null) {
            // The engine is built on the application context, and its constructor returns before
            // the engine is ready. The first reading therefore happens in the init callback, and
            // only on SUCCESS, with the text captured from this call.
            mTts = new TextToSpeech(mContext.getApplicationContext(), status -> {
                if (status == TextToSpeech.SUCCESS) {
                    // Language is set once, at init, to Chinese as spoken in China; later readings
                    // reuse it.
                    mTts.setLanguage(Locale.CHINA);
                    mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice");
                }
            });
        } else {
            // QUEUE_FLUSH drops whatever is still being read and speaks the new text; "voice" is
            // the utterance id.
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice");
        }
    }


    /**
     * 更新预警
     *
     * @param holder
     */
    private void upAlertShow(WeatherCurrentViewHolder holder) {
        // Clears earlier alert chips first, so rebinding the row does not stack duplicates.
        holder.weather_alert_space.removeAllViews();
        if (mWeatherUnitBean.alertBean != null) {
            if (mWeatherUnitBean.alertBean.getData() != null) {
                if (mWeatherUnitBean.alertBean.getData().getAlert() != null) {
                    for (AlertBean.Alert alert : mWeatherUnitBean.alertBean.getData().getAlert()) {
                        // One tag_alert chip per alert, in list order; an empty list leaves the
                        // space empty.
                        View alertView = View.inflate(holder.weather_alert_space.getContext(), R.layout.tag_alert, null);
                        View alert_bg = alertView.findViewById(R.id.alert_bg);
                        ImageView alert_icon = alertView.findViewById(R.id.alert_icon);
                        TextView alert_title = alertView.findViewById(R.id.alert_title);
                        // Icon from the alert name and background from its level, both through
                        // WeatherUtil; the title appends 预警 to the name.
                        alert_icon.setImageResource((int) WeatherUtil.getNowRes(alert.getName()));
                        alert_title.setText(alert.getName() + "预警");
                        alert_bg.setBackgroundResource(WeatherUtil.getAlertBg(alert.getLevel()));
                        alertView.setOnClickListener(v -> {
                            // The alert is read back from the view's tag, not from the loop
                            // variable. The event is reported for any non-null tag, while the
                            // dialog opens only when the tag is an AlertBean.Alert.
                            Object objAlert = v.getTag();
                            if (objAlert != null) {
                                if (objAlert instanceof AlertBean.Alert) {
                                    AlertBean.Alert tappedAlert = (AlertBean.Alert) objAlert;
                                    DialogLoader.getInstance().showTipDialog(v.getContext(), tappedAlert.getTitle(), tappedAlert.getContent(), "确认").show();
                                }
                                ApiUtils.report("btn_warn");
                            }
                        });
                        // Set after the listener is attached, but a tap can arrive only once the
                        // chip is on screen, by which time the tag is in place.
                        alertView.setTag(alert);
                        holder.weather_alert_space.addView(alertView);


                        // Runs once per alert: each pass overwrites "alertName" and starts
                        // AlertService again. With three alerts the service gets three start
                        // requests, and "alertName" ends holding the third title. ContextCompat
                        // uses startForegroundService on Android 8.0 and later, and startService
                        // before.
                        SPUtils.getInstance().put("alertName", alert.getTitle());
                        ContextCompat.startForegroundService(mContext, new Intent(mContext, AlertService.class));
                    }
                }
            }
        }
    }


    private void setMultiWeatherData(final WeatherMultiViewHolder holder) {
        if (mWeatherUnitBean != null) {
            // High and low come from the bundle's hourly list through WeatherUtil, each shown with
            // a degree sign, and only when newHourlyWeatherBean is present.
            NewHourlyWeatherBean newHoulyWeatherBean = mWeatherUnitBean.newHourlyWeatherBean;
            if (mWeatherUnitBean.newHourlyWeatherBean != null) {
                ArrayList hourlyList = (ArrayList) mWeatherUnitBean.getHourlyBeanList();
                holder.tmp_high.setText(WeatherUtil.getMaxTmp(hourlyList) + "°");
                holder.tmp_low.setText(WeatherUtil.getMinTmp(hourlyList) + "°");

                holder.hourlyWeatherView.setData(newHoulyWeatherBean);
            }

            // Forwards each horizontal scroll offset x to hourlyWeatherView.setTmpTagPos; the
            // listener is set even when no hourly data arrived.
            holder.hScrollView.setScrollViewListener(new WeatherScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(WeatherScrollView scrollView, int x, int y, int oldx, int oldy) {
                    holder.hourlyWeatherView.setTmpTagPos(x);
                }
            });

            if (mWeatherUnitBean.newDailyWeatherBean != null) {
                holder.dailyWeatherView.setData(mWeatherUnitBean.newDailyWeatherBean);
            }
            holder.dailyWeatherView.setOnDailyWeatherOnClickListener(new DailyWeatherView.DailyWeatherOnClickListener() {
                @Override
                public void onItemClick(int index, ArrayList<NewDailyWeatherBean.Forecast> dailies, ArrayList<AQIForecastBean.AqiForecast> airQualities) {
                    // Opens the day detail only when dataisEmpty reports data. The tapped index,
                    // the city and the whole bundle go along as extras.
                    if (!mWeatherUnitBean.dataisEmpty()) {
                        Intent intent = new Intent(mContext, DailyWeatherDelActivity.class);
                        intent.putExtra("city", mCity);
                        intent.putExtra("currentIndex", index);
                        intent.putExtra("weatherUint", mWeatherUnitBean);
                        mContext.startActivity(intent);
                        ApiUtils.report("btn_15days_detail");
                    }
                }
            });

            // Four columns; a new layout manager is set on each bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            holder.lifeLevelRcy.setLayoutManager(gridLayoutManager);
            // A recycled holder comes back here on every bind, so the decoration is added only
            // while the list has none; adding it each time would stack spacing.
            if (holder.lifeLevelRcy.getItemDecorationCount() == 0) {
                holder.lifeLevelRcy.addItemDecoration(new NiuItemDecoration(mContext, 4));
            }
            // A fresh LifeLevelAdapter replaces the old one on each bind when life data exists;
            // without that data the list keeps whatever adapter it had.
            if (mWeatherUnitBean.newLifeBean != null && mWeatherUnitBean.newLifeBean.getData() != null && mWeatherUnitBean.newLifeBean.getData().getLiveIndex() != null) {
                LifeLevelAdapter levelAdapter = new LifeLevelAdapter(mContext, mWeatherUnitBean.newLifeBean, mCity);
                levelAdapter.setOnItemClickListener(new LifeLevelAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(NewLifeBean.Content lifeBean) {
                        // The dialog gets the tapped entry, the city and the live-weather bean,
                        // which may be null.
                        new LifeLevelDialog(mContext, lifeBean, mCity, mWeatherUnitBean.newLiveWeatherBean).show();

                    }
                });
                holder.lifeLevelRcy.setAdapter(levelAdapter);
            }

        }
    }


    @Override
    public int getItemCount() {
        // Always two rows, whatever mList or the bundle holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CURRENT_DAY;
        } else if (position == 1) {
            return MULTI_DAYS;
        } else {
            // -1 matches neither code, so onCreateViewHolder and configHolder take no branch for
            // it; with a count of two this branch is not reached.
            return -1;
        }
    }

    static class WeatherMultiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hourly_report_container)
        WeatherScrollView hScrollView;

        @BindView(R.id.tmp_high)
        TextView tmp_high;

        @BindView(R.id.tmp_low)
        TextView tmp_low;

        @BindView(R.id.hourly_view)
        HourlyWeatherView hourlyWeatherView;

        @BindView(R.id.daily_weather_view)
        DailyWeatherView dailyWeatherView;

        @BindView(R.id.life_level_container)
        RecyclerView lifeLevelRcy;


        float downY = 0;

        public WeatherMultiViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class by name and runs its
            // constructor, which fills the six fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }


    static class WeatherCurrentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_temperature)
        TextView text_temperature;

        @BindView(R.id.text_temperature_des)
        TextView text_temperature_des;

        @BindView(R.id.wind_level)
        TextView wind_level;

        @BindView(R.id.pressure)
        TextView pressure;

        @BindView(R.id.humidity_num)
        TextView humidity_num;

        @BindView(R.id.today_tmp_text)
        TextView today_tmp_text;

        @BindView(R.id.today_tmp_num)
        TextView today_tmp_num;

        @BindView(R.id.today_quality)
        AirQualityText today_quality;

        @BindView(R.id.tomorrow_tmp_text)
        TextView tomorrow_tmp_text;

        @BindView(R.id.tomorrow_tmp_num)
        TextView tomorrow_tmp_num;

        @BindView(R.id.tomorrow_quality)
        AirQualityText tomorrow_quality;

        @BindView(R.id.iv_today)
        ImageView iv_today;

        @BindView(R.id.iv_tommorrow)
        ImageView iv_tommorrow;

        @BindView(R.id.iv_after_tommorrow)
        ImageView iv_after_tommorrow;

        @BindView(R.id.after_tomorrow_tmp_text)
        TextView after_tomorrow_tmp_text;

        @BindView(R.id.after_tomorrow_tmp_num)
        TextView after_tomorrow_tmp_num;

        @BindView(R.id.after_tomorrow_quality)
        AirQualityText after_tomorrow_quality;

        @BindView(R.id.rl_epidemic)
        RelativeLayout rl_epidemic;

        @BindView(R.id.rl_voice)
        RelativeLayout rl_voice;

        @BindView(R.id.rl_word)
        RelativeLayout rl_word;

        @BindView(R.id.rl_short_report)
        RelativeLayout rl_short_report;

        @BindView(R.id.text_air)
        TextView text_air;

        @BindView(R.id.progress_air)
        CircularProgressView progress_air;

        @BindView(R.id.weather_badge)
        ImageView weather_badge;

        @BindView(R.id.tv_short_report_subtitle)
        TextView tv_short_report_subtitle;

        @BindView(R.id.weather_alert_space)
        LinearLayout weather_alert_space;

        @BindView(R.id.id_img_clody_one)
        ImageView id_img_clody_one;

        @BindView(R.id.id_img_clody_two)
        ImageView id_img_clody_two;

        @BindView(R.id.id_img_clody_three)
        ImageView id_img_clody_three;

        @BindView(R.id.rl_current_root)
        RelativeLayout rl_current_root;

        @BindView(R.id.spin_kit)
        SpinKitView spin_kit;

        @BindView(R.id.iv_voice)
        ImageView iv_voice;

        @BindView(R.id.today)
        RelativeLayout today;

        @BindView(R.id.tomorrow)
        RelativeLayout tomorrow;

        @BindView(R.id.after_tomorrow)
        RelativeLayout after_tomorrow;

        @BindView(R.id.iv_rabbit)
        ImageView iv_rabbit;

        @BindView(R.id.tv_rabbit_say)
        TextView tv_rabbit_say;

        @BindView(R.id.ll_rabbit)
        LinearLayout ll_rabbit;

        @BindView(R.id.rainView)
        RainView rainView;

        @BindView(R.id.snowView)
        SnowView snowView;

        public WeatherCurrentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all forty fields above in one pass; a missing id or a wrong view class throws
            // here, while the row is being created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each cloud travels 1600 px along translationX in 14 s and loops forever, about 114 px per
     * second. Start points are staggered by 100 px (-300, -200, -100). Translation is in pixels,
     * so the path does not scale with screen density. A new start on the next bind cancels the
     * cloud's earlier animation.
     */
    private void initAnimation(final ImageView cloudOne, final ImageView cloudTwo, final ImageView cloudThree) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(cloudOne, "translationX", -300, 1300);
        animator1.setDuration(14 * 1000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setAutoCancel(true);
        animator1.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(cloudTwo, "translationX", -200, 1400);
        animator2.setDuration(14 * 1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setAutoCancel(true);
        animator2.start();

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(cloudThree, "translationX", -100, 1500);
        animator3.setDuration(14 * 1000);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setAutoCancel(true);
        animator3.start();
    }

    /**
     * Picks cloud drawables for the four default backgrounds by hour, then moves both clouds from
     * start to end over 16 s in endless loops, the second 6 s behind the first.
     */
    private void initAnimation(final ImageView cloudOne, final ImageView cloudTwo, float start, float end) {

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default1) {
            // Day drawables from 6:00 up to 22:59, night ones from 23:00 through 5:59; at hour 22
            // the day cloud shows, at 23 and at 5 the night one.
            if (hour >= 6 && hour < 23) {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default1_cloud);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default1_cloud);
            } else {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default1_cloud_night);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default1_cloud_night);
            }
        } else if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default2) {
            if (hour >= 6 && hour < 23) {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default2_cloud);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default2_cloud);
            } else {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default2_cloud_night);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default2_cloud_night);
            }
        } else if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default3) {
            if (hour >= 6 && hour < 23) {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default3_cloud);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default3_cloud);
            } else {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default3_cloud_night);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default3_cloud_night);
            }
        } else if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default4) {
            if (hour >= 6 && hour < 23) {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default4_cloud);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default4_cloud);
            } else {
                cloudOne.setBackgroundResource(R.drawable.bg_img_default4_cloud_night);
                cloudTwo.setBackgroundResource(R.drawable.bg_img_default4_cloud_night);
            }
        }

        // Cloud one starts at once and repeats every 16 s.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(cloudOne, "translationX", start, end);
        animator1.setDuration(16 * 1000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(cloudTwo, "translationX", start, end);
        animator2.setDuration(16 * 1000);
        // The 6 s delay applies only before the first run; its repeats then follow every 16 s with
        // no further delay.
        animator2.setStartDelay(6 * 1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Checked when cloud two's animation begins, 6 s in. If the saved background is by
                // then none of the four defaults, both clouds are hidden, though their animators
                // keep running.
                if (SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default1 ||
                        SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default2 ||
                        SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default3 ||
                        SPUtils.getInstance().getInt("bgId") == R.drawable.bg_img_default4) {

                } else {
                    cloudOne.setVisibility(View.GONE);
                    cloudTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator2.start();
    }







    /**
     * Same intent and event as the short-report card tap, for callers outside the list.
     */
    public void startShort() {
        Intent intent = new Intent(mContext, ShortReportActivity.class);
        intent.putExtra("city", mCity);
        mContext.startActivity(intent);
        ApiUtils.report("btn_shorttime");
    }

    /**
     * Toggles the reading exactly like the voice card tap.
     */
    public void startVoice() {
        voiceReport();
    }

    /**
     * Forces the reading on, as voiceReportAuto does.
     */
    public void startVoiceAuto() {
        voiceReportAuto();
    }

    /**
     * Same as the word-report card tap, including mList as a Serializable extra.
     */
    public void startWord() {
        Intent intent = new Intent(mContext, WordReportShareActivity.class);
        intent.putExtra("city", mCity);
        intent.putExtra("mList", (Serializable) mList);
        mContext.startActivity(intent);
        ApiUtils.report("btn_text_forecast");
    }
}
