/*
 * Empty class with no fields or methods.
 */
package com.jaldalin.smweather.presenter;

public class LocationPresenter {
}
