/*
 * Response that lists DataBean entries, each holding an int userType, a suggestAnswer string and a
 * long createDate.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CCustSuggestDetail implements Serializable {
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
        private int userType;
        private String suggestAnswer;
        /**
         * createDate is a primitive long, so a missing value reads as 0. Sorting or displaying
         * entries by date has to allow for that.
         */
        private long createDate;

        public int getUserType() {
            return userType;
        }

        public String getSuggestAnswer() {
            return suggestAnswer;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
