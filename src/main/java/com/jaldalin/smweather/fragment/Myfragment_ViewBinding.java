/*
 * Connects Myfragment to its inflated layout: the constructor looks up each view, stores it in the
 * matching fragment field and attaches a debouncing click listener that forwards to target.onClick
 * for the ten clickable ids. The view7f* fields keep the clickable views so that unbind can detach
 * their listeners after clearing every fragment field. The constructor must run before any
 * fragment code reads its views, and unbind may run only once per instance.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class Myfragment_ViewBinding implements Unbinder {
  /**
   * target stays set until unbind. A null value marks the bindings as already cleared.
   */
  private Myfragment target;

  /**
   * Each view7f* field holds one clickable view from the constructor. The fragment may have no
   * field for that view, so this reference is kept here for unbind to clear its listener.
   */
  private View view7f0801c6;

  private View view7f080180;

  private View view7f0802b0;

  private View view7f0802bd;

  private View view7f0802bf;

  private View view7f0802c0;

  private View view7f0802c8;

  private View view7f0802c9;

  private View view7f0802ca;

  private View view7f080109;

  public Myfragment_ViewBinding(final Myfragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast for the field and
    // then given its listener. The description text appears in the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view7f0801c6 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier click's
    // re-enable has run. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step. It throws when the view is
    // absent or has the wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_sign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tv_user_sign'", TextView.class);
    target.tv_my_badage = Utils.findRequiredViewAsType(source, R.id.tv_my_badage, "field 'tv_my_badage'", TextView.class);
    target.rl_my_badge_count = Utils.findRequiredViewAsType(source, R.id.rl_my_badge_count, "field 'rl_my_badge_count'", RelativeLayout.class);
    target.badge_rank_list = Utils.findRequiredViewAsType(source, R.id.badge_rank_list, "field 'badge_rank_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_my_gold_total = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_total, "field 'tv_my_gold_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gold_coin, "field 'rl_gold_coin' and method 'onClick'");
    target.rl_gold_coin = Utils.castView(view, R.id.rl_gold_coin, "field 'rl_gold_coin'", RelativeLayout.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are declared as plain View, so no cast is needed.
    target.view_new_badge = Utils.findRequiredView(source, R.id.view_new_badge, "field 'view_new_badge'");
    target.view_new_widget = Utils.findRequiredView(source, R.id.view_new_widget, "field 'view_new_widget'");
    target.view_new_punch = Utils.findRequiredView(source, R.id.view_new_punch, "field 'view_new_punch'");
    target.view_new_specific_bg = Utils.findRequiredView(source, R.id.view_new_specific_bg, "field 'view_new_specific_bg'");
    target.view_new_clock = Utils.findRequiredView(source, R.id.view_new_clock, "field 'view_new_clock'");
    view = Utils.findRequiredView(source, R.id.tv_login_bottom, "field 'tv_login_bottom' and method 'onClick'");
    target.tv_login_bottom = Utils.castView(view, R.id.tv_login_bottom, "field 'tv_login_bottom'", TextView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rank_empty = Utils.findRequiredViewAsType(source, R.id.tv_rank_empty, "field 'tv_rank_empty'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // These views are bound only for clicks and have no fragment field. The view7f* field is their
    // only stored reference.
    view = Utils.findRequiredView(source, R.id.tv_widget, "method 'onClick'");
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clock, "method 'onClick'");
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specific_bg, "method 'onClick'");
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_rank, "method 'onClick'");
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_badge, "method 'onClick'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Myfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views from a destroyed layout.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_user_sign = null;
    target.tv_my_badage = null;
    target.rl_my_badge_count = null;
    target.badge_rank_list = null;
    target.rl_empty = null;
    target.tv_my_gold_total = null;
    target.rl_gold_coin = null;
    target.view_new_badge = null;
    target.view_new_widget = null;
    target.view_new_punch = null;
    target.view_new_specific_bg = null;
    target.view_new_clock = null;
    target.tv_login_bottom = null;
    target.tv_rank_empty = null;
    target.flAd = null;
    target.iv_close = null;

    // Removing each listener drops the link from the views back to the fragment. Clearing each
    // reference lets the views be collected.
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
  }
}
