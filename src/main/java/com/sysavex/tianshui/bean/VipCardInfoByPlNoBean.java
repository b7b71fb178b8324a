/*
 * Holds a server reply that lists VIP cards. It has a code and a message, plus a data object whose
 * vipCardList gives each card's number, name, types, discount value and price. The classes expose
 * only getters and never assign their own fields, so the values are filled from outside.
 * Serializable lets the whole tree travel in an Intent or Bundle.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class VipCardInfoByPlNoBean implements Serializable {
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
        private List<VipCardListBean> vipCardList;

        public List<VipCardListBean> getVipCardList() {
            return vipCardList;
        }

        public static class VipCardListBean implements Serializable {
            private String cardNo;
            private String cardName;
            private String cardType;
            private String carType;
            private String discValue;
            /**
             * This is a primitive int, so a card whose price was never filled in reads 0 rather
             * than null.
             */
            private int price;

            public String getCardNo() {
                return cardNo;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCarType() {
                return carType;
            }

            public String getDiscValue() {
                return discValue;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
