/*
 * Response that lists suggestion entries. Each DataBean has an id, a suggestDesc text and a
 * feedbackCode.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CustSuggestForAPP implements Serializable {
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
        /**
         * id is a String, and nothing in this class makes ids in the list unique.
         */
        private String id;
        private String suggestDesc;
        /**
         * feedbackCode is a String, so it has to be compared as text.
         */
        private String feedbackCode;

        public String getId() {
            return id;
        }

        public String getSuggestDesc() {
            return suggestDesc;
        }

        public String getFeedbackCode() {
            return feedbackCode;
        }
    }
}
