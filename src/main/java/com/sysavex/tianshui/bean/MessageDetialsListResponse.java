/*
 * Holds a response with a string code and message plus one page of messages, each with a title,
 * content and time. DataEntity pairs that page's list with a page count. Every class exposes only
 * getters, so no field is ever assigned through these classes' own methods.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetialsListResponse implements Serializable {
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
        private List<DataListEntity> dataList;
        /**
         * This is the total page count reported alongside dataList. As a primitive int it reads 0
         * when never set, and dataList is then null rather than empty.
         */
        private int pages;

        public List<DataListEntity> getDataList() {
            return dataList;
        }

        public int getPages() {
            return pages;
        }

        public static class DataListEntity implements Serializable {
            private String title;
            private String msgContent;
            private String msgTime;

            public String getTitle() {
                return title;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgTime() {
                return msgTime;
            }
        }
    }
}
