/*
 * Declares callbacks for a petty pay list: PettyPayAmountAndDescResponse data beans, a separate
 * description string, clearing, messages, a refreshing flag set by the caller, and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.PettyPayAmountAndDescResponse;

import java.util.List;

import app.base.BaseView;

/**
 * 小额支付视图。
 */
public interface PettyPayView extends BaseView {
    void showPettyPayList(List<PettyPayAmountAndDescResponse.DataBean> list);

    void clearList();

    void showMessage(String message);

    void setRefreshing(boolean refreshing);

    void showPettyPayDesc(String desc);

    void showLoading();

    void hideLoading();
}
