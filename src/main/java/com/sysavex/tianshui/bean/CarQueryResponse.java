/*
 * Car query response that lists DataBean entries. Each entry has an id, car number and colour, an
 * examine state with its message, and an examine picture.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CarQueryResponse implements Serializable {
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
        private String id;
        private String carNumber;
        private String carNumberColor;
        private String examineState;
        /**
         * examineState and examineStateMsg have getters only, so they keep whatever values the
         * entry was filled with.
         */
        private String examineStateMsg;
        private String examinePic;

        public String getId() {
            return id;
        }

        /**
         * id, carNumber and carNumberColor have setters, unlike the examine fields, so an entry
         * can be edited in place after it is built.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getCarNumberColor() {
            return carNumberColor;
        }

        public void setCarNumberColor(String carNumberColor) {
            this.carNumberColor = carNumberColor;
        }

        public String getExamineState() {
            return examineState;
        }

        public String getExamineStateMsg() {
            return examineStateMsg;
        }

        public void setExaminePic(String examinePic) {
            this.examinePic = examinePic;
        }
    }
}
