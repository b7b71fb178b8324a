/*
 * Holds a province name and code as strings, plus a static nested CitysEntity with one city_name.
 * Because the nested type is static, its instances do not need a CityBean.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String province;
    private String province_code;

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public static class CitysEntity implements Serializable {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }
    }
}
