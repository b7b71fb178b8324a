/*
 * Login reply whose DataBean extends UserInfoNowResponse.DataBean, so one object carries the
 * inherited totalScore and petty-pay fields together with token, userId, phone and a presentList.
 * Serializable comes through the parent class, and the inherited fields stay private there,
 * readable only through its getters.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class QuickLoginResponse implements Serializable {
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

    /** The login's data, with the user's account flags as queryUserInfoNow answers them. */
    public static class DataBean extends UserInfoNowResponse.DataBean {
        private String token;
        private String userId;
        private String phone;
        private List<Present> presentList;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public List<Present> getPresentList() {
            return presentList;
        }

        public static class Present implements Serializable {
            /**
             * Each Present carries only validTimeDesc as a display string; no dates are parsed
             * here.
             */
            private String validTimeDesc;

            public String getValidTimeDesc() {
                return validTimeDesc;
            }
        }
    }
}
