/*
 * Holds a response with code and message plus a flat list of messages, each with title, content,
 * time and a msgType string. It carries no page count, so the whole list arrives in one response.
 * Fields have getters only.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageListResponse implements Serializable {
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
        private String title;
        private String msgContent;
        private String msgTime;
        /**
         * The kind is kept as a string, so telling message kinds apart is a string comparison.
         */
        private String msgType;

        public String getTitle() {
            return title;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public String getMsgType() {
            return msgType;
        }
    }
}
