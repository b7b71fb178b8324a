/*
 * Holds a response with code and message plus one page of parking records, using
 * ParkingRecordResponse.DataEntity as the element type. pages is a primitive int, so it reads 0
 * when never set, and dataList is then null rather than empty.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.List;

public class ParkingRecordResponse2 implements Serializable {
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private List<ParkingRecordResponse.DataEntity> dataList;
        private int pages;

        public List<ParkingRecordResponse.DataEntity> getDataList() {
            return dataList;
        }

        public int getPages() {
            return pages;
        }
    }
}
