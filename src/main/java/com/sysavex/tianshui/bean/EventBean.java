/*
 * Immutable event that holds one string, set once in the constructor and never changed.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class EventBean implements Serializable {
    private String event;

    public EventBean(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
