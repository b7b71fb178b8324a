/*
 * Car number with a selected flag. Only the flag has a setter, so selection can change while the
 * number stays fixed.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CarNum implements Serializable {
    private String carNumber;
    private boolean selected;

    public String getCarNumber() {
        return carNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
