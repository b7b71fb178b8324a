/*
 * Carries a DataBean with shareTitle, shareContent and shareUrl under a code and message, all
 * strings that stay null if the reply omits them.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ShareInfoResponse implements Serializable {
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
        private String shareTitle;
        private String shareContent;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
