/*
 * Binds the ad container and close icon of WidgetSetActivity by looking each up by id in a source
 * view and assigning it to the activity's field, then sets both back to null on unbind. The
 * one-argument constructor uses the window's decor view as that source.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class WidgetSetActivity_ViewBinding implements Unbinder {
  private WidgetSetActivity target;

  public WidgetSetActivity_ViewBinding(WidgetSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WidgetSetActivity_ViewBinding(WidgetSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the layout must contain both views.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    WidgetSetActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.iv_close = null;
  }
}
