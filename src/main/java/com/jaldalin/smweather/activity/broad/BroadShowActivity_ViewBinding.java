/*
 * Binds the views of BroadShowActivity from its layout into the activity's fields. The two
 * clickable views, screen_now_btn and screen_voice, are routed to the activity's onClick through
 * debouncing listeners. unbind undoes everything: it clears the target, sets every bound field to
 * null and detaches both listeners, and it can run only once.
 */
package com.jaldalin.smweather.activity.broad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldalin.smweather.R;

public class BroadShowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private BroadShowActivity target;

    /**
     * Both clickable views are kept here so unbind can remove their listeners.
     */
    private View nowBtnView;
    private View voiceView;

    public BroadShowActivity_ViewBinding(BroadShowActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BroadShowActivity_ViewBinding(final BroadShowActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type.
        target.screen_now_time = Utils.findRequiredViewAsType(source, R.id.screen_now_time, "field 'screen_now_time'", TextView.class);
        target.screen_now_date = Utils.findRequiredViewAsType(source, R.id.screen_now_date, "field 'screen_now_date'", TextView.class);
        target.screen_now_week = Utils.findRequiredViewAsType(source, R.id.screen_now_week, "field 'screen_now_week'", TextView.class);
        target.screen_now_temperature = Utils.findRequiredViewAsType(source, R.id.screen_now_temperature, "field 'screen_now_temperature'", TextView.class);
        target.screen_now_t_icon = Utils.findRequiredViewAsType(source, R.id.screen_now_t_icon, "field 'screen_now_t_icon'", ImageView.class);
        target.screen_now_t_state = Utils.findRequiredViewAsType(source, R.id.screen_now_t_state, "field 'screen_now_t_state'", TextView.class);
        target.screen_now_s_icon = Utils.findRequiredViewAsType(source, R.id.screen_now_s_icon, "field 'screen_now_s_icon'", ImageView.class);
        target.screen_now_state = Utils.findRequiredViewAsType(source, R.id.screen_now_state, "field 'screen_now_state'", TextView.class);
        target.screen_now_local = Utils.findRequiredViewAsType(source, R.id.screen_now_local, "field 'screen_now_local'", TextView.class);
        View view;
        // The view is fetched first and then cast, because the uncast reference is also needed for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.screen_now_btn, "field 'screen_now_btn' and method 'onClick'");
        target.screen_now_btn = Utils.castView(view, R.id.screen_now_btn, "field 'screen_now_btn'", TextView.class);
        nowBtnView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two fields are plain View, so they need no cast.
        target.screen_space = Utils.findRequiredView(source, R.id.screen_space, "field 'screen_space'");
        target.screen_btn = Utils.findRequiredView(source, R.id.screen_btn, "field 'screen_btn'");
        View view1;
        view1 = Utils.findRequiredView(source, R.id.screen_voice, "field 'screen_voice' and method 'onClick'");
        target.screen_voice = Utils.castView(view1, R.id.screen_voice, "field 'screen_voice'", ImageView.class);
        voiceView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BroadShowActivity target = this.target;
        // A second unbind fails at this point instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what makes the null check in showWeatherView stop late weather
        // updates.
        target.screen_now_time = null;
        target.screen_now_date = null;
        target.screen_now_week = null;
        target.screen_now_temperature = null;
        target.screen_now_t_icon = null;
        target.screen_now_t_state = null;
        target.screen_now_s_icon = null;
        target.screen_now_state = null;
        target.screen_now_local = null;
        target.screen_now_btn = null;
        target.screen_space = null;
        target.screen_btn = null;
        target.screen_voice = null;

        // Removing the listeners drops the anonymous classes, which capture the activity.
        nowBtnView.setOnClickListener(null);
        nowBtnView = null;
        voiceView.setOnClickListener(null);
        voiceView = null;
    }
}
