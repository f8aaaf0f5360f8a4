/*
 * Binds the ad container and its close icon in WordReportShareActivity by view id, and sets both
 * fields back to null on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.jaldalin.smweather.activity.weather;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class WordReportShareActivity_ViewBinding implements Unbinder {
  private WordReportShareActivity target;

  public WordReportShareActivity_ViewBinding(WordReportShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordReportShareActivity_ViewBinding(WordReportShareActivity target, View source) {
    this.target = target;

    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    WordReportShareActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAd = null;
    target.iv_close = null;
  }
}
