package com.fendalin.cn.fendalin.bean;

/**
 * A ring offered by the ring picker: its display name and its sound URI.
 */
public class RingBean {
    private final String name;
    private final String url;

    public RingBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
