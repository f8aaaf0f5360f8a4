/*
 * Does for WeatherAdapter.WeatherMultiViewHolder what the current-row binding does: each of its
 * six view fields is looked up by id in the hourly, daily and life-index row and checked against
 * its class. A single unbind call nulls them again.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.view.DailyWeatherView;
import com.jaldalin.smweather.view.HourlyWeatherView;
import com.jaldalin.smweather.view.WeatherScrollView;

public class WeatherAdapter$WeatherMultiViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.WeatherMultiViewHolder target;

  @UiThread
  public WeatherAdapter$WeatherMultiViewHolder_ViewBinding(WeatherAdapter.WeatherMultiViewHolder target,
      View source) {
    // Stored first so unbind can find the holder; unbind nulls it, and a second unbind throws.
    this.target = target;

    // Field names differ from ids here: hScrollView uses hourly_report_container, and lifeLevelRcy
    // uses life_level_container.
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hourly_report_container, "field 'hScrollView'", WeatherScrollView.class);
    target.tmp_high = Utils.findRequiredViewAsType(source, R.id.tmp_high, "field 'tmp_high'", TextView.class);
    target.tmp_low = Utils.findRequiredViewAsType(source, R.id.tmp_low, "field 'tmp_low'", TextView.class);
    // hourlyWeatherView and dailyWeatherView also take ids unlike their names, hourly_view and
    // daily_weather_view.
    target.hourlyWeatherView = Utils.findRequiredViewAsType(source, R.id.hourly_view, "field 'hourlyWeatherView'", HourlyWeatherView.class);
    target.dailyWeatherView = Utils.findRequiredViewAsType(source, R.id.daily_weather_view, "field 'dailyWeatherView'", DailyWeatherView.class);
    // Must be a RecyclerView in the layout; WeatherAdapter gives it a four-column grid on each
    // bind.
    target.lifeLevelRcy = Utils.findRequiredViewAsType(source, R.id.life_level_container, "field 'lifeLevelRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherAdapter.WeatherMultiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hScrollView = null;
    target.tmp_high = null;
    target.tmp_low = null;
    target.hourlyWeatherView = null;
    target.dailyWeatherView = null;
    target.lifeLevelRcy = null;
  }
}
