/*
 * Holds a response with code and message plus one record of a total fee and a card content string.
 * Both stay as unparsed strings and are exposed through getters only.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ParkCardByParkCardTResponse implements Serializable {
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
        private String totalFee;
        private String cardContent;

        public String getTotalFee() {
            return totalFee;
        }

        public String getCardContent() {
            return cardContent;
        }
    }
}
