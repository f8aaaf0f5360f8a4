package com.jaldalin.smweather.bean.weather;

import java.io.Serializable;

/**
 * Common type of every weather result handed to CityDataCallBack; kept Serializable because the
 * results travel in Intents and Bundles.
 */
public class BaseWeatherBean implements Serializable {
}
