/*
 * Binds the view fields of HomeFragment to views found in the source hierarchy, and clears them
 * again on unbind. The constructor performs one required lookup per field, checking the view's
 * type as it goes. No listeners are attached, so unbind only nulls fields. The target reference
 * doubles as the flag that prevents unbinding twice.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Must run on the main thread. Each lookup is required: the first missing id, or a view of the
   * wrong type, throws an exception quoting the field description, leaving earlier fields already
   * assigned.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The field name and the id spelling "weather_contianer" differ; renaming either the layout id
    // or the field means editing this line.
    target.mWeatherContainer = Utils.findRequiredViewAsType(source, R.id.weather_contianer, "field 'mWeatherContainer'", ViewPager.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    target.bgcanvas_img = Utils.findRequiredViewAsType(source, R.id.bgcanvas_img, "field 'bgcanvas_img'", ImageView.class);
    target.load_container = Utils.findRequiredViewAsType(source, R.id.load_container, "field 'load_container'", LinearLayout.class);
    target.loading_text = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loading_text'", TextView.class);
    target.load_ok = Utils.findRequiredViewAsType(source, R.id.load_ok, "field 'load_ok'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.warming = Utils.findRequiredViewAsType(source, R.id.warming, "field 'warming'", ImageView.class);
    target.ll_pager_num = Utils.findRequiredViewAsType(source, R.id.ll_pager_num, "field 'll_pager_num'", LinearLayout.class);
    target.ll_update_info = Utils.findRequiredViewAsType(source, R.id.ll_update_info, "field 'll_update_info'", LinearLayout.class);
    target.tv_update_text = Utils.findRequiredViewAsType(source, R.id.tv_update_text, "field 'tv_update_text'", TextView.class);
    target.toolbar_title_location = Utils.findRequiredViewAsType(source, R.id.toolbar_title_location, "field 'toolbar_title_location'", ImageView.class);
    target.iv_home_gold = Utils.findRequiredViewAsType(source, R.id.iv_home_gold, "field 'iv_home_gold'", ImageView.class);
    target.iv_home_share = Utils.findRequiredViewAsType(source, R.id.iv_home_share, "field 'iv_home_share'", ImageView.class);
    target.ll_home_addcity = Utils.findRequiredViewAsType(source, R.id.ll_home_addcity, "field 'll_home_addcity'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Types must match the layout. For example, if ll_header became a non-LinearLayout view in the
    // XML, this lookup would throw when the fragment's view is bound.
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.id_img_clody_3 = Utils.findRequiredViewAsType(source, R.id.id_img_clody_3, "field 'id_img_clody_3'", ImageView.class);
    target.id_img_clody_2 = Utils.findRequiredViewAsType(source, R.id.id_img_clody_2, "field 'id_img_clody_2'", ImageView.class);
    // The field flAd is bound from the id fl_ad; the names differ, so both must be kept in step.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  /**
   * Clears the 21 fields assigned by the constructor; no listeners need removing.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing the fields twice.
    this.target = null;

    // After this, every bound field reads null, so HomeFragment must not touch these views once
    // unbind has run.
    target.mWeatherContainer = null;
    target.bg_img = null;
    target.bgcanvas_img = null;
    target.load_container = null;
    target.loading_text = null;
    target.load_ok = null;
    target.loading = null;
    target.warming = null;
    target.ll_pager_num = null;
    target.ll_update_info = null;
    target.tv_update_text = null;
    target.toolbar_title_location = null;
    target.iv_home_gold = null;
    target.iv_home_share = null;
    target.ll_home_addcity = null;
    target.toolbar_title = null;
    target.ll_header = null;
    target.id_img_clody_3 = null;
    target.id_img_clody_2 = null;
    target.flAd = null;
    target.iv_close = null;
  }
}
