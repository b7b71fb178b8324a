/*
 * Response that lists activity entries, each with an image url, a jumpUrl, an int appMappedAddress
 * and a long endTime.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityListByJumpType implements Serializable {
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
        /**
         * The class has both url and jumpUrl and treats them as separate strings, so reading one
         * does not give the other.
         */
        private String jumpUrl;
        private int appMappedAddress;
        /**
         * endTime is a primitive long and defaults to 0 when never set. This class does not fix
         * its unit, so any comparison against the clock must use the same unit.
         */
        private long endTime;

        public String getUrl() {
            return url;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getAppMappedAddress() {
            return appMappedAddress;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
