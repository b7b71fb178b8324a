/*
 * Holds a response with code and message plus a list of entries, each pairing its own code with a
 * description. An entry's code is separate from the response's code. Both are strings read through
 * getters only.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PettyPayAmountAndDescResponse implements Serializable {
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
        private String desc;
        private String code;

        public String getDesc() {
            return desc;
        }

        public String getCode() {
            return code;
        }
    }
}
