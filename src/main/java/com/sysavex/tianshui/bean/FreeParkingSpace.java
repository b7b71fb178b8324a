/*
 * Notice about a free parking space. data holds a message title and content, the park name and
 * code, and lat and lng coordinates.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class FreeParkingSpace implements Serializable {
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
        private String msgTitle;
        private String msgContent;
        private String parkName;
        private String parkCode;
        /**
         * lat and lng are primitive doubles, so a missing coordinate reads as 0.0, which is a real
         * point. Location, by contrast, uses boxed Doubles that can be null.
         */
        private double lat;
        private double lng;

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getParkName() {
            return parkName;
        }

        public String getParkCode() {
            return parkCode;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
