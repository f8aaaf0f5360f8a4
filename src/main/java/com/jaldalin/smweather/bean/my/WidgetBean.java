/*
 * Holds one choice for display. Every field is fixed at construction except status, which
 * setStatus changes so that a row can relabel its button without the bean being rebuilt.
 */
package com.jaldalin.smweather.bean.my;

/**
 * One widget background choice: its index, preview image, name and button status.
 */
public class WidgetBean {
    private int index;
    private int bgId;
    private String info;
    private String status;

    public WidgetBean(int index, int bgId, String info, String status) {
        this.index = index;
        this.bgId = bgId;
        this.info = info;
        this.status = status;
    }

    public int getBgId() {
        return bgId;
    }

    public String getInfo() {
        return info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
