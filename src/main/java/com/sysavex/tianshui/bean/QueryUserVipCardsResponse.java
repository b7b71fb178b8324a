/*
 * Lists a user's VIP cards: each DataBean row describes one card with its numbers, name, type,
 * status, car, park, date range, price, discount and sale channel, plus a parkList of ParkListBean
 * entries that each carry only a parkName. All values, dates and amounts included, are strings, so
 * comparison or arithmetic needs parsing by the caller. The outer list is an ArrayList while
 * parkList is declared as List, so the nested list's concrete type is whatever the filling code
 * supplies.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryUserVipCardsResponse implements Serializable {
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
        private String custCardNo;
        private String cardNo;
        private String cardName;
        private String cardType;
        private String cardStatus;
        private String carType;
        private String carNumber;
        /**
         * parkNo and parkName name one park, while parkList can hold several; nothing here keeps
         * them consistent.
         */
        private String parkNo;
        private String parkName;
        /**
         * effDate and expDate are strings here, unlike the long dates in
         * QueryVipAreaCardByOrgIdBean.
         */
        private String effDate;
        private String expDate;
        private String actPrice;
        private String discount;
        private String saleChannel;
        private List<ParkListBean> parkList;

        public String getCustCardNo() {
            return custCardNo;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getParkNo() {
            return parkNo;
        }

        public String getParkName() {
            return parkName;
        }

        public String getEffDate() {
            return effDate;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getActPrice() {
            return actPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSaleChannel() {
            return saleChannel;
        }

        public List<ParkListBean> getParkList() {
            return parkList;
        }

        public static class ParkListBean implements Serializable {
            private String parkName;

            public String getParkName() {
                return parkName;
            }
        }
    }
}
