/*
 * Lists orders as DataBean rows of orderId, orderActFee, plName and carNumber under a code and
 * message, with no setters, so the rows are read-only after filling.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryRntPayOrderForInvoiceBean implements Serializable {
    private String code;
    private String message;
    private ArrayList<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        /**
         * The fee is a String; summing several rows requires parsing each one first.
         */
        private String orderActFee;
        private String plName;
        private String carNumber;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderActFee() {
            return orderActFee;
        }

        public String getPlName() {
            return plName;
        }

        public String getCarNumber() {
            return carNumber;
        }
    }
}
