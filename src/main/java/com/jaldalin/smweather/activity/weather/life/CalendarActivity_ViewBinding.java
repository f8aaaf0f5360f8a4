/*
 * Connects CalendarActivity's title and back-button fields to their views, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view. unbind can
 * run only once: a second call finds target null and throws.
 */
package com.jaldalin.smweather.activity.weather.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.life_level_del_title = Utils.findRequiredViewAsType(source, R.id.life_level_del_title, "field 'life_level_del_title'", TextView.class);
    target.life_level_del_back = Utils.findRequiredViewAsType(source, R.id.life_level_del_back, "field 'life_level_del_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // target doubles as the bound flag. Nulling it before the fields makes any later unbind fail
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.life_level_del_title = null;
    target.life_level_del_back = null;
  }
}
