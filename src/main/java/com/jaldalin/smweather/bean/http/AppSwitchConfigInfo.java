/*
 * Holds a response made of a numeric code, a message and a Config whose single flag is read with
 * getIsOpenAD; toString nests the Config's own text.
 */
package com.jaldalin.smweather.bean.http;

public class AppSwitchConfigInfo {

    private int code;
    private String Msg;
    private Config data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setData(Config data) {
        this.data = data;
    }

    /**
     * data stays null until set, and toString then prints data=null.
     */
    public Config getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppSwitchConfigInfo{" +
                "code=" + code +
                ", Msg='" + Msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Config is an inner, non-static class, so creating one in code needs an enclosing
     * AppSwitchConfigInfo instance (outer.new Config()).
     */
    public class Config{
        private boolean isOpenAD;

        public void setIsOpenAD(boolean isOpenAD) {
            this.isOpenAD = isOpenAD;
        }

        public boolean getIsOpenAD() {
            return isOpenAD;
        }

        @Override
        public String toString() {
            return "Config{" +
                    "isOpenAD=" + isOpenAD +
                    '}';
        }
    }

}
