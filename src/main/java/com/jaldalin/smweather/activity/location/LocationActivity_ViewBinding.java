/*
 * Finds the seven views of the Baidu locating screen by id inside a source view and assigns them
 * to the activity's fields. unbind later nulls those fields and its own target.
 */
package com.jaldalin.smweather.activity.location;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  /**
   * Uses the window's decor view, so it must run after setContentView, as the activity's onCreate
   * arranges.
   */
  public LocationActivity_ViewBinding(LocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view is of
    // another type.
    target.location_success_viewgp = Utils.findRequiredViewAsType(source, R.id.location_success_viewgp, "field 'location_success_viewgp'", CardView.class);
    target.location_city = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'location_city'", TextView.class);
    target.locationing = Utils.findRequiredViewAsType(source, R.id.locationing, "field 'locationing'", CardView.class);
    target.location_flag = Utils.findRequiredViewAsType(source, R.id.location_flag, "field 'location_flag'", ImageView.class);
    target.big_circle = Utils.findRequiredViewAsType(source, R.id.big_circle, "field 'big_circle'", ImageView.class);
    target.small_circle = Utils.findRequiredViewAsType(source, R.id.small_circle, "field 'small_circle'", ImageView.class);
    target.location_cancle = Utils.findRequiredViewAsType(source, R.id.location_cancle, "field 'location_cancle'", Button.class);
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call; the activity calls
    // it once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_success_viewgp = null;
    target.location_city = null;
    target.locationing = null;
    target.location_flag = null;
    target.big_circle = null;
    target.small_circle = null;
    target.location_cancle = null;
  }
}
