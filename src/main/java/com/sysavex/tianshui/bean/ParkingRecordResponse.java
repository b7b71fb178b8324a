/*
 * The outer class holds no fields and only wraps DataEntity, which ParkingRecordResponse2 uses as
 * its list element. Each record carries order id, state and source type, car number and colour,
 * park and org ids, in and out times, duration, and unpaid, paid and total fees. All of these are
 * read-only strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ParkingRecordResponse implements Serializable {

    public static class DataEntity implements Serializable {
        private String orderId;
        private String orderState;
        private String orderSourceType;
        private String carNumber;
        private String carNumberColor;
        private String parkCode;
        private String parkName;
        private String orgId;
        private String parkInTime;
        private String parkOutTime;
        private String parkDuration;
        /**
         * The fees are strings, so summing them or checking unpaid against total needs parsing
         * first.
         */
        private String unPayFee;
        private String payFee;
        private String totalFee;
        /**
         * This is a primitive boolean, so it reads false when never set.
         */
        private boolean carNumberOwner;
        /**
         * This is a primitive long, so it reads 0 when never set. Unlike the string parkDuration
         * it is numeric; its unit is not fixed by this class.
         */
        private long orderFreeDuration;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderSourceType() {
            return orderSourceType;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCarNumberColor() {
            return carNumberColor;
        }

        public String getParkCode() {
            return parkCode;
        }

        public String getParkName() {
            return parkName;
        }

        public String getOrgId() {
            return orgId;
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

        public String getUnPayFee() {
            return unPayFee;
        }

        public String getPayFee() {
            return payFee;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public boolean isCarNumberOwner() {
            return carNumberOwner;
        }

        public long getOrderFreeDuration() {
            return orderFreeDuration;
        }
    }
}
