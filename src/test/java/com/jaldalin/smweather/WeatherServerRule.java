package com.jaldalin.smweather;

import org.junit.rules.ExternalResource;

import weatherserver.WeatherServer;

/**
 * Runs the weather-server stand-in on a free port while a test class runs, and points the app's
 * weather_server_url at it through the weather.server.port property.
 */
public class WeatherServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        System.setProperty("weather.server.port", String.valueOf(WeatherServer.start(0)));
    }

    @Override
    protected void after() {
        WeatherServer.stop();
        System.clearProperty("weather.server.port");
    }
}
