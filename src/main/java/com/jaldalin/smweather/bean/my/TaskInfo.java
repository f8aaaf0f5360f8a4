/*
 * Describes one task: a title and subtitle, an icon id, a gold reward, an option label, a creation
 * time, a status string and extra info. It is serializable, and AccountInfo's converter stores a
 * whole TaskInfo as one Gson JSON string, so every non-transient field here ends up in that JSON.
 */
package com.jaldalin.smweather.bean.my;

import java.io.Serializable;

public class TaskInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization of TaskInfo compatible while the fields
     * stay unchanged.
     */
    private static final long serialVersionUID = -7752976445803494076L;
    private Long id;
    private String title;
    private int iconId;
    private String subTitle;
    private int goldCount;
    private String optionName;
    /**
     * Creation time as a long; nothing here fixes its unit.
     */
    private long creatTime;
    private String taskStatus;
    private String info;

    /**
     * Takes title, subTitle, iconId in that order, unlike the nine-argument constructor's title,
     * iconId, subTitle; swapping the two strings here still compiles. id stays null, creatTime 0,
     * and taskStatus and info null.
     */
    public TaskInfo(String title, String subTitle, int iconId, int goldCount, String optionName) {
        this.title = title;
        this.iconId = iconId;
        this.subTitle = subTitle;
        this.goldCount = goldCount;
        this.optionName = optionName;
    }

    public TaskInfo(Long id, String title, int iconId, String subTitle, int goldCount, String optionName, long creatTime, String taskStatus, String info) {
        this.id = id;
        this.title = title;
        this.iconId = iconId;
        this.subTitle = subTitle;
        this.goldCount = goldCount;
        this.optionName = optionName;
        this.creatTime = creatTime;
        this.taskStatus = taskStatus;
        this.info = info;
    }

    /**
     * Gson uses this no-argument constructor when AccountInfo's converter reads JSON back into a
     * TaskInfo.
     */
    public TaskInfo() {

    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    @Override
    public String toString() {
        return "TaskInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", iconId=" + iconId +
                ", subTitle='" + subTitle + '\'' +
                ", goldCount=" + goldCount +
                ", optionName='" + optionName + '\'' +
                ", creatTime=" + creatTime +
                ", taskStatus='" + taskStatus + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
