/*
 * View contract that receives a list of city names to display.
 */
package com.jaldalin.smweather.base_interface;

import java.util.List;

public interface CityViewInterface {
    void showCity(List<String> cities);
}
