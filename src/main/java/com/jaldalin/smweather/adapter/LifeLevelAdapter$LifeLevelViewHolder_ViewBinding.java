/*
 * Fills the image, title and brief fields of a life-index row holder from its row view and nulls
 * them again on unbind. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.jaldalin.smweather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class LifeLevelAdapter$LifeLevelViewHolder_ViewBinding implements Unbinder {

  private LifeLevelAdapter.LifeLevelViewHolder target;

  public LifeLevelAdapter$LifeLevelViewHolder_ViewBinding(LifeLevelAdapter.LifeLevelViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.item_life_sug_icon, "field 'image'", ImageView.class);
    target.lifeTitle = Utils.findRequiredViewAsType(source, R.id.item_life_title, "field 'lifeTitle'", TextView.class);
    target.lifeBrief = Utils.findRequiredViewAsType(source, R.id.item_life_brief, "field 'lifeBrief'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeLevelAdapter.LifeLevelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a second unbind call throw instead of clearing twice.
    this.target = null;

    target.image = null;
    target.lifeTitle = null;
    target.lifeBrief = null;
  }
}
