/*
 * Fee query result with an extra level of nesting. The single field QYERYPARKCARFEERESPONSE holds
 * code, message and a DataBean. That DataBean carries order id, fee, stay time, car number and
 * type, org id and discount details, all as strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CarFee implements Serializable {
    /**
     * To reach the fee you need two null checks, first on this field and then on its data, before
     * calling any DataBean getter.
     */
    private QYERYPARKCARFEERESPONSEBean QYERYPARKCARFEERESPONSE;

    public QYERYPARKCARFEERESPONSEBean getQYERYPARKCARFEERESPONSE() {
        return QYERYPARKCARFEERESPONSE;
    }

    public static class QYERYPARKCARFEERESPONSEBean implements Serializable {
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
            private String orderFee;
            private String staytime;
            private String carNumber;
            private String carType;
            private String orgId;
            /**
             * billQueryArrearageIsDiscount is a String, not a boolean, so its value has to be
             * compared as text.
             */
            private String billQueryArrearageIsDiscount;
            private String discountType;
            private String discountDesc;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderFee() {
                return orderFee;
            }

            public String getStaytime() {
                return staytime;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getCarType() {
                return carType;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getBillQueryArrearageIsDiscount() {
                return billQueryArrearageIsDiscount;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getDiscountDesc() {
                return discountDesc;
            }
        }
    }
}
