/*
 * Holds a response with code and message plus an arrears summary: an actual fee, a total fee and a
 * per-car breakdown. Each car entry has a car number, a count, a discount fee, a discount
 * description and its own actual fee. Every amount is a string, so totals and comparisons need
 * parsing first.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class QueryArrearageStaBean implements Serializable {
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
        private String arrearageActFee;
        private String arrearageTotalFee;
        /**
         * The list is null rather than empty when never set. The outer arrearageActFee is a
         * separate stored value, and nothing here recomputes it from the per-car fees.
         */
        private List<CarArrearagesBean> carArrearages;

        public String getArrearageActFee() {
            return arrearageActFee;
        }

        public String getArrearageTotalFee() {
            return arrearageTotalFee;
        }

        public List<CarArrearagesBean> getCarArrearages() {
            return carArrearages;
        }

        public static class CarArrearagesBean implements Serializable {
            private String carNumber;
            private String arrearageNum;
            private String arrearageDiscFee;
            private String discDesc;
            private String arrearageActFee;

            public String getCarNumber() {
                return carNumber;
            }

            public String getArrearageNum() {
                return arrearageNum;
            }

            public String getArrearageDiscFee() {
                return arrearageDiscFee;
            }

            public String getDiscDesc() {
                return discDesc;
            }

            public String getArrearageActFee() {
                return arrearageActFee;
            }
        }
    }
}
