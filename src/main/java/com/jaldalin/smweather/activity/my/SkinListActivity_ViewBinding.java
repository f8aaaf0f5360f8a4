/*
 * Links SkinListActivity's flAd and iv_close fields to the views with those ids, found under the
 * given root or under the activity's decor view. Butter Knife's findRequiredViewAsType fails if a
 * view is missing or has another type. unbind clears both fields, and calling it a second time
 * throws.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class SkinListActivity_ViewBinding implements Unbinder {
    private SkinListActivity target;

    public SkinListActivity_ViewBinding(SkinListActivity target) {
        // With no root given, the search covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SkinListActivity_ViewBinding(SkinListActivity target, View source) {
        this.target = target;

        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        SkinListActivity target = this.target;
        // target is set to null on the first unbind, so a second call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.flAd = null;
        target.iv_close = null;
    }
}
