/*
 * Returns parking lots as DataBean rows, each giving plName, plAddress, a lat/lng pair and plType,
 * under a code and message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryParkingLotsByParkNameResponse implements Serializable {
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
        private String plName;
        private String plAddress;
        /**
         * lat and lng are boxed Double, so either may be null; unboxing a null one into a double
         * throws NullPointerException.
         */
        private Double lat;
        private Double lng;
        /**
         * plType is a free string with no set of values checked here.
         */
        private String plType;

        public String getPlName() {
            return plName;
        }

        public String getPlAddress() {
            return plAddress;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getPlType() {
            return plType;
        }
    }
}
