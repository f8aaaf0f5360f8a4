package com.jaldalin.smweather.bean.other;

public class LoadBean {
    public boolean isload;
    public String result;
    public LoadingState resultCode;

    /**
     * Loading phases. resultCode stays null until one is assigned.
     */
    public enum LoadingState {
        LOAD_START,
        LOAD_FINISHED,
        LOAD_FAILED,
        LOAD_NO_NET

    }
}
