/*
 * Reply of a paged account detail query: code and message, then data with one page of records and
 * a page count. Each record carries two detail texts, an operation time kept as a string and an
 * int pay type. Every field is exposed through a getter only.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AccountDetailResponse implements Serializable {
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
         * One page of detail records, kept in reply order.
         */
        private ArrayList<DataListBean> dataList;
        /**
         * Page count as sent in the reply; nothing here checks it against dataList.
         */
        private int pages;

        public ArrayList<DataListBean> getDataList() {
            return dataList;
        }

        public int getPages() {
            return pages;
        }

        public static class DataListBean implements Serializable {
            private String payDetail;
            private String changeFeeDetail;
            /**
             * Kept as the raw string from the reply; it is not parsed into a date here.
             */
            private String opTime;
            /**
             * Unlike the other record fields this is an int, and its values are not interpreted
             * here.
             */
            private int payType;

            public String getPayDetail() {
                return payDetail;
            }

            public String getChangeFeeDetail() {
                return changeFeeDetail;
            }

            public String getOpTime() {
                return opTime;
            }

            public int getPayType() {
                return payType;
            }
        }
    }
}
