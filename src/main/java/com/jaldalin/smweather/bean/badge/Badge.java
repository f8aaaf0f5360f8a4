package com.jaldalin.smweather.bean.badge;

import java.util.Date;

/**
 * A badge earned at a time; stored by greenDAO (BadgeDao) and read by Gson from badge/badges.json.
 */
public class Badge {
    private Long id;
    public String name;
    public Date time;

    public Badge(Long id, String name, Date time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    public Badge() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
