/*
 * Holds a response with code and message plus a list of invoice records. Each invoice has an id,
 * state, type, total fee, URL, service phone, email, creation time and a list of order details.
 * The invoice and detail records implement Parcelable so they can be passed between Android
 * components, while the outer response is Serializable. Each Parcelable writes its fields in
 * writeToParcel and reads them back in its Parcel constructor in the same order. The invoice
 * rebuilds its detail list through the detail type's CREATOR, so the two layers must stay in step.
 */
package com.sysavex.tianshui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryCustInvoiceHistoryListBean implements Serializable {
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

    public static class DataBean implements Parcelable {
        private String invoiceId;
        private String invoiceState;
        private String invoiceBigType;
        private String invoiceTotalFee;
        private String invoiceUrl;
        private String servicePhone;
        private String custEmail;
        /**
         * This is a primitive long, so it reads 0 when never set; its unit is not fixed here.
         */
        private long createDate;
        private ArrayList<CustInvoiceHisDetailDTOListBean> custInvoiceHisDetailDTOList;

        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel writes: seven strings, then the long, then the typed
         * list. A new field must go at the same position in both methods, or every later value is
         * read from the wrong place.
         */
        protected DataBean(Parcel in) {
            invoiceId = in.readString();
            invoiceState = in.readString();
            invoiceBigType = in.readString();
            invoiceTotalFee = in.readString();
            invoiceUrl = in.readString();
            servicePhone = in.readString();
            custEmail = in.readString();
            createDate = in.readLong();
            // createTypedArrayList pairs with writeTypedList. A null list is written as a length
            // of -1 and read back as null, so a missing detail list stays null instead of becoming
            // empty.
            custInvoiceHisDetailDTOList = in.createTypedArrayList(CustInvoiceHisDetailDTOListBean.CREATOR);
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public String getInvoiceState() {
            return invoiceState;
        }

        public String getInvoiceBigType() {
            return invoiceBigType;
        }

        public String getInvoiceTotalFee() {
            return invoiceTotalFee;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public String getCustEmail() {
            return custEmail;
        }

        public long getCreateDate() {
            return createDate;
        }

        public ArrayList<CustInvoiceHisDetailDTOListBean> getCustInvoiceHisDetailDTOList() {
            return custInvoiceHisDetailDTOList;
        }

        @Override
        public int describeContents() {
            // Neither layer writes file descriptors, so no content flags are set.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(invoiceId);
            dest.writeString(invoiceState);
            dest.writeString(invoiceBigType);
            dest.writeString(invoiceTotalFee);
            dest.writeString(invoiceUrl);
            dest.writeString(servicePhone);
            dest.writeString(custEmail);
            dest.writeLong(createDate);
            dest.writeTypedList(custInvoiceHisDetailDTOList);
        }

        /**
         * The platform and readers of typed lists use this to rebuild records; newArray only sizes
         * an array of nulls.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class CustInvoiceHisDetailDTOListBean implements Parcelable {
            private String orderId;
            /**
             * orderType and orderDate are primitives written with writeInt and writeLong, so they
             * read 0 when never set.
             */
            private int orderType;
            private long orderDate;
            private String orderActFee;
            private String carNumber;
            private String plName;

            public CustInvoiceHisDetailDTOListBean() {
            }

            /**
             * Reads a string, an int, a long and three strings, in the same order writeToParcel
             * writes them. Swapping orderType and orderDate in only one of the two methods would
             * misread both values and shift every field after them.
             */
            protected CustInvoiceHisDetailDTOListBean(Parcel in) {
                orderId = in.readString();
                orderType = in.readInt();
                orderDate = in.readLong();
                orderActFee = in.readString();
                carNumber = in.readString();
                plName = in.readString();
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public long getOrderDate() {
                return orderDate;
            }

            public String getOrderActFee() {
                return orderActFee;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getPlName() {
                return plName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(orderId);
                dest.writeInt(orderType);
                dest.writeLong(orderDate);
                dest.writeString(orderActFee);
                dest.writeString(carNumber);
                dest.writeString(plName);
            }

            /**
             * The invoice's Parcel constructor passes this to createTypedArrayList, so renaming or
             * removing it breaks that read.
             */
            public static final Creator<CustInvoiceHisDetailDTOListBean> CREATOR = new Creator<CustInvoiceHisDetailDTOListBean>() {
                @Override
                public CustInvoiceHisDetailDTOListBean createFromParcel(Parcel in) {
                    return new CustInvoiceHisDetailDTOListBean(in);
                }

                @Override
                public CustInvoiceHisDetailDTOListBean[] newArray(int size) {
                    return new CustInvoiceHisDetailDTOListBean[size];
                }
            };
        }
    }
}
