/*
 * Serializable holder for a config reply: a status code, message text and a nested ConfigBean with
 * a boolean isOpenAD and an int isShowOrder.
 */
package com.fendalin.cn.fendalin.bean;

import java.io.Serializable;

/**
 * Response wrapper with a code, a message and a ConfigBean payload. The message field is
 * capitalised as Msg.
 */
public class AppSwitchConfigInfoBean implements Serializable {

    private int code;
    private String Msg;
    private ConfigBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ConfigBean getData() {
        return data;
    }

    public void setData(ConfigBean data) {
        this.data = data;
    }

    /**
     * ConfigBean is an inner, non-static class, so each instance holds a reference to its
     * enclosing AppSwitchConfigInfoBean, and serializing a ConfigBean serializes that outer object
     * as well.
     */
    public class ConfigBean implements Serializable {

        private boolean isOpenAD;
        private int isShowOrder;

        public boolean isOpenAD() {
            return isOpenAD;
        }

        /**
         * Getter isOpenAD and setter setOpenAD follow the JavaBeans boolean pattern, so bean-based
         * tools see a property named openAD, not isOpenAD.
         */
        public void setOpenAD(boolean openAD) {
            isOpenAD = openAD;
        }

        public int getIsShowOrder() {
            return isShowOrder;
        }

        public void setIsShowOrder(int isShowOrder) {
            this.isShowOrder = isShowOrder;
        }
    }
}
