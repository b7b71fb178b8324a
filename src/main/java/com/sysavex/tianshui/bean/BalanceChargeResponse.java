/*
 * Balance-charge response. data holds four text fields (reminder, privilegeType, privilegeDesc and
 * acctBalance) and a list of PrivilegeListBean options, each made of name, code, rechargeCode and
 * privilegeCode strings.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceChargeResponse implements Serializable {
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
        private String reminder;
        private String privilegeType;
        private String privilegeDesc;
        /**
         * acctBalance is text, so turning it into a number means handling null or non-numeric
         * values.
         */
        private String acctBalance;
        /**
         * This field is declared as List rather than ArrayList, so serializing the bean works only
         * if the list object behind it is itself Serializable.
         */
        private List<PrivilegeListBean> privilegeList;

        public String getReminder() {
            return reminder;
        }

        public String getPrivilegeType() {
            return privilegeType;
        }

        public String getPrivilegeDesc() {
            return privilegeDesc;
        }

        public String getAcctBalance() {
            return acctBalance;
        }

        public List<PrivilegeListBean> getPrivilegeList() {
            return privilegeList;
        }

        /**
         * It has the same four string fields as ChargePriceModel, without that class's checked
         * flag, so an option can be copied into a ChargePriceModel one field at a time through its
         * setters.
         */
        public static class PrivilegeListBean implements Serializable {
            private String name;
            private String code;
            private String rechargeCode;
            private String privilegeCode;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getRechargeCode() {
                return rechargeCode;
            }

            public String getPrivilegeCode() {
                return privilegeCode;
            }
        }
    }
}
