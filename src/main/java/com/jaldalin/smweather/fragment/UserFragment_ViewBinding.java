/*
 * Binds the views of the user page to fields of a UserFragment by id and routes clicks on the back
 * row and the avatar to the fragment's onClick. The constructor does all lookups against the
 * inflated view tree. unbind reverses that work by nulling every field and removing both
 * listeners, and a second unbind throws.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept so unbind can still reach the back row and remove its click listener after the fragment's
   * own field has been set to null.
   */
  private View rlBackView;

  private View userIconView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the message names both the field
    // and the click method that depend on it.
    target.rl_back = view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    rlBackView = view;
    // The debouncing listener swallows quick repeat clicks, so a double tap reaches onClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    // The avatar is first found as a plain View so that the same object can hold the listener, and
    // is then cast to ImageView for the field.
    target.user_icon = Utils.castView(view = Utils.findRequiredView(source, R.id.user_icon, "field 'user_icon' and method 'onClick'"), R.id.user_icon, "field 'user_icon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_nick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'user_nick'", TextView.class);
    target.user_sign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'user_sign'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_sign_length = Utils.findRequiredViewAsType(source, R.id.tv_sign_lenght, "field 'tv_sign_length'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_center = null;
    target.user_icon = null;
    target.user_nick = null;
    target.user_sign = null;
    target.rl_header = null;
    target.tv_sign_length = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
  }
}
