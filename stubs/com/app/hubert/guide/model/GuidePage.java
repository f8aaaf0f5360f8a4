package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide's GuidePage (not served by the registry): one guide page, the layout
 * that NewbieGuide shows over the screen.
 */
public class GuidePage {

    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
