/*
 * Connects each @BindView field of CityActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup uses ButterKnife's required-view helper, which
 * throws if the id is missing or the view has the wrong type.
 */
package com.jaldalin.smweather.activity.city;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.list_container = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'list_container'", LinearLayout.class);
    target.space_view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view'");
    target.city_close = Utils.findRequiredViewAsType(source, R.id.city_close, "field 'city_close'", ImageView.class);
    target.mRyvCity = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'mRyvCity'", RecyclerView.class);
    target.add_city_container = Utils.findRequiredViewAsType(source, R.id.add_city_container, "field 'add_city_container'", FrameLayout.class);
    target.add_city_txt = Utils.findRequiredViewAsType(source, R.id.add_city_txt, "field 'add_city_txt'", TextView.class);
    target.city_hear = Utils.findRequiredViewAsType(source, R.id.city_hear, "field 'city_hear'", RelativeLayout.class);
    target.city_edit = Utils.findRequiredViewAsType(source, R.id.city_edit, "field 'city_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // unbind may run only once; a second call fails here instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_container = null;
    target.space_view = null;
    target.city_close = null;
    target.mRyvCity = null;
    target.add_city_container = null;
    target.add_city_txt = null;
    target.city_hear = null;
    target.city_edit = null;
  }
}
