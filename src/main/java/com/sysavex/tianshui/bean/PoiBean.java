/*
 * Carries a point of interest, its address, latitude, longitude and plType. It implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is what the
 * platform calls to rebuild an instance. The two paths must change together, since any mismatch
 * shifts every later field.
 */
package com.sysavex.tianshui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiBean implements Parcelable {
    private String poi;
    private String poiaddress;
    private Double lat;
    private Double lng;
    private String plType;

    public PoiBean() {
    }

    protected PoiBean(Parcel in) {
        poi = in.readString();
        poiaddress = in.readString();
        // readValue with the Double class loader pairs with writeValue, so a null lat or lng
        // survives the round trip. writeDouble and readDouble could not carry a null.
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lng = (Double) in.readValue(Double.class.getClassLoader());
        plType = in.readString();
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getPoiaddress() {
        return poiaddress;
    }

    public void setPoiaddress(String poiaddress) {
        this.poiaddress = poiaddress;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getPlType() {
        return plType;
    }

    public void setPlType(String plType) {
        this.plType = plType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poi);
        dest.writeString(poiaddress);
        dest.writeValue(lat);
        dest.writeValue(lng);
        dest.writeString(plType);
    }

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
