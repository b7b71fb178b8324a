/*
 * Holds a response with code and message plus one record naming a park code and name, a plate
 * number, an entry time, an order id, a stay time and whether payment is needed. All values are
 * read-only through getters, and the times stay as unparsed strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class NoCarQRcodeInOutPark implements Serializable {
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
        /**
         * This is a primitive boolean, so it reads false when never set, and a caller cannot tell
         * an absent value from a reported false.
         */
        private boolean needPay;
        private String parkCode;
        private String plateno;
        private String parkName;
        private String inparktime;
        private String orderId;
        private String staytime;

        public boolean isNeedPay() {
            return needPay;
        }

        public String getParkCode() {
            return parkCode;
        }

        public String getPlateno() {
            return plateno;
        }

        public String getParkName() {
            return parkName;
        }

        public String getInparktime() {
            return inparktime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStaytime() {
            return staytime;
        }
    }
}
