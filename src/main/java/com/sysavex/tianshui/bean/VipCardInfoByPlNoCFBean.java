/*
 * Immutable pair of a card name and a card type, both fixed in the constructor and exposed only by
 * getters. Serializable lets it be passed between screens.
 */
package com.sysavex.tianshui.bean;

import java.io.Serializable;

public class VipCardInfoByPlNoCFBean implements Serializable {
    private String cardName;
    private String cardType;

    public VipCardInfoByPlNoCFBean(String cardName, String cardType) {
        this.cardName = cardName;
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }
}
