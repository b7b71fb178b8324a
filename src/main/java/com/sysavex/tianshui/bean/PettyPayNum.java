/*
 * Mutable item holding two number strings, pettyNumber and pettyNum, and a selected flag, all set
 * through setters. selected starts false until setSelected is called.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class PettyPayNum implements Serializable {
    private String pettyNumber;
    private String pettyNum;
    private boolean selected;

    public String getPettyNumber() {
        return pettyNumber;
    }

    public void setPettyNumber(String pettyNumber) {
        this.pettyNumber = pettyNumber;
    }

    public String getPettyNum() {
        return pettyNum;
    }

    public void setPettyNum(String pettyNum) {
        this.pettyNum = pettyNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
