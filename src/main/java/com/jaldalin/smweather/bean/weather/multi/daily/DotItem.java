package com.jaldalin.smweather.bean.weather.multi.daily;

/**
 * One point of the daily temperature curve with its two bezier control points.
 */
public class DotItem {
    public Point currentPoint = new Point();
    public Point leftPoint = new Point();
    public Point rightPoint = new Point();

    public static class Point {
        public float measureX;
        public float measureY;
        public boolean isMeasure;
    }
}
