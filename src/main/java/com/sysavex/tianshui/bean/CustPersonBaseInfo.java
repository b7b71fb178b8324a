/*
 * User profile response. data holds the head picture URL, the phone number and the nickname, all
 * as strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CustPersonBaseInfo implements Serializable {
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
        /**
         * Each of these three fields may be null when absent, so code that displays them needs a
         * fallback.
         */
        private String headPicUrl;
        private String userPhone;
        private String custNickname;

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getCustNickname() {
            return custNickname;
        }
    }
}
