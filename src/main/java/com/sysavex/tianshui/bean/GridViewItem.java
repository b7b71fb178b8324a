/*
 * Read-only grid entry made of an int index and a display string.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class GridViewItem implements Serializable {
    private int index;
    private String itemText;

    public int getIndex() {
        return index;
    }

    public String getItemText() {
        return itemText;
    }
}
