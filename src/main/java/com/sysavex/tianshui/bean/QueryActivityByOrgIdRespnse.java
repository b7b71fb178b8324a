/*
 * Holds a response with code and message plus a list of entries, each with a URL, a remark and
 * begin and end times. The times are primitive longs, so they read 0 when never set. Their unit is
 * not fixed by these classes.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryActivityByOrgIdRespnse implements Serializable {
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
        private String url;
        private String remark;
        private long beginTime;
        private long endTime;

        public String getUrl() {
            return url;
        }

        public String getRemark() {
            return remark;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
