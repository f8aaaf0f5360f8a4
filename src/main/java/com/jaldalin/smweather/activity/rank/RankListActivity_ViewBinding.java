/*
 * Binds RankListActivity's header and list views by id and routes back-button clicks to the
 * activity's onClick. It keeps its own reference to the back view so that unbind can detach the
 * click listener after clearing the activity's fields. The one-argument constructor binds against
 * the window's decor view, and unbind may run only once.
 */
package com.jaldalin.smweather.activity.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  /**
   * Held apart from target.rl_back because unbind nulls the activity's field before removing the
   * listener.
   */
  private View rl_back;

  public RankListActivity_ViewBinding(RankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = view;
    rl_back = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession, so one rapid
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // provide all of these views.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.rank_icon = Utils.findRequiredViewAsType(source, R.id.rank_icon, "field 'rank_icon'", ImageView.class);
    target.rank_name = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'rank_name'", TextView.class);
    target.rank_size = Utils.findRequiredViewAsType(source, R.id.rank_size, "field 'rank_size'", TextView.class);
    target.rank_number = Utils.findRequiredViewAsType(source, R.id.rank_number, "field 'rank_number'", TextView.class);
    target.rank_list = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'rank_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_center = null;
    target.rank_icon = null;
    target.rank_name = null;
    target.rank_size = null;
    target.rank_number = null;
    target.rank_list = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    rl_back.setOnClickListener(null);
    rl_back = null;
  }
}
