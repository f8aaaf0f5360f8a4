package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide (not served by the registry): show() lays the guide pages' layouts, one
 * after another, over the activity's content on a dimmed background, each closed by a tap. A label
 * is shown at most setShowCounts times (1 by default); the times shown are kept in
 * SharedPreferences per label.
 */
public class NewbieGuide {

    private static final String SP_FILE = "NewbieGuide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences sp = activity.getSharedPreferences(SP_FILE, Activity.MODE_PRIVATE);
            int shown = sp.getInt(label, 0);
            if (shown >= showCounts || pages.isEmpty()) {
                return;
            }
            sp.edit().putInt(label, shown + 1).apply();
            showPage(activity.findViewById(android.R.id.content), 0);
        }

        private void showPage(ViewGroup content, int index) {
            if (index >= pages.size()) {
                return;
            }
            FrameLayout cover = new FrameLayout(activity);
            cover.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
            cover.setClickable(true);
            LayoutInflater.from(activity).inflate(pages.get(index).getLayoutResId(), cover, true);
            cover.setOnClickListener(v -> {
                content.removeView(cover);
                showPage(content, index + 1);
            });
            content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
