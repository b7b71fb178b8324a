/*
 * Describes one area card under a code and message, in a single DataBean of card type, name, free
 * time, buy days and pricing fields.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class QueryVipAreaCardByCardNoBean implements Serializable {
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
        private String cardType;
        private String type;
        private String cardName;
        private String cardFreeTime;
        private String areaCardType;
        private String cardBuyDay;
        /**
         * price is an int and discValue a double, so absent values read as 0 and 0.0, never null.
         */
        private int price;
        private double discValue;
        /**
         * maxSportParknum is an int with no range check here; 0 is also what an omitted value
         * yields.
         */
        private int maxSportParknum;

        public String getCardType() {
            return cardType;
        }

        public String getType() {
            return type;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardFreeTime() {
            return cardFreeTime;
        }

        public String getAreaCardType() {
            return areaCardType;
        }

        public String getCardBuyDay() {
            return cardBuyDay;
        }

        public int getPrice() {
            return price;
        }

        public double getDiscValue() {
            return discValue;
        }

        public int getMaxSportParknum() {
            return maxSportParknum;
        }
    }
}
