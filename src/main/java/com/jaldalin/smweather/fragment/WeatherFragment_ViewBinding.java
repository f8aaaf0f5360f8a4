/*
 * Looks up the weather list and the background image in the inflated view and stores them in
 * fields of a WeatherFragment. unbind sets both fields back to null and throws if it is called a
 * second time.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain both views.
    target.mWeatherRecyclerView = Utils.findRequiredViewAsType(source, R.id.weather_fragment, "field 'mWeatherRecyclerView'", RecyclerView.class);
    target.iv_bg_lable = Utils.findRequiredViewAsType(source, R.id.iv_bg_lable, "field 'iv_bg_lable'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherRecyclerView = null;
    target.iv_bg_lable = null;
  }
}
