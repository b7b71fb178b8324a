/*
 * Lists a user's area cards, each DataBean holding card identity and status, a car, plNamesStr,
 * amounts, three long dates and a relDTOS list of RelDTOSBean entries. RelDTOSBean is both
 * Serializable and Parcelable, so an entry can go into an Intent or Bundle either way; the Parcel
 * path writes and reads plName, plNo and orgId in one fixed order. The outer classes are only
 * Serializable, so a whole DataBean can be put in a Bundle only as a Serializable.
 */
package com.sysavex.tianshui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryVipAreaCardInfoBean implements Serializable {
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
        private String renewalCardCode;
        private String cardNo;
        private String cardName;
        private String cardType;
        private String cardStatus;
        private String carType;
        private String carNumber;
        /**
         * plNamesStr holds names as one string, separate from relDTOS; nothing here keeps the two
         * in step.
         */
        private String plNamesStr;
        private int areaCardType;
        /**
         * actAmount is an int and discountAmount a double; both read as zero when the reply leaves
         * them out.
         */
        private int actAmount;
        private double discountAmount;
        private long effDate;
        private long expDate;
        /**
         * effDate, expDate and appDueDate are primitive longs, so an omitted one is 0L.
         */
        private long appDueDate;
        private ArrayList<RelDTOSBean> relDTOS;

        public String getCustCardNo() {
            return custCardNo;
        }

        public String getRenewalCardCode() {
            return renewalCardCode;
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

        public String getPlNamesStr() {
            return plNamesStr;
        }

        public int getAreaCardType() {
            return areaCardType;
        }

        public int getActAmount() {
            return actAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public long getEffDate() {
            return effDate;
        }

        public long getExpDate() {
            return expDate;
        }

        public long getAppDueDate() {
            return appDueDate;
        }

        public ArrayList<RelDTOSBean> getRelDTOS() {
            return relDTOS;
        }

        public static class RelDTOSBean implements Serializable, Parcelable {
            private String plName;
            private String plNo;
            private String orgId;

            /**
             * Leaves all three strings null until filled reflectively or by deserialization.
             */
            public RelDTOSBean() {
            }

            /**
             * Reads the three strings in exactly the order writeToParcel wrote them; reordering
             * either side silently swaps values, for example plNo landing in plName.
             */
            protected RelDTOSBean(Parcel in) {
                plName = in.readString();
                plNo = in.readString();
                orgId = in.readString();
            }

            public String getPlName() {
                return plName;
            }

            public String getPlNo() {
                return plNo;
            }

            public String getOrgId() {
                return orgId;
            }

            @Override
            public int describeContents() {
                // 0 declares no file descriptors, which holds since only strings are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(plName);
                dest.writeString(plNo);
                dest.writeString(orgId);
            }

            /**
             * Android looks up this public static final CREATOR field by name to rebuild entries
             * from a Parcel; renaming or removing it makes unparceling fail.
             */
            public static final Creator<RelDTOSBean> CREATOR = new Creator<RelDTOSBean>() {
                @Override
                public RelDTOSBean createFromParcel(Parcel in) {
                    return new RelDTOSBean(in);
                }

                @Override
                public RelDTOSBean[] newArray(int size) {
                    return new RelDTOSBean[size];
                }
            };
        }
    }
}
