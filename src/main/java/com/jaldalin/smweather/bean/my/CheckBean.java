/*
 * Represents one day's check-in entry: a day number, a status code, a creation time, a date string
 * and a gold count. The day and check_status fields are public and also reachable through getters.
 */
package com.jaldalin.smweather.bean.my;

import java.io.Serializable;

public class CheckBean implements Serializable {
    private static final long serialVersionUID = -8651184575841695044L;
    private Long id;
    public int day;//day天
    /**
     * Status codes 0 to 4 for check_status; nothing here restricts check_status to these values,
     * so callers must keep it in range.
     */
    public static final int CHECK_CAN_NOT = 0;
    public static final int CHECK_WAIT = 1;
    public static final int CHECK_NO = 2;
    public static final int CHECKED = 3;
    public static final int CHECK_PATCH = 4;

    /**
     * Defaults to 0, which equals CHECK_CAN_NOT, when the no-argument constructor is used.
     */
    public int check_status;//签到状态
    private long createTime;//创建时间
    /**
     * date is kept as free-form text; nothing here parses or checks its format.
     */
    private String date;
    private int goldCount;


    /**
     * This constructor leaves goldCount at 0; use the six-argument one below to set it.
     */
    public CheckBean(Long id, int day, int check_status, long createTime, String date) {
        this.id = id;
        this.day = day;
        this.check_status = check_status;
        this.createTime = createTime;
        this.date = date;
    }

    public CheckBean() {
    }

    public CheckBean(Long id, int day, int check_status, long createTime, String date,
                     int goldCount) {
        this.id = id;
        this.day = day;
        this.check_status = check_status;
        this.createTime = createTime;
        this.date = date;
        this.goldCount = goldCount;
    }


    public int getGoldCount() {
        return this.goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Sets the same id field that the constructors fill; only the parameter name differs.
     */
    public void setId(Long checkId) {
        this.id = checkId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "CheckBean{" +
                "id=" + id +
                ", day=" + day +
                ", check_status=" + check_status +
                ", createTime=" + createTime +
                ", date='" + date + '\'' +
                ", goldCount=" + goldCount +
                '}';
    }
}
