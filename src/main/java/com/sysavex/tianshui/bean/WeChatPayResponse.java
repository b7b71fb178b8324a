/*
 * Carries the same WeChat payment values as WeChatPay, but without its wrapper object. Code and
 * message sit at the top beside a data object with the app id, partner id, prepay id, nonce,
 * timestamp, signature and package value, all read-only through getters.
 */
package com.sysavex.tianshui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPayResponse implements Serializable {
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
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * Gson reads the JSON key package into packageX, because package cannot be used as a Java
         * field name.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
