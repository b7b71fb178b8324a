/*
 * Paged news response. data holds one page's list of DataListBean items and the total page count.
 * Each item carries a title, a publisher, a picture address, a jump URL and a long modfiyDate.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AppNewsForPageResponse implements Serializable {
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
         * dataList can be null as well as empty, so code that iterates it must check for both.
         */
        private ArrayList<DataListBean> dataList;
        /**
         * pages defaults to 0 when never set, so a page index compared against it must allow for
         * zero.
         */
        private int pages;

        public ArrayList<DataListBean> getDataList() {
            return dataList;
        }

        public int getPages() {
            return pages;
        }

        public static class DataListBean implements Serializable {
            private String noticeTitle;
            private String publishUnit;
            private String picAddress;
            private String jumpUrl;
            /**
             * modfiyDate is a long defaulting to 0, so an unset date reads as 0 rather than null.
             */
            private long modfiyDate;

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getPublishUnit() {
                return publishUnit;
            }

            public String getPicAddress() {
                return picAddress;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public long getModfiyDate() {
                return modfiyDate;
            }
        }
    }
}
