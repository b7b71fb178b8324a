package app.view;

import com.sysavex.tianshui.bean.UserInfoNowResponse;

import h5.BaseView;

/**
 * onUserInfoStart and onUserInfoEnd take no arguments.
 */
public interface UserInfoView extends BaseView {
    void onUserInfoStart();

    void onUserInfoEnd();

    void showUserInfo(UserInfoNowResponse.DataBean data);

    void showEmpty();

    void showMessage(String message);

    void hideEmpty();
}
