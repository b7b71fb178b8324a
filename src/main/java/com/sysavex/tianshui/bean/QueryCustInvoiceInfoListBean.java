/*
 * Holds a response with code and message plus a list of invoice profiles, each with an invoice
 * type, name, tax id and email. Type, name and tax id have setters, so a caller can edit a fetched
 * profile in place. Email can only be read.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCustInvoiceInfoListBean implements Serializable {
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
        private String invoiceType;
        private String name;
        /**
         * The tax id is stored exactly as given, with no format check.
         */
        private String taxid;
        private String email;

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaxid() {
            return taxid;
        }

        public void setTaxid(String taxid) {
            this.taxid = taxid;
        }

        public String getEmail() {
            return email;
        }
    }
}
