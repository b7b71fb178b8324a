/*
 * Response for creating card coupons. data gives the new order id and the order fee, both as
 * strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CreateCardCoupons implements Serializable {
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
         * The amount field here is orderFee, while CreateCardCouponsCF names it orderActFee, so
         * code that reads both responses must use the matching getter.
         */
        private String orderFee;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderFee() {
            return orderFee;
        }
    }
}
