/*
 * Mutable code and name pair with a checked flag, matching SuggestResponse.DataBean's fields plus
 * selection state that the setters change.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class SuggestModel implements Serializable {
    private String code;
    private String name;
    /**
     * A primitive boolean, so a new instance starts unchecked.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
