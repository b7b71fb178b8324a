/*
 * Holds a response with code and message plus a page count, which reads 0 when never set. The
 * nested BerthListBean pairs a berth number with an occupancy value kept as a string, so occupancy
 * checks are string comparisons.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class QueryBerthByBerthForPageBean implements Serializable {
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
        private int pages;

        public int getPages() {
            return pages;
        }

        public static class BerthListBean implements Serializable {
            private String berthNo;
            private String isOccupy;

            public String getBerthNo() {
                return berthNo;
            }

            public String getIsOccupy() {
                return isOccupy;
            }
        }
    }
}
