/*
 * Declares callbacks that receive a list of park info beans or an error message, and toggle
 * loading.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkInfoResponse;

import java.util.List;

import app.base.BaseView;

public interface ParkInfoView extends BaseView {
    void showParkInfo(List<ParkInfoResponse.DataBean> list);

    void showParkInfoError(String errorMessage);

    void showLoading();

    void hideLoading();
}
