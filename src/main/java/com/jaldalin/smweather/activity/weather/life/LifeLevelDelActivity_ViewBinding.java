/*
 * Looks up the seven views that LifeLevelDelActivity uses, stores them in its package-visible
 * fields, and nulls them on unbind. The one-argument constructor binds against the window decor
 * view, so the activity's layout must already be set. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.jaldalin.smweather.activity.weather.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class LifeLevelDelActivity_ViewBinding implements Unbinder {
  private LifeLevelDelActivity target;

  public LifeLevelDelActivity_ViewBinding(LifeLevelDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeLevelDelActivity_ViewBinding(LifeLevelDelActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description names the field in the error raised
    // when the id is absent from the source view.
    target.life_level_del_back = Utils.findRequiredViewAsType(source, R.id.life_level_del_back, "field 'life_level_del_back'", ImageView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_life_detail, "field 'detail'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.tv_life_wind, "field 'wind'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_life_location, "field 'tv_location'", TextView.class);
    target.tv_tp = Utils.findRequiredViewAsType(source, R.id.tv_life_tp, "field 'tv_tp'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_life_weather, "field 'tv_weather'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeLevelDelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    this.target = null;

    target.life_level_del_back = null;
    target.brief = null;
    target.detail = null;
    target.wind = null;
    target.tv_location = null;
    target.tv_tp = null;
    target.tv_weather = null;
  }
}
