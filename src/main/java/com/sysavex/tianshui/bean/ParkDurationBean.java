/*
 * Mutable pair of day and time strings, set and read through plain setters and getters with no
 * validation or formatting.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ParkDurationBean implements Serializable {
    private String day;
    private String time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
