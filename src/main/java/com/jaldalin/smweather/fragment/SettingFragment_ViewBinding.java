/*
 * Connects SettingFragment to its inflated layout for ButterKnife. The constructor looks up each
 * view by id and writes six of them into the fragment's fields. It also attaches a debouncing
 * listener to eleven views, and each listener forwards the click to the fragment's onClick. The
 * clickable views are kept in this object's own fields as well, so unbind can still detach their
 * listeners after it has nulled the fragment's fields. unbind works once per instance, and
 * SettingFragment calls it from onDestroyView.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * These references to the clickable views let unbind remove their listeners even though the
   * fragment's own fields are cleared first.
   */
  private View rlBackView;

  private View settingLoginOutView;

  private View rlAdSetView;

  private View privateServiceView;

  private View settingServiceView;

  private View settingContactView;

  private View settingAccountView;

  private View settingHelpView;

  private View settingBgView;

  private View settingLockView;

  private View rlIpcView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, naming
   * the field or method in the message, so a layout without any of these ids fails at bind time
   * rather than later with a null.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = view;
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.switch_new_tip = Utils.findRequiredViewAsType(source, R.id.switch_new_tip, "field 'switch_new_tip'", Switch.class);
    target.switch_lock = Utils.findRequiredViewAsType(source, R.id.switch_lock, "field 'switch_lock'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_login_out, "field 'setting_login_out' and method 'onClick'");
    // The logout row is both a field and a click target, so it is looked up once as a plain View
    // for the listener and then cast to TextView for the field; castView throws if the view has
    // another type.
    target.setting_login_out = Utils.castView(view, R.id.setting_login_out, "field 'setting_login_out'", TextView.class);
    settingLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIpc = Utils.findRequiredViewAsType(source, R.id.tv_ipc, "field 'tvIpc'", TextView.class);
    // Views bound only for clicks are not written into the fragment and are held only here.
    view = Utils.findRequiredView(source, R.id.rl_ad_set, "method 'onClick'");
    rlAdSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_service, "method 'onClick'");
    privateServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_service, "method 'onClick'");
    settingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_contact, "method 'onClick'");
    settingContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account, "method 'onClick'");
    settingAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'onClick'");
    settingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bg, "method 'onClick'");
    settingBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_lock, "method 'onClick'");
    settingLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ipc, "method 'onClick'");
    rlIpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // The first call nulls target, so any second call lands here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null until it binds again.
    target.rl_back = null;
    target.tv_center = null;
    target.switch_new_tip = null;
    target.switch_lock = null;
    target.setting_login_out = null;
    target.tvIpc = null;

    // The listeners are removed so that clicks on views that outlive this binding no longer reach
    // the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    settingLoginOutView.setOnClickListener(null);
    settingLoginOutView = null;
    rlAdSetView.setOnClickListener(null);
    rlAdSetView = null;
    privateServiceView.setOnClickListener(null);
    privateServiceView = null;
    settingServiceView.setOnClickListener(null);
    settingServiceView = null;
    settingContactView.setOnClickListener(null);
    settingContactView = null;
    settingAccountView.setOnClickListener(null);
    settingAccountView = null;
    settingHelpView.setOnClickListener(null);
    settingHelpView = null;
    settingBgView.setOnClickListener(null);
    settingBgView = null;
    settingLockView.setOnClickListener(null);
    settingLockView = null;
    rlIpcView.setOnClickListener(null);
    rlIpcView = null;
  }
}
