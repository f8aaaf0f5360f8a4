package com.jaldalin.smweather.bean.city;

/**
 * One city of the embedded province and city table (CityFactory).
 */
public class CityBean {
    private String name;
    private String py;
    private String level;
    private String code;

    public void setName(String name) {
        this.name = name;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
