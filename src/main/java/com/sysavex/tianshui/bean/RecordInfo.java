/*
 * Holds an order's orderId, orderNotPayFee and parkId as mutable strings and moves them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must list the
 * fields in the same order; CREATOR lets Android rebuild instances and arrays.
 */
package com.sysavex.tianshui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordInfo implements Parcelable {
    private String orderId;
    private String orderNotPayFee;
    private String parkId;

    public RecordInfo() {
    }

    /**
     * Order matches writeToParcel exactly: adding a field means adding it at the same position in
     * both, or values shift into the wrong fields.
     */
    protected RecordInfo(Parcel in) {
        orderId = in.readString();
        orderNotPayFee = in.readString();
        parkId = in.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNotPayFee() {
        return orderNotPayFee;
    }

    public void setOrderNotPayFee(String orderNotPayFee) {
        this.orderNotPayFee = orderNotPayFee;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNotPayFee);
        dest.writeString(parkId);
    }

    public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
        @Override
        public RecordInfo createFromParcel(Parcel in) {
            return new RecordInfo(in);
        }

        @Override
        public RecordInfo[] newArray(int size) {
            return new RecordInfo[size];
        }
    };
}
