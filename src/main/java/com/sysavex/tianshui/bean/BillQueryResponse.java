/*
 * Bill query response. data is one DataEntity that describes a parking order: car colour, park
 * name, card id, entry and exit times, three fee strings, an order timeout and two int flags.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class BillQueryResponse implements Serializable {
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String carNumberColor;
        private String parkName;
        private String custCardId;
        /**
         * isShowButton and businessUsedType are ints that default to 0 when never set, so 0 cannot
         * be told apart from a missing value.
         */
        private int isShowButton;
        private String inparktime;
        private String outtime;
        private int businessUsedType;
        /**
         * businessFee, orderFee, orderTotalFee and appOrderTimeout are Strings. Any arithmetic on
         * them needs parsing that copes with null or malformed text, and nothing here checks that
         * the fees add up.
         */
        private String businessFee;
        private String orderFee;
        private String orderTotalFee;
        private String appOrderTimeout;

        public String getCarNumberColor() {
            return carNumberColor;
        }

        public String getParkName() {
            return parkName;
        }

        public String getCustCardId() {
            return custCardId;
        }

        public int getIsShowButton() {
            return isShowButton;
        }

        public String getInparktime() {
            return inparktime;
        }

        public String getOuttime() {
            return outtime;
        }

        public int getBusinessUsedType() {
            return businessUsedType;
        }

        public String getBusinessFee() {
            return businessFee;
        }

        public String getOrderFee() {
            return orderFee;
        }

        public String getOrderTotalFee() {
            return orderTotalFee;
        }

        public String getAppOrderTimeout() {
            return appOrderTimeout;
        }
    }
}
