/*
 * Carries version, remark and appUrl strings plus an int downType in one DataBean under a code and
 * message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class UpdateApkResponse implements Serializable {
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
         * version is a String, so ordering two versions needs parsing.
         */
        private String version;
        /**
         * downType is an int whose codes are not mapped here, and it reads 0 when absent.
         */
        private int downType;
        private String appUrl;
        private String remark;

        public String getVersion() {
            return version;
        }

        public int getDownType() {
            return downType;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
