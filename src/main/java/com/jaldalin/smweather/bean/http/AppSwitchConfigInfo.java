package com.jaldalin.smweather.bean.http;

public class AppSwitchConfigInfo {

    private int code;
    private String Msg;
    /**
     * Null until setData is called; toString then prints "data=null".
     */
    private Conofig data;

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

    public void setData(Conofig data) {
        this.data = data;
    }

    public Conofig getData() {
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
     * Non-static inner class, so each instance holds a reference to an enclosing
     * AppSwitchConfigInfo and cannot be created without one.
     */
    public class Conofig{
        /**
         * False until set.
         */
        private boolean isOpenAD;

        public void setIsOpenAD(boolean isOpenAD) {
            this.isOpenAD = isOpenAD;
        }

        public boolean getIsOpenAD() {
            return isOpenAD;
        }

        @Override
        public String toString() {
            return "Conofig{" +
                    "isOpenAD=" + isOpenAD +
                    '}';
        }
    }

}
