package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response made of a code, a message and a list of DataEntity rows, each holding an account type,
 * an account name and an isOpen value.
 */
public class AcctNoSecretBean implements Serializable {
    private String code;
    private String message;
    private ArrayList<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataEntity> getData() {
        return data;
    }

    /**
     * The nested class must be Serializable as well, because serializing the outer list throws
     * NotSerializableException if any element is not.
     */
    public static class DataEntity implements Serializable {
        private int acctType;
        private String acctName;
        /**
         * isOpen and acctType are ints, so a missing value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int isOpen;

        public int getAcctType() {
            return acctType;
        }

        public String getAcctName() {
            return acctName;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }
}
