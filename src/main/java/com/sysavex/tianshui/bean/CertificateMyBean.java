/*
 * Response that lists coupon entries. Each DataEntity holds a coupon person id, card number,
 * coupon type, discount value and its display name, money, content text, full-cut display name,
 * and begin and end times, all as strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CertificateMyBean implements Serializable {
    private String code;
    private String message;
    /**
     * data can be null rather than empty, so check it before iterating.
     */
    private ArrayList<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String couponPersonId;
        private String cardNo;
        private String couponType;
        /**
         * discValue and money are text. Any calculation with them means parsing and handling null
         * or malformed values.
         */
        private String discValue;
        private String discValueAllName;
        private String money;
        private String cardContent;
        private String fullCutValueAllName;
        /**
         * beginTime and endTime are Strings, so comparing them as dates or times first needs
         * parsing them in whatever format they hold.
         */
        private String beginTime;
        private String endTime;

        public String getCouponPersonId() {
            return couponPersonId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDiscValue() {
            return discValue;
        }

        public String getDiscValueAllName() {
            return discValueAllName;
        }

        public String getMoney() {
            return money;
        }

        public String getCardContent() {
            return cardContent;
        }

        public String getFullCutValueAllName() {
            return fullCutValueAllName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
