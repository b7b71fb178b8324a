/*
 * Models a score-detail reply grouped by a time string: data is a list of DataBean groups, each
 * holding its own DataListBean rows. Every nested class is Serializable because Java serialization
 * of the outer object fails if any non-null field object is not.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCustScoreDetailResponseBean implements Serializable {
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
        private String time;
        private ArrayList<DataListBean> dataList;

        public String getTime() {
            return time;
        }

        public ArrayList<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean implements Serializable {
            private String id;
            private String scoreDesc;
            /**
             * num and score are kept as strings, so any arithmetic needs parsing by the caller.
             */
            private String num;
            private String score;
            /**
             * A primitive long, so a missing value becomes 0L.
             */
            private long createDate;

            public String getId() {
                return id;
            }

            public String getScoreDesc() {
                return scoreDesc;
            }

            public String getNum() {
                return num;
            }

            public String getScore() {
                return score;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
