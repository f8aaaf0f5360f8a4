package com.fendalin.cn.fendalin.bean;

/**
 * The ring last chosen in the ring picker, handed back to AlarmSetActivity.
 */
public class RingSelectItem {
    private static final RingSelectItem INSTANCE = new RingSelectItem();
    private String name;
    private String url;

    private RingSelectItem() {
    }

    public static RingSelectItem getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
