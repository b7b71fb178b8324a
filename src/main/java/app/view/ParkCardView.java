/*
 * Declares callbacks to show one park card data bean, clear the card or show a card error.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkCardByParkCardTResponse;

import app.base.BaseView;

public interface ParkCardView extends BaseView {
    void showParkCard(ParkCardByParkCardTResponse.DataBean data);

    void clearCard();

    void showCardError(String message);
}
