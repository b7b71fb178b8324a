/*
 * Wraps a DataBean with int isActivity and isOpen flags and a list of TdCCouponRuleDTOsBean
 * entries that carry only a cardName.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class UserPersoGetCouponAndOpenBean implements Serializable {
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
         * Both are ints, not booleans, so callers test their values; either reads 0 when the reply
         * omits it.
         */
        private int isActivity;
        private int isOpen;
        /**
         * Declared as List, so its concrete type depends on whatever fills it, and it may be null.
         */
        private List<TdCCouponRuleDTOsBean> tdCCouponRuleDTOs;

        public int getIsActivity() {
            return isActivity;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public List<TdCCouponRuleDTOsBean> getTdCCouponRuleDTOs() {
            return tdCCouponRuleDTOs;
        }

        public static class TdCCouponRuleDTOsBean implements Serializable {
            private String cardName;

            public String getCardName() {
                return cardName;
            }
        }
    }
}
