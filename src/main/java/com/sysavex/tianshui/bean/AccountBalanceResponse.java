/*
 * Reply of an account balance query: code and message give the status, and data holds the balance.
 * No setters are declared, so the getters only read what was filled in.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class AccountBalanceResponse implements Serializable {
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
        /**
         * Kept as text; nothing here turns it into a number.
         */
        private String acctBalance;

        public String getAcctBalance() {
            return acctBalance;
        }
    }
}
