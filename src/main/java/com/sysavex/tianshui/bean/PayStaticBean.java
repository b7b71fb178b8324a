/*
 * Keeps the car number, pay type, amount and pay order id in static fields, so one set of values
 * is shared across the whole process. Each setter overwrites the value for every reader. Static
 * fields are not part of Java serialization, so implementing Serializable carries none of these
 * values.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class PayStaticBean implements Serializable {
    public static String carNum;
    private static String payType;
    private static String money;
    private static String payOrderId;

    public static void setCarNum(String carNum) {
        PayStaticBean.carNum = carNum;
    }

    public static String getPayType() {
        return payType;
    }

    public static void setPayType(String payType) {
        PayStaticBean.payType = payType;
    }

    public static String getMoney() {
        return money;
    }

    public static void setMoney(String money) {
        PayStaticBean.money = money;
    }

    public static void setPayOrderId(String payOrderId) {
        PayStaticBean.payOrderId = payOrderId;
    }
}
