/*
 * Holds a response made of a code, a message and an AdResult. AdResult carries two flags, a
 * close-ad setting and a list of IsOrder groups. Each group pairs a type string with IsOrderData
 * entries, each holding a float wait and two integers. Every type here is Serializable, so the
 * whole tree can be written out as one object.
 */
package com.jaldalin.smweather.bean;

import java.io.Serializable;
import java.util.List;

public class NewHttpResultBean implements Serializable {
    private int code;
    private String Msg;
    private AdResult data;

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

    public AdResult getData() {
        return data;
    }

    public void setData(AdResult data) {
        this.data = data;
    }

    public static class AdResult implements Serializable {
        /**
         * Getter for appCloseAdPrecept under a different name. No setter exists, so nothing in
         * this class assigns the field, and it stays null unless filled from outside.
         */
        public AppCloseAdPrecept getTimesControl() {
            return appCloseAdPrecept;
        }

        private AppCloseAdPrecept appCloseAdPrecept;

        public boolean isCloseAppAdResult() {
            return closeAppAdResult;
        }

        public void setCloseAppAdResult(boolean closeAppAdResult) {
            this.closeAppAdResult = closeAppAdResult;
        }

        private boolean closeAppAdResult;
        private List<IsOrder> isOreder;
        /**
         * Read through getIsopenad rather than an is-prefixed getter.
         */
        private boolean isopenad;

        public List<NewHttpResultBean.IsOrder> getIsOreder() {
            return isOreder;
        }

        public void setIsOreder(List<IsOrder> isOreder) {
            this.isOreder = isOreder;
        }

        public boolean getIsopenad() {
            return isopenad;
        }

        public void setIsopenad(boolean isopenad) {
            this.isopenad = isopenad;
        }

        /**
         * Has getters only, so its values come solely from whatever fills the fields directly. A
         * plain new instance reports 0 and false.
         */
        public static class AppCloseAdPrecept implements Serializable {
            private int adNumber;
            private boolean isUpdatePrecept;

            public int getAdNumber() {
                return adNumber;
            }

            public boolean isUpdatePrecept() {
                return isUpdatePrecept;
            }
        }
    }

    public static class IsOrder implements Serializable {
        private String adtype;
        private List<IsOrderData> data;

        public String getAdtype() {
            return adtype;
        }

        public void setAdtype(String adtype) {
            this.adtype = adtype;
        }

        public List<NewHttpResultBean.IsOrderData> getData() {
            return data;
        }

        public void setData(List<IsOrderData> data) {
            this.data = data;
        }
    }

    public static class IsOrderData implements Serializable {
        private float wait;

        public float getWait() {
            return wait;
        }

        public void setWait(float wait) {
            this.wait = wait;
        }

        /**
         * Capitalised field name, unlike sdktype, so name-based mapping must match each spelling
         * exactly.
         */
        private int AdIndex;
        private int sdktype;


        public int getAdIndex() {
            return AdIndex;
        }

        public void setAdIndex(int adIndex) {
            AdIndex = adIndex;
        }

        public int getSdktype() {
            return sdktype;
        }

        public void setSdktype(int sdktype) {
            this.sdktype = sdktype;
        }
    }
}
