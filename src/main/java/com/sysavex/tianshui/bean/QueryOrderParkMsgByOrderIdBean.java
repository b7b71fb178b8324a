/*
 * Carries one order's parking record as a code, a message and a single DataBean of strings: park,
 * plate, plate colour, in and out times, duration, fee and two picture URLs.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class QueryOrderParkMsgByOrderIdBean implements Serializable {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String parkName;
        private String carNumber;
        private String carNumberColor;
        /**
         * Every value, times and fee included, stays a String, so formatting and any number
         * parsing fall to the caller.
         */
        private String parkInTime;
        private String parkOutTime;
        private String parkDuration;
        private String totalFee;
        /**
         * picInUrl and picOutUrl are plain strings; nothing here checks that they hold a
         * well-formed URL or that either is non-null.
         */
        private String picInUrl;
        private String picOutUrl;

        public String getParkName() {
            return parkName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCarNumberColor() {
            return carNumberColor;
        }

        public String getParkInTime() {
            return parkInTime;
        }

        public String getParkOutTime() {
            return parkOutTime;
        }

        public String getParkDuration() {
            return parkDuration;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getPicInUrl() {
            return picInUrl;
        }

        public String getPicOutUrl() {
            return picOutUrl;
        }
    }
}
