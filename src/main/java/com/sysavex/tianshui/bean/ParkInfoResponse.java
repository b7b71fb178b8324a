/*
 * Holds a response with code and message plus a list of parks. Each park has a code, name,
 * address, coordinates, type, total and idle berth counts, plType, a rule string and a list of
 * charge details. Coordinates and berth counts stay as strings, so map placement or arithmetic
 * must parse them first. Only rule has a setter, so it is the one value a caller can replace on an
 * existing record.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkInfoResponse implements Serializable {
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
        /**
         * The getter returns this list reference itself, so changes a caller makes to it show in
         * this record.
         */
        private List<ChargeDetailModel> chargeDetail;
        private String rule;
        private String parkCode;
        private String latitude;
        private String longitude;
        private String name;
        private String address;
        private String type;
        private String totalberths;
        private String idleberths;
        private String plType;

        public List<ChargeDetailModel> getChargeDetail() {
            return chargeDetail;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getParkCode() {
            return parkCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getTotalberths() {
            return totalberths;
        }

        public String getIdleberths() {
            return idleberths;
        }

        public String getPlType() {
            return plType;
        }
    }
}
