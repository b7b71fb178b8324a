/*
 * Wraps a DataBean of totalScore, three petty-pay strings and openAcctType;
 * QuickLoginResponse.DataBean extends this DataBean, so fields added here also appear on login
 * data.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class UserInfoNowResponse implements Serializable {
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
        private String totalScore;
        /**
         * isPettyPayPass is a String rather than a boolean, so callers compare its text; no value
         * set is checked here.
         */
        private String isPettyPayPass;
        private String pettyPayAmount;
        private String pettyPayState;
        private String openAcctType;

        public String getTotalScore() {
            return totalScore;
        }

        public String getIsPettyPayPass() {
            return isPettyPayPass;
        }

        public String getPettyPayAmount() {
            return pettyPayAmount;
        }

        public String getPettyPayState() {
            return pettyPayState;
        }

        public String getOpenAcctType() {
            return openAcctType;
        }
    }
}
