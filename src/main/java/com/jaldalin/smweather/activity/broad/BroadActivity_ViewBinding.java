/*
 * Finds the title bar views in the activity's layout, stores them on the activity, and sends
 * clicks on rl_back, tv_right and broad_add to the activity's single onClick. unbind clears those
 * fields and listeners in one pass, and it can run only once.
 */
package com.jaldalin.smweather.activity.broad;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

/**
 * Assigns BroadActivity's title bar fields and wires its back, history and add buttons to onClick.
 */
public class BroadActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; its null state is how a second unbind is detected.
   */
  private BroadActivity target;

  /**
   * Held here only so unbind can remove their listeners; broad_add has no field on the activity.
   */
  private View rl_back;
  private View tv_right;
  private View broad_add;

  public BroadActivity_ViewBinding(BroadActivity target) {
    // With no source view given, the activity's decor view is searched, which contains its whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BroadActivity_ViewBinding(final BroadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = view;
    rl_back = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broad_add, "method 'onClick'");
    broad_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BroadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind throws instead of working on
    // fields that are already null.
    this.target = null;

    target.rl_back = null;
    target.tv_center = null;
    target.tv_right = null;

    rl_back.setOnClickListener(null);
    rl_back = null;
    tv_right.setOnClickListener(null);
    tv_right = null;
    broad_add.setOnClickListener(null);
    broad_add = null;
  }
}
