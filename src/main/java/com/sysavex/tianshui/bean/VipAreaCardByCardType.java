/*
 * Lists card types as DataBean rows with card identity, type and carType strings, free-time and
 * buy-day text, a discValue, and int price and maxSportParknum, under a code and message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VipAreaCardByCardType implements Serializable {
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
        private String cardNo;
        private String cardName;
        private String cardType;
        private String type;
        private String carType;
        private String areaCardType;
        private String cardFreeTimeDesc;
        private String cardBuyDay;
        /**
         * discValue is a String here but a double in QueryVipAreaCardByCardNoBean and
         * QueryVipAreaCardByOrgIdBean, so moving it between them needs parsing, and a malformed
         * value makes Double.parseDouble throw NumberFormatException.
         */
        private String discValue;
        /**
         * price and maxSportParknum are ints that read 0 when omitted, indistinguishable from a
         * real 0.
         */
        private int price;
        private int maxSportParknum;

        public String getCardNo() {
            return cardNo;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getType() {
            return type;
        }

        public String getCarType() {
            return carType;
        }

        public String getAreaCardType() {
            return areaCardType;
        }

        public String getCardFreeTimeDesc() {
            return cardFreeTimeDesc;
        }

        public String getCardBuyDay() {
            return cardBuyDay;
        }

        public String getDiscValue() {
            return discValue;
        }

        public int getPrice() {
            return price;
        }

        public int getMaxSportParknum() {
            return maxSportParknum;
        }
    }
}
