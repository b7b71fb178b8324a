/*
 * Holds a response with code and message plus a list of car parks. Each park has a number, name,
 * type, address, coordinates and two counts, ZCW and KCW. Coordinates are primitive doubles and
 * the counts primitive ints, so absent values read as 0. KCW alone has a setter, so it is the one
 * count a caller can change on an existing record.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class Pot implements Serializable {
    private String code;
    private String message;
    private List<CarportArrayBean> carportArray;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CarportArrayBean> getCarportArray() {
        return carportArray;
    }

    public static class CarportArrayBean implements Serializable {
        private String plNo;
        private String plName;
        private String plType;
        private String address;
        private double lat;
        private double lng;
        private int ZCW;
        private int KCW;

        public String getPlNo() {
            return plNo;
        }

        public String getPlName() {
            return plName;
        }

        public String getPlType() {
            return plType;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public int getZCW() {
            return ZCW;
        }

        public int getKCW() {
            return KCW;
        }

        public void setKCW(int KCW) {
            this.KCW = KCW;
        }
    }
}
