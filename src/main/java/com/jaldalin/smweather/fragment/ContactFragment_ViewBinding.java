/*
 * Wires ContactFragment's views: it looks up each required view in the source view and assigns the
 * fragment's fields. It attaches a debounced click listener to the back view and a long-click
 * listener to the image, each forwarding to the fragment. unbind clears every field and listener,
 * and a second call throws.
 */
package com.jaldalin.smweather.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Kept here so unbind can remove the click listener even after the fragment's field is nulled.
   */
  private View view7f0905e8;

  /**
   * The image has no field in the fragment, so this reference is the only handle for removing its
   * listener.
   */
  private View view7f09011e;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = view;
    view7f0905e8 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a fast
    // double tap pops the back stack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.contact_msg = Utils.findRequiredViewAsType(source, R.id.contact_msg, "field 'contact_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_image, "method 'onLongTouch'");
    view7f09011e = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongTouch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Clearing target marks the binding as spent, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_center = null;
    target.contact_msg = null;

    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f09011e.setOnLongClickListener(null);
    view7f09011e = null;
  }
}
