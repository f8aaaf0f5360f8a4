/*
 * ButterKnife binding for MainActivity: the constructor looks up each bound view by id under a
 * source view and assigns it to the matching field, and unbind sets those fields back to null.
 * BaseActivity.initView creates it through ButterKnife.bind and keeps it as the Unbinder that
 * onDestroy calls.
 */
package com.jaldalin.smweather.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what the guard in unbind checks.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: a missing id or a view of the wrong type fails here, and the
   * string names the field in the message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frg_container = Utils.findRequiredViewAsType(source, R.id.mContentFrame, "field 'frg_container'", FrameLayout.class);
    target.rl_bottom_home = Utils.findRequiredViewAsType(source, R.id.rl_bottom_home, "field 'rl_bottom_home'", RelativeLayout.class);
    target.rl_bottom_my = Utils.findRequiredViewAsType(source, R.id.rl_bottom_my, "field 'rl_bottom_my'", RelativeLayout.class);
    target.rl_bottom_video = Utils.findRequiredViewAsType(source, R.id.rl_bottom_video, "field 'rl_bottom_video'", RelativeLayout.class);
    // view_new_setting is a plain View field, so it needs no cast to a type.
    target.view_new_setting = Utils.findRequiredView(source, R.id.view_new_setting, "field 'view_new_setting'");
    target.iv_bottom_home = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home, "field 'iv_bottom_home'", ImageView.class);
    target.iv_bottom_home_silent = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home_silent, "field 'iv_bottom_home_silent'", ImageView.class);
    target.iv_bottom_my_normal = Utils.findRequiredViewAsType(source, R.id.iv_bottom_my_normal, "field 'iv_bottom_my_normal'", ImageView.class);
    target.iv_bottom_home_normal = Utils.findRequiredViewAsType(source, R.id.iv_bottom_home_normal, "field 'iv_bottom_home_normal'", ImageView.class);
    target.iv_bottom_video_normal = Utils.findRequiredViewAsType(source, R.id.iv_bottom_video_normal, "field 'iv_bottom_video_normal'", ImageView.class);
    target.iv_bottom_my = Utils.findRequiredViewAsType(source, R.id.iv_bottom_my, "field 'iv_bottom_my'", ImageView.class);
    target.iv_bottom_video = Utils.findRequiredViewAsType(source, R.id.iv_bottom_video, "field 'iv_bottom_video'", ImageView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
  }

  /**
   * Clears the target reference first, then every bound field; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frg_container = null;
    target.rl_bottom_home = null;
    target.rl_bottom_my = null;
    target.rl_bottom_video = null;
    target.view_new_setting = null;
    target.iv_bottom_home = null;
    target.iv_bottom_home_silent = null;
    target.iv_bottom_my_normal = null;
    target.iv_bottom_home_normal = null;
    target.iv_bottom_video_normal = null;
    target.iv_bottom_my = null;
    target.iv_bottom_video = null;
    target.tv_my = null;
    target.tv_home = null;
    target.tv_video = null;
  }
}
