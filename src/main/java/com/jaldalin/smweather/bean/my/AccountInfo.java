/*
 * Describes one account record with a total, a creation time, a business type and price, a text
 * note and an attached TaskInfo, and can be serialized as a whole. Its nested converter lets
 * greenDAO store the TaskInfo as one JSON string column: convertToDatabaseValue writes it with
 * Gson and convertToEntityProperty reads it back into a TaskInfo.
 */
package com.jaldalin.smweather.bean.my;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.Serializable;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AccountInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1775888262543708561L;
    /**
     * id is a boxed Long, so it is null after the no-argument constructor.
     */
    private Long id;
    private int total;
    private long createTime;
    private String businessType;
    private int businessPrice;
    private String info;//账单基本信息
    //任务基本
    private TaskInfo taskInfo;

    public AccountInfo(Long id, int total, long createTime, String businessType, int businessPrice, String info, TaskInfo taskInfo) {
        this.id = id;
        this.total = total;
        this.createTime = createTime;
        this.businessType = businessType;
        this.businessPrice = businessPrice;
        this.info = info;
        this.taskInfo = taskInfo;
    }

    public AccountInfo() {

    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getBusinessPrice() {
        return businessPrice;
    }

    public void setBusinessPrice(int businessPrice) {
        this.businessPrice = businessPrice;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    @Override
    public String toString() {
        return "AccountInfo{" +
                "id=" + id +
                ", total=" + total +
                ", createTime=" + createTime +
                ", businessType='" + businessType + '\'' +
                ", businessPrice=" + businessPrice +
                ", info='" + info + '\'' +
                ", taskInfo=" + taskInfo +
                '}';
    }

    /**
     * Declared static, so greenDAO or other code can create it without an AccountInfo instance.
     */
    public static class TaskInfoConverter implements PropertyConverter<TaskInfo, String> {

        @Override
        public TaskInfo convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken subclass captures TaskInfo as the target type for Gson; a
            // null column value never reaches this point and maps straight back to null.
            TypeToken<TaskInfo> token = new TypeToken<TaskInfo>() {
            };
            Gson gson = new Gson();
            return (TaskInfo) gson.fromJson(databaseValue, token.getType());
        }

        @Override
        public String convertToDatabaseValue(TaskInfo entityProperty) {
            if (entityProperty == null) {
                // A null TaskInfo is stored as an empty string rather than null, so reading it
                // back goes through Gson instead of the null shortcut above.
                return "";
            }
            Gson gson = new Gson();
            return gson.toJson(entityProperty);

        }
    }

}
