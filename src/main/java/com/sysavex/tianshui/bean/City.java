/*
 * Parcelable city with name, pinyin, id and orgId strings, so instances can be put into Android
 * Bundles and Intents and rebuilt on the other side.
 */
package com.sysavex.tianshui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    private String name;
    private String pinyin;
    private String id;
    private String orgId;

    public City(String name, String pinyin, String id, String orgId) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
        this.orgId = orgId;
    }

    /**
     * Reads the four strings in exactly the order that writeToParcel writes them. If one order
     * changes without the other, the values land in the wrong fields.
     */
    protected City(Parcel in) {
        name = in.readString();
        pinyin = in.readString();
        id = in.readString();
        orgId = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeString(id);
        dest.writeString(orgId);
    }

    /**
     * Android looks up this public static CREATOR to rebuild City objects, and arrays of them,
     * from a Parcel. It has to stay public static final with this exact name.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
