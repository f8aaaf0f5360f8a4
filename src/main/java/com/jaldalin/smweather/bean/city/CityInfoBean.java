/*
 * Serializable record for one city: a numeric id, a name, a province, a second-level city name
 * with its own flag, and longitude and latitude. toString prints all seven fields.
 */
package com.jaldalin.smweather.bean.city;

import java.io.Serializable;

public class CityInfoBean implements Serializable {
    /**
     * Fixed so that instances serialized earlier still read back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7569053884787251638L;

    private int id;

    private String cityname;

    private String province;

    private String secondcity;

    /**
     * Starts as true, unlike the other fields, which default to zero or null.
     */
    private boolean isSecondcity = true;

    /**
     * Plain doubles that default to 0.0 when unset. The setters apply no range check.
     */
    private double lon;

    private double lat;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    /**
     * This String overload sets the name, while the boolean overload further down sets the flag,
     * so the argument type decides which field changes.
     */
    public void setSecondcity(String secondcity) {
        this.secondcity = secondcity;
    }

    public String getSecondcity() {
        return secondcity;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLon() {
        return lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }


    public boolean isSecondcity() {
        return isSecondcity;
    }

    /**
     * Boolean overload: it sets isSecondcity, not the secondcity name.
     */
    public void setSecondcity(boolean secondcity) {
        isSecondcity = secondcity;
    }

    @Override
    public String toString() {
        return "CityInfoBean{" +
                "id=" + id +
                ", cityname='" + cityname + '\'' +
                ", province='" + province + '\'' +
                ", secondcity='" + secondcity + '\'' +
                ", isSecondcity=" + isSecondcity +
                ", lon=" + lon +
                ", lat=" + lat +
                '}';
    }
}
