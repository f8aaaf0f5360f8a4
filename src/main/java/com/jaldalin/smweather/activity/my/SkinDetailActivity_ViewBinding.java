/*
 * Binds SkinDetailActivity's annotated fields to views and sends back-view clicks to its onClick.
 * The constructor looks up each view by id under the given root, failing with the quoted field
 * description if a view is missing. unbind reverses every assignment and may be called only once,
 * after which the activity's view fields are null.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class SkinDetailActivity_ViewBinding implements Unbinder {
    private SkinDetailActivity target;

    /**
     * Kept so unbind can remove the click listener set on the back view.
     */
    private View view7f0905e8;

    public SkinDetailActivity_ViewBinding(SkinDetailActivity target) {
        // Uses the window's decor view as the root when searching for the views.
        this(target, target.getWindow().getDecorView());
    }

    public SkinDetailActivity_ViewBinding(final SkinDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = view;
        view7f0905e8 = view;
        // The debouncing listener filters repeated clicks before forwarding one to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.badge_my_name = Utils.findRequiredViewAsType(source, R.id.badge_my_name, "field 'badge_my_name'", TextView.class);
        target.badge_my_msg = Utils.findRequiredViewAsType(source, R.id.badge_my_msg, "field 'badge_my_msg'", TextView.class);
        target.badge_my_icon = Utils.findRequiredViewAsType(source, R.id.badge_my_icon, "field 'badge_my_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SkinDetailActivity target = this.target;
        // target is cleared before the fields, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_center = null;
        target.badge_my_name = null;
        target.badge_my_msg = null;
        target.badge_my_icon = null;

        view7f0905e8.setOnClickListener(null);
        view7f0905e8 = null;
    }
}
