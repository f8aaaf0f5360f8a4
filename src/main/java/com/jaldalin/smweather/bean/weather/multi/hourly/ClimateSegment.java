package com.jaldalin.smweather.bean.weather.multi.hourly;

/**
 * A run of consecutive hours with the same weather icon code.
 */
public class ClimateSegment {
    public String code;
    public int count;

    public ClimateSegment(String code, int count) {
        this.code = code;
        this.count = count;
    }
}
