/*
 * Holds a response with code and message plus a list of card entries. Each entry has a number,
 * name, content, full-cut name, needed and current integral, and valid days. All are strings with
 * getters only, so comparing needIntegral with currentIntegral, or counting days, needs parsing
 * first. For example, "100" sorts before "20" as a string but not by value.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCouponRuleListResponseBean implements Serializable {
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
        private String cardNo;
        private String cardName;
        private String cardContent;
        private String fullCutValueAllName;
        private String needIntegral;
        private String currentIntegral;
        private String validDays;

        public String getCardNo() {
            return cardNo;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardContent() {
            return cardContent;
        }

        public String getFullCutValueAllName() {
            return fullCutValueAllName;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public String getCurrentIntegral() {
            return currentIntegral;
        }

        public String getValidDays() {
            return validDays;
        }
    }
}
