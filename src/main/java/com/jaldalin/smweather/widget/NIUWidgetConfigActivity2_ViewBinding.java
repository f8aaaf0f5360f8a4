/*
 * Binding for the second config screen: the superclass constructor binds the shared views and
 * click first, then this one sets tv_reminder again from the same textView id. Unbind clears its
 * own field first, then lets the superclass clear the rest.
 */
package com.jaldalin.smweather.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

/**
 * Butter Knife binding: binds the base screen's views, then the tv_reminder field that
 * NIUWidgetConfigActivity2 declares again.
 */
public class NIUWidgetConfigActivity2_ViewBinding extends NIUWidgetConfigActivity_ViewBinding {
    private NIUWidgetConfigActivity2 target;

    public NIUWidgetConfigActivity2_ViewBinding(NIUWidgetConfigActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public NIUWidgetConfigActivity2_ViewBinding(NIUWidgetConfigActivity2 target, View source) {
        super(target, source);
        this.target = target;

        target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tv_reminder'", TextView.class);
    }

    @Override
    public void unbind() {
        NIUWidgetConfigActivity2 target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_reminder = null;

        super.unbind();
    }
}
