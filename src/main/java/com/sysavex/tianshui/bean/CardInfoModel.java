/*
 * Mutable description of a parking card. It holds price, type, name, number, id, park number, car
 * type, a discount value, an area card type, a maximum parking count, a buy-day string and a type
 * string, each with a getter and a setter.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class CardInfoModel implements Serializable {
    /**
     * actPrice is an int, so it cannot hold a fractional amount, and it defaults to 0 if never
     * set.
     */
    private int actPrice;
    private String cardType;
    private String cardName;
    private String cardNo;
    private String cardId;
    private String parkNo;
    private String carType;
    /**
     * discValue is a double here but a String in CertificateMyBean.DataEntity, so a value passed
     * between the two must be converted.
     */
    private double discValue;
    private String areaCardType;
    /**
     * maxSportParknum defaults to 0 when unset, which a caller cannot tell apart from an explicit
     * limit of 0.
     */
    private int maxSportParknum;
    private String cardBuyDay;
    private String type;

    public int getActPrice() {
        return actPrice;
    }

    public void setActPrice(int actPrice) {
        this.actPrice = actPrice;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getParkNo() {
        return parkNo;
    }

    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getDiscValue() {
        return discValue;
    }

    public void setDiscValue(double discValue) {
        this.discValue = discValue;
    }

    public String getAreaCardType() {
        return areaCardType;
    }

    public void setAreaCardType(String areaCardType) {
        this.areaCardType = areaCardType;
    }

    public int getMaxSportParknum() {
        return maxSportParknum;
    }

    public void setMaxSportParknum(int maxSportParknum) {
        this.maxSportParknum = maxSportParknum;
    }

    public String getCardBuyDay() {
        return cardBuyDay;
    }

    public void setCardBuyDay(String cardBuyDay) {
        this.cardBuyDay = cardBuyDay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
