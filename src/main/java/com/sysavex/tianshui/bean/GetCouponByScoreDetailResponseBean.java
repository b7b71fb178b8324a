/*
 * Detail of exchanging points for a coupon. data holds a CouponRuleBean, a trade number, effective
 * and expiry times as longs, and a validDays string. CouponRuleBean gives the points needed, the
 * card name, the full-cut name and the card number.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class GetCouponByScoreDetailResponseBean implements Serializable {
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
        private CouponRuleBean couponRule;
        private String tradeNum;
        /**
         * effDate and expDate are longs that default to 0, so an unset date cannot be told apart
         * from the value 0.
         */
        private long effDate;
        private long expDate;
        /**
         * validDays is a String, so arithmetic with it means parsing and handling null.
         */
        private String validDays;

        public CouponRuleBean getCouponRule() {
            return couponRule;
        }

        public String getTradeNum() {
            return tradeNum;
        }

        public long getEffDate() {
            return effDate;
        }

        public long getExpDate() {
            return expDate;
        }

        public String getValidDays() {
            return validDays;
        }

        public static class CouponRuleBean implements Serializable {
            /**
             * needIntegral is a String, so parse it before comparing it with a numeric point
             * balance.
             */
            private String needIntegral;
            private String cardName;
            private String fullCutValueAllName;
            private String cardNo;

            public String getNeedIntegral() {
                return needIntegral;
            }

            public String getCardName() {
                return cardName;
            }

            public String getFullCutValueAllName() {
                return fullCutValueAllName;
            }

            public String getCardNo() {
                return cardNo;
            }
        }
    }
}
