/*
 * Lists area cards as DataBean rows, each giving card identity, type fields, a buyNotesUrl,
 * pricing and an effDate/expDate pair, under a code and message.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryVipAreaCardByOrgIdBean implements Serializable {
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
        /**
         * areaCardType is a String here but an int in QueryVipAreaCardInfoBean.
         */
        private String areaCardType;
        private String buyNotesUrl;
        /**
         * price and maxSportParknum are int and discValue double, so a missing value becomes 0 or
         * 0.0 and cannot be told apart from a real zero.
         */
        private int price;
        private double discValue;
        private int maxSportParknum;
        /**
         * effDate and expDate are long here, whereas QueryUserVipCardsResponse keeps them as
         * strings; code moving dates between the two must convert.
         */
        private long effDate;
        private long expDate;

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

        public String getAreaCardType() {
            return areaCardType;
        }

        public String getBuyNotesUrl() {
            return buyNotesUrl;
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

        public long getEffDate() {
            return effDate;
        }

        public long getExpDate() {
            return expDate;
        }
    }
}
