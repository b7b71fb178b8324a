/*
 * Selectable charge option with name, code, rechargeCode, privilegeCode and a checked flag, all of
 * which can be set.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class ChargePriceModel implements Serializable {
    private String name;
    /**
     * checked starts as false on a new instance, so no option is selected until setChecked(true)
     * is called. Nothing here stops several options from being checked at once.
     */
    private boolean checked;
    private String code;
    private String rechargeCode;
    private String privilegeCode;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }
}
