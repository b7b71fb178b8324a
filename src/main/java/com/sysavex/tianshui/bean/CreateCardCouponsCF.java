/*
 * Another response for creating card coupons. data gives the order id and an orderActFee string.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CreateCardCouponsCF implements Serializable {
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
        private String orderId;
        /**
         * orderActFee is text, so using it as an amount needs parsing that handles null or
         * malformed values.
         */
        private String orderActFee;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderActFee() {
            return orderActFee;
        }
    }
}
