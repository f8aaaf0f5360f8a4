/*
 * Connects DailyWeatherDelFragment's @BindView fields to views in an inflated layout and later
 * releases them. The constructor looks each id up in the source view through
 * Utils.findRequiredViewAsType, which throws with the quoted field name when an id is missing or
 * the view has another type. unbind nulls every field again so the fragment keeps no references to
 * old views. The binding holds its target until unbind, and a second unbind throws.
 */
package com.jaldalin.smweather.fragment.daily_del;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;
import com.jaldalin.smweather.view.AirQualityText;
import com.jaldalin.smweather.view.SunMoonRiseView;

public class DailyWeatherDelFragment_ViewBinding implements Unbinder {
  private DailyWeatherDelFragment target;

  public DailyWeatherDelFragment_ViewBinding(DailyWeatherDelFragment target, View source) {
    this.target = target;

    target.daily_del_weather_img = Utils.findRequiredViewAsType(source, R.id.daily_del_weather_img, "field 'daily_del_weather_img'", ImageView.class);
    target.daily_del_climate_text = Utils.findRequiredViewAsType(source, R.id.daily_del_climate_text, "field 'daily_del_climate_text'", TextView.class);
    target.daily_del_tmp_text = Utils.findRequiredViewAsType(source, R.id.daily_del_tmp_text, "field 'daily_del_tmp_text'", TextView.class);
    target.daily_del_wind_text = Utils.findRequiredViewAsType(source, R.id.daily_del_wind_text, "field 'daily_del_wind_text'", TextView.class);
    target.daily_del_airquality_title = Utils.findRequiredViewAsType(source, R.id.daily_del_airquality_title, "field 'daily_del_airquality_title'", TextView.class);
    target.air_container = Utils.findRequiredViewAsType(source, R.id.air_container, "field 'air_container'", LinearLayout.class);
    target.air_text = Utils.findRequiredViewAsType(source, R.id.air_text, "field 'air_text'", AirQualityText.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.sun, "field 'sun'", SunMoonRiseView.class);
    target.moon_img = Utils.findRequiredViewAsType(source, R.id.moon_img, "field 'moon_img'", ImageView.class);
    target.moon_text = Utils.findRequiredViewAsType(source, R.id.moon_text, "field 'moon_text'", TextView.class);
    target.moon = Utils.findRequiredViewAsType(source, R.id.moon, "field 'moon'", SunMoonRiseView.class);
    target.hl_day = Utils.findRequiredViewAsType(source, R.id.hl_day, "field 'hl_day'", TextView.class);
    target.hl_text = Utils.findRequiredViewAsType(source, R.id.hl_text, "field 'hl_text'", TextView.class);
    target.hl_week = Utils.findRequiredViewAsType(source, R.id.hl_week, "field 'hl_week'", TextView.class);
    target.hl_zodiac = Utils.findRequiredViewAsType(source, R.id.hl_zodiac, "field 'hl_zodiac'", TextView.class);
    target.ll_hl = Utils.findRequiredViewAsType(source, R.id.ll_hl, "field 'll_hl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes any repeated unbind hit the
    // IllegalStateException instead of touching the fragment again.
    DailyWeatherDelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field.
    target.daily_del_weather_img = null;
    target.daily_del_climate_text = null;
    target.daily_del_tmp_text = null;
    target.daily_del_wind_text = null;
    target.daily_del_airquality_title = null;
    target.air_container = null;
    target.air_text = null;
    target.sun = null;
    target.moon_img = null;
    target.moon_text = null;
    target.moon = null;
    target.hl_day = null;
    target.hl_text = null;
    target.hl_week = null;
    target.hl_zodiac = null;
    target.ll_hl = null;
  }
}
