/*
 * Holds a response with a numeric code, a message and a data part carrying two URL strings, one
 * for privacy and one for users.
 */
package com.jaldalin.smweather.bean;

import java.io.Serializable;

public class AppPrivacyBean implements Serializable {
    private int code;
    /**
     * The field name starts with a capital letter, so any name-based mapping must match Msg
     * exactly.
     */
    private String Msg;
    private AppPrivacy data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public AppPrivacy getData() {
        return data;
    }

    public void setData(AppPrivacy data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing AppPrivacyBean instance.
     */
    public class AppPrivacy implements Serializable {
        private String AppPrivacyUrl;
        private String AppUserUrl;

        public String getAppPrivacyUrl() {
            return AppPrivacyUrl;
        }

        public void setAppPrivacyUrl(String appPrivacyUrl) {
            AppPrivacyUrl = appPrivacyUrl;
        }

        public String getAppUserUrl() {
            return AppUserUrl;
        }

        public void setAppUserUrl(String appUserUrl) {
            AppUserUrl = appUserUrl;
        }
    }
}
