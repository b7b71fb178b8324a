/*
 * Immutable event that carries a single boolean, fixed when the event is constructed.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class EventHomeBean implements Serializable {
    private boolean event;

    public EventHomeBean(boolean event) {
        this.event = event;
    }

    public boolean getEvent() {
        return event;
    }
}
