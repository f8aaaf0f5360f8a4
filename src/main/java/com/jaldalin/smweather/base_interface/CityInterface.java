/*
 * Actions a city list can ask of its host: check, open, delete, reorder and locate cities.
 */
package com.jaldalin.smweather.base_interface;

public interface CityInterface {
    boolean hasAddedCity(String cityName);

    void cityClick(String cityName);

    void deleteCity(String cityName, int location);

    void moveCity(int from, int to);

    void locationCity();
}
