/*
 * Holds a response with code and message plus two park lists, a general one and a hot one. The two
 * element types have the same three fields: park name, park number and org id. They are still
 * distinct classes, so a list of one cannot be passed where the other is expected without
 * conversion.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class ParkListForVipCardBean implements Serializable {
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
        private List<ParkListBean> parkList;
        /**
         * Either list is null, not empty, when never set, so callers should check for null before
         * iterating.
         */
        private List<HotParkListBean> hotParkList;

        public List<ParkListBean> getParkList() {
            return parkList;
        }

        public List<HotParkListBean> getHotParkList() {
            return hotParkList;
        }

        public static class ParkListBean implements Serializable {
            private String plName;
            private String plNo;
            private String orgId;

            public String getPlName() {
                return plName;
            }

            public String getPlNo() {
                return plNo;
            }

            public String getOrgId() {
                return orgId;
            }
        }

        public static class HotParkListBean implements Serializable {
            private String plName;
            private String plNo;
            private String orgId;

            public String getPlName() {
                return plName;
            }

            public String getPlNo() {
                return plNo;
            }

            public String getOrgId() {
                return orgId;
            }
        }
    }
}
