/*
 * Holds a result whose lists are ListsEntity records, each with date, wzcity, area, act, money and
 * fen strings; unlike the other replies there is no code or message field. All values stay
 * strings, so money and fen need parsing before any sum.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class ViolatactionBean implements Serializable {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        /**
         * lists may be null when absent, so iterating it needs a null check first.
         */
        private List<ListsEntity> lists;

        public List<ListsEntity> getLists() {
            return lists;
        }

        public static class ListsEntity implements Serializable {
            private String date;
            private String wzcity;
            private String area;
            private String act;
            private String money;
            private String fen;

            public String getDate() {
                return date;
            }

            public String getWzcity() {
                return wzcity;
            }

            public String getArea() {
                return area;
            }

            public String getAct() {
                return act;
            }

            public String getMoney() {
                return money;
            }

            public String getFen() {
                return fen;
            }
        }
    }
}
