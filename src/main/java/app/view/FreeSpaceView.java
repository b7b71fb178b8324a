/*
 * Declares callbacks that receive a FreeParkingSpace data bean through locationMessage and a
 * single PotInfo, show messages and toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.PotInfo;

import app.base.BaseView;

/**
 * 空闲车位列表视图。
 */
public interface FreeSpaceView extends BaseView {
    void locationMessage(FreeParkingSpace.DataBean dataBean);

    void showPotInfo(PotInfo potInfo);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
