package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (a device location service, not rebuilt): one
 * report, its type and the address found for it.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No location, or no address for it. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;
    private final String district;
    private final String street;

    BDLocation(int locType, String city, String district, String street) {
        this.locType = locType;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
