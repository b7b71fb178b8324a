/*
 * Holds a response with code and message plus one record of two ints, isLogin and arrearageNum.
 * Both are primitives, so they read 0 when never set, and a caller cannot tell that from a
 * reported zero.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class QueryArrearageIsExistBean implements Serializable {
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
        private int isLogin;
        private int arrearageNum;

        public int getIsLogin() {
            return isLogin;
        }

        public int getArrearageNum() {
            return arrearageNum;
        }
    }
}
