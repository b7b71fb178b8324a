/*
 * Models a paged reply of score details: a code and message wrap a DataBean holding a list of
 * DataListBean rows and a pages count. Nothing here writes a field, so values come only from
 * reflective or serialized filling.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCustScoreDetailResponse implements Serializable {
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
        private ArrayList<DataListBean> dataList;
        /**
         * An int, so a reply without this value reads as 0, never null.
         */
        private int pages;

        public ArrayList<DataListBean> getDataList() {
            return dataList;
        }

        public int getPages() {
            return pages;
        }

        public static class DataListBean implements Serializable {
            private String scoreDesc;
            private String score;
            private long createDate;

            public String getScoreDesc() {
                return scoreDesc;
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
