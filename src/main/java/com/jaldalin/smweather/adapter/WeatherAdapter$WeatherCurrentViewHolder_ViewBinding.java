/*
 * Fills each view field of WeatherAdapter.WeatherCurrentViewHolder with the view that has the same
 * id in the inflated current-conditions row, and empties those fields again on unbind. The
 * constructor does every lookup at once through ButterKnife's Utils.findRequiredViewAsType. A row
 * whose layout lacks one of the ids, or declares it as another view class, therefore fails when
 * the holder is built rather than later at bind time. The holder's own ButterKnife.bind call
 * reaches this class by its name, the outer and inner class joined by a dollar sign, so the name
 * must track the holder class. unbind may run once per instance.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.view.AirQualityText;
import com.jaldalin.smweather.view.CircularProgressView;
import com.jaldalin.smweather.view.weather.RainView;
import com.jaldalin.smweather.view.weather.SnowView;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Keeps the holder it filled so unbind can reach the same fields; the reference also serves as the
 * flag that the bindings are still live.
 */
public class WeatherAdapter$WeatherCurrentViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.WeatherCurrentViewHolder target;

  /**
   * Runs on the UI thread, as the annotation states; source is the row's root view, and every id
   * below is searched beneath it. Each lookup throws IllegalStateException, naming the field from
   * its description string, when the id is absent or its view is not of the given class. A throw
   * partway through leaves the earlier fields set and the later ones null.
   */
  @UiThread
  public WeatherAdapter$WeatherCurrentViewHolder_ViewBinding(WeatherAdapter.WeatherCurrentViewHolder target,
      View source) {
    // Stored first; unbind later reads it back to know which holder to clear.
    this.target = target;

    target.text_temperature = Utils.findRequiredViewAsType(source, R.id.text_temperature, "field 'text_temperature'", TextView.class);
    target.text_temperature_des = Utils.findRequiredViewAsType(source, R.id.text_temperature_des, "field 'text_temperature_des'", TextView.class);
    target.wind_level = Utils.findRequiredViewAsType(source, R.id.wind_level, "field 'wind_level'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
    target.humidity_num = Utils.findRequiredViewAsType(source, R.id.humidity_num, "field 'humidity_num'", TextView.class);
    target.today_tmp_text = Utils.findRequiredViewAsType(source, R.id.today_tmp_text, "field 'today_tmp_text'", TextView.class);
    target.today_tmp_num = Utils.findRequiredViewAsType(source, R.id.today_tmp_num, "field 'today_tmp_num'", TextView.class);
    // The three day columns use the app's AirQualityText class, not a plain TextView, so the
    // layout must declare that class for these ids or the type check fails.
    target.today_quality = Utils.findRequiredViewAsType(source, R.id.today_quality, "field 'today_quality'", AirQualityText.class);
    target.tomorrow_tmp_text = Utils.findRequiredViewAsType(source, R.id.tomorrow_tmp_text, "field 'tomorrow_tmp_text'", TextView.class);
    target.tomorrow_tmp_num = Utils.findRequiredViewAsType(source, R.id.tomorrow_tmp_num, "field 'tomorrow_tmp_num'", TextView.class);
    target.tomorrow_quality = Utils.findRequiredViewAsType(source, R.id.tomorrow_quality, "field 'tomorrow_quality'", AirQualityText.class);
    target.iv_today = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'iv_today'", ImageView.class);
    target.iv_tommorrow = Utils.findRequiredViewAsType(source, R.id.iv_tommorrow, "field 'iv_tommorrow'", ImageView.class);
    target.iv_after_tommorrow = Utils.findRequiredViewAsType(source, R.id.iv_after_tommorrow, "field 'iv_after_tommorrow'", ImageView.class);
    target.after_tomorrow_tmp_text = Utils.findRequiredViewAsType(source, R.id.after_tomorrow_tmp_text, "field 'after_tomorrow_tmp_text'", TextView.class);
    target.after_tomorrow_tmp_num = Utils.findRequiredViewAsType(source, R.id.after_tomorrow_tmp_num, "field 'after_tomorrow_tmp_num'", TextView.class);
    target.after_tomorrow_quality = Utils.findRequiredViewAsType(source, R.id.after_tomorrow_quality, "field 'after_tomorrow_quality'", AirQualityText.class);
    target.rl_epidemic = Utils.findRequiredViewAsType(source, R.id.rl_epidemic, "field 'rl_epidemic'", RelativeLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.rl_word = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rl_word'", RelativeLayout.class);
    target.rl_short_report = Utils.findRequiredViewAsType(source, R.id.rl_short_report, "field 'rl_short_report'", RelativeLayout.class);
    target.text_air = Utils.findRequiredViewAsType(source, R.id.text_air, "field 'text_air'", TextView.class);
    // Must be a CircularProgressView in the layout; WeatherAdapter calls setProgress on it with an
    // air-quality value.
    target.progress_air = Utils.findRequiredViewAsType(source, R.id.progress_air, "field 'progress_air'", CircularProgressView.class);
    target.weather_badge = Utils.findRequiredViewAsType(source, R.id.weather_badge, "field 'weather_badge'", ImageView.class);
    target.tv_short_report_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_short_report_subtitle, "field 'tv_short_report_subtitle'", TextView.class);
    target.weather_alert_space = Utils.findRequiredViewAsType(source, R.id.weather_alert_space, "field 'weather_alert_space'", LinearLayout.class);
    // The three cloud images are looked up together; WeatherAdapter shows, hides and animates them
    // as a set.
    target.id_img_clody_one = Utils.findRequiredViewAsType(source, R.id.id_img_clody_one, "field 'id_img_clody_one'", ImageView.class);
    target.id_img_clody_two = Utils.findRequiredViewAsType(source, R.id.id_img_clody_two, "field 'id_img_clody_two'", ImageView.class);
    target.id_img_clody_three = Utils.findRequiredViewAsType(source, R.id.id_img_clody_three, "field 'id_img_clody_three'", ImageView.class);
    target.rl_current_root = Utils.findRequiredViewAsType(source, R.id.rl_current_root, "field 'rl_current_root'", RelativeLayout.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", RelativeLayout.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.tomorrow, "field 'tomorrow'", RelativeLayout.class);
    target.after_tomorrow = Utils.findRequiredViewAsType(source, R.id.after_tomorrow, "field 'after_tomorrow'", RelativeLayout.class);
    target.iv_rabbit = Utils.findRequiredViewAsType(source, R.id.iv_rabbit, "field 'iv_rabbit'", ImageView.class);
    target.tv_rabbit_say = Utils.findRequiredViewAsType(source, R.id.tv_rabbit_say, "field 'tv_rabbit_say'", TextView.class);
    target.ll_rabbit = Utils.findRequiredViewAsType(source, R.id.ll_rabbit, "field 'll_rabbit'", LinearLayout.class);
    // rainView and snowView are checked against the app's RainView and SnowView classes, so the
    // layout must use exactly those classes for these ids.
    target.rainView = Utils.findRequiredViewAsType(source, R.id.rainView, "field 'rainView'", RainView.class);
    target.snowView = Utils.findRequiredViewAsType(source, R.id.snowView, "field 'snowView'", SnowView.class);
  }

  /**
   * Clears every field the constructor set so the holder stops referencing the row's views; a
   * second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeatherAdapter.WeatherCurrentViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls target just below, so the next one
    // finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the instance already counts as unbound while they run.
    this.target = null;

    // Fields are cleared in the order they were set; any field added to the constructor needs a
    // matching null assignment here.
    target.text_temperature = null;
    target.text_temperature_des = null;
    target.wind_level = null;
    target.pressure = null;
    target.humidity_num = null;
    target.today_tmp_text = null;
    target.today_tmp_num = null;
    target.today_quality = null;
    target.tomorrow_tmp_text = null;
    target.tomorrow_tmp_num = null;
    target.tomorrow_quality = null;
    target.iv_today = null;
    target.iv_tommorrow = null;
    target.iv_after_tommorrow = null;
    target.after_tomorrow_tmp_text = null;
    target.after_tomorrow_tmp_num = null;
    target.after_tomorrow_quality = null;
    target.rl_epidemic = null;
    target.rl_voice = null;
    target.rl_word = null;
    target.rl_short_report = null;
    target.text_air = null;
    target.progress_air = null;
    target.weather_badge = null;
    target.tv_short_report_subtitle = null;
    target.weather_alert_space = null;
    target.id_img_clody_one = null;
    target.id_img_clody_two = null;
    target.id_img_clody_three = null;
    target.rl_current_root = null;
    target.spin_kit = null;
    target.iv_voice = null;
    target.today = null;
    target.tomorrow = null;
    target.after_tomorrow = null;
    target.iv_rabbit = null;
    target.tv_rabbit_say = null;
    target.ll_rabbit = null;
    target.rainView = null;
    target.snowView = null;
  }
}
