/*
 * Callbacks for the profile screen: user data to show or open, an expired login and plain
 * messages.
 */
package app.view;

import com.sysavex.tianshui.bean.CustPersonBaseInfo;

import app.base.BaseView;

public interface MyInfoView extends BaseView {
    void showUserInfo(CustPersonBaseInfo.DataEntity data);

    void openUserInfo(CustPersonBaseInfo.DataEntity data);

    void onLoginExpired();

    void showMessage(String message);
}
