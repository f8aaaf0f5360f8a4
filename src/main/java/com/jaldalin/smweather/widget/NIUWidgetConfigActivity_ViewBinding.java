/*
 * Binding for a config screen: the constructor writes view references into the target's fields and
 * keeps the button view, and unbind reverses both. It may run only once per instance.
 */
package com.jaldalin.smweather.widget;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

/**
 * Butter Knife binding: looks up the reminder text and the preview pager, and routes widget_btn
 * clicks to target.onClick. The subclasses without their own binding use this one.
 */
public class NIUWidgetConfigActivity_ViewBinding implements Unbinder {
    private NIUWidgetConfigActivity target;

    private View viewWidgetBtn;

    public NIUWidgetConfigActivity_ViewBinding(NIUWidgetConfigActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public NIUWidgetConfigActivity_ViewBinding(final NIUWidgetConfigActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, naming the field in its message.
        target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tv_reminder'", TextView.class);
        target.widget_view_pager = Utils.findRequiredViewAsType(source, R.id.widget_view_pager, "field 'widget_view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.widget_btn, "method 'onClick'");
        viewWidgetBtn = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next
        // main-thread message, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NIUWidgetConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_reminder = null;
        target.widget_view_pager = null;

        // Removing the listener also drops the anonymous class's reference to target.
        viewWidgetBtn.setOnClickListener(null);
        viewWidgetBtn = null;
    }
}
