/*
 * Links WidgetGuideActivity's tv_step_two field to the view with that id, under the given root or
 * the decor view. unbind clears the field and throws if it is called again.
 */
package com.jaldalin.smweather.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class WidgetGuideActivity_ViewBinding implements Unbinder {
    private WidgetGuideActivity target;

    public WidgetGuideActivity_ViewBinding(WidgetGuideActivity target) {
        // With no root given, the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public WidgetGuideActivity_ViewBinding(WidgetGuideActivity target, View source) {
        this.target = target;

        target.tv_step_two = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tv_step_two'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetGuideActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_step_two = null;
    }
}
