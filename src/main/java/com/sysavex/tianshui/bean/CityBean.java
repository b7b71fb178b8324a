package com.sysavex.tianshui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean implements Serializable {
    private String province;
    private String province_code;
    private ArrayList<CitysEntity> citys;

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public ArrayList<CitysEntity> getCitys() {
        return citys;
    }

    public static class CitysEntity implements Serializable {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }
    }
}
