/*
 * Declares callbacks for a user info screen: the user's score bean, logout success, a
 * not-logged-in signal, messages and an empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.UserInfoNowResponse;

import app.base.BaseView;

/**
 * onLogoutSuccess and onNotLoggedIn take no arguments.
 */
public interface UserInfoView extends BaseView {
    void onLogoutSuccess();

    void onNotLoggedIn();

    void showUserScore(UserInfoNowResponse.DataBean data);

    void showEmpty();

    void showMessage(String message);

    void hideEmpty();
}
