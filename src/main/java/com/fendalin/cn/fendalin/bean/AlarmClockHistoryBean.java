package com.fendalin.cn.fendalin.bean;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One ring of an alarm, stored in ObjectBox. The fields and their ids are those that
 * AlarmClockHistoryBean_, AlarmClockHistoryBeanCursor and MyObjectBox declare; the cursor reads
 * them directly, so they stay package-visible.
 */
@Entity
public class AlarmClockHistoryBean {
    @Id
    long id;
    long clockId;
    String clockName;
    Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getClockName() {
        return clockName;
    }

    public void setClockName(String clockName) {
        this.clockName = clockName;
    }

    public void setClockId(long clockId) {
        this.clockId = clockId;
    }
}
