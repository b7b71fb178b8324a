/*
 * Drives the first step of phone login: it checks the entered number, asks LoginPresenter2 for an
 * SMS code (or skips that request for numbers found in a string resource), then opens
 * QuickLoginNextActivity with the number and waits for its result. Both presenters are injected in
 * setupActivityComponent, attached in initUiAndListener and detached in onDestroy, and they call
 * back through the QuickLoginView and SmsLoginView methods here. A reused 60-second
 * CodeCountDownTimer locks the code button after a send. onActivityResult opens IndexActivity when
 * a child screen started with request code 291 returns RESULT_OK, and hands request code 11101 to
 * quickLoginPresenter.
 */
package com.sysavex.tianshui.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QuickLoginResponse;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import app.component.ActivityComponentImpl;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter2;
import utils.PhoneUtils;
import app.view.QuickLoginView;
import app.view.SmsLoginView;

public class QuickLoginActivity extends BaseActivity implements QuickLoginView, TextWatcher, SmsLoginView {

    @Inject
    public LoginPresenter2 quickLoginPresenter;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.btn_getcode)
    public Button btn_getcode;

    @Inject
    public LoginPresenter loginPresenter;
    @BindView(R.id.cb_commit)
    public CheckBox checkBox;

    @BindView(R.id.img_login_qq) public ImageView img_login_qq;
    @BindView(R.id.img_login_weixin) public ImageView img_login_weixin;

    @Override
    public int getLayout() {
        return R.layout.activity_quick_login;
    }

    @Override
    public void onQuickLoginSuccess(QuickLoginResponse response) {
        // Each present in the response gets its own notification, titled with its valid-time text,
        // which opens IndexActivity when tapped.
        List<QuickLoginResponse.DataBean.Present> presents = response.getData().getPresentList();
        for (int i = 0; i < presents.size(); i++) {
            PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), IndexActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))//应用程序图标
                    .setContentIntent(pi)
                    .setContentTitle(presents.get(i).getValidTimeDesc())//在里面设置提示消息内容
                    .getNotification();
            // FLAG_AUTO_CANCEL removes the notification from the shade once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Ids count down from Integer.MAX_VALUE, so two presents get 2147483647 and then
            // 2147483646 and the second does not replace the first; notificationManager must
            // already have been set by initUiAndListener.
            notificationManager.notify(notificationIds.getAndDecrement(), notification);
        }
    }


    @Override
    public void setupActivityComponent() {
        // Builds the activity component from the app component and injects both presenter fields;
        // initUiAndListener dereferences both, so injection has to happen first.
        ActivityComponentImpl
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectQuickLoginActivity(this);
    }

    @Override
    public void showPhoneError(String message) {
        // A phone error reported to this screen is not shown; instead it calls
        // loginPresenter.sendCode with the message text and type "3".
        loginPresenter.sendCode(message,"3");
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    @Override
    public void showCodeError(String message) {
        showToast(message);
    }

    @Override
    public void showAccountError(String message) {

    }

    @Override
    public void showLoginError(String openid,String binding) {
        // The openid and binding type go to BindPhoneActivity, and request code 291 lets a
        // successful binding reach the same home navigation in onActivityResult as an SMS login.
        Intent bindPhone = new Intent(QuickLoginActivity.this, BindPhoneActivity.class);
        bindPhone.putExtra("openid",openid);
        bindPhone.putExtra("bindingType",binding);
        startActivityForResult(bindPhone, 291);
    }

    @Override
    public void setSubmitEnabled(boolean enabled, String message) {
        // do nothing
    }


    @Override
    public void clearPassword() {
        // Clearing the password only resets quickLoginPresenter; no field on this screen is
        // touched.
        quickLoginPresenter.reset();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void clearInputs() {
        // The timer is created once and then reused; start() restarts the full 60-second countdown
        // on every send.
        if (codeTimer == null) {
            codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        }
        codeTimer.start();

        showToast("验证码已发送！");

        // The raw number is passed on so the next screen can resend codes and log in; its
        // RESULT_OK comes back under request code 291.
        Intent intent = new Intent(QuickLoginActivity.this, QuickLoginNextActivity.class);
        intent.putExtra("phone",et_phone.getText().toString());
        startActivityForResult(intent,291);
    }

    @Override
    public void goToRegister() {
        // do nothing
    }

    @Override
    public void navigateHome() {
        // navigateHome shows the spinner dialog and navigateBack dismisses it; neither one changes
        // screen.
        showSpotDialog();
    }

    @Override
    public void navigateBack() {
        dismissSpotDialog();
    }

    @Override
    public void initUiAndListener() {

        // Attaching routes each presenter's callbacks to this activity until onDestroy detaches
        // them.
        loginPresenter.attachView(this);

        quickLoginPresenter.attachView(this);

        // onQuickLoginSuccess posts through this manager, so it has to be set before any login
        // result arrives.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        findViewById(R.id.tv_back).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A successful login or phone binding from either child screen
        // opens IndexActivity and closes this one, so pressing back does not return to login.
        if(requestCode == 291 && resultCode == -1) {
            Intent intent = new Intent(QuickLoginActivity.this, IndexActivity.class);
            startActivity(intent);
            finish();
        }
        // Results for request code 11101 are passed to quickLoginPresenter unchanged.
        if (requestCode == 11101) {
            quickLoginPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        quickLoginPresenter.detachView();
        loginPresenter.detachView();
        // The timer exists only after a code was sent, hence the null check; cancelling it stops
        // ticks from touching btn_getcode after destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.btn_getcode, R.id.tv_rule2, R.id.tv_user_rule, R.id.img_login_qq,R.id.img_login_weixin})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // The checks run in order, and each failure ends the click: an empty number, then
                // a format PhoneUtils rejects, then an unticked agreement checkbox.
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if(!PhoneUtils.isValidPhone(phone)){
                    showToast("手机号异常");
                    return;
                }
                if(!checkBox.isChecked()){
                    new AlertDialog.Builder(QuickLoginActivity.this)
                            .setMessage("请您认真阅览《示例停车车服务协议》\n勾选后代表您已同意此协议内容")
                            .setPositiveButton("知道了",null)
                            .create().show();
                    return;
                }

                // A number found anywhere inside the str_phone_white text skips the SMS request
                // and goes straight to clearInputs. Because this is a substring test, a partial
                // number contained in that text also matches.
                if(getString(R.string.str_phone_white).contains(phone)){
                    clearInputs();
                }else {
                    // Otherwise quickLoginPresenter requests an SMS code for the number.
                    quickLoginPresenter.requestSmsCode(phone);
                }
                break;
            case R.id.tv_rule2:
                // Both agreement links open WebViewActivityWithTitle, with the page address passed
                // in the "path" extra.
                Intent intent = new Intent(QuickLoginActivity.this, WebViewActivityWithTitle.class);
                intent.putExtra("path", "https://www.parking.example/app/appYszc.html");
                startActivity(intent);
                break;
            case R.id.tv_user_rule:
                Intent userRuleIntent = new Intent(QuickLoginActivity.this, WebViewActivityWithTitle.class);
                userRuleIntent.putExtra("path", "https://www.parking.example/app/appYhxy.html");
                startActivity(userRuleIntent);
                break;
            case R.id.img_login_qq:
                quickLoginPresenter.qqLogin();
                break;
            case R.id.img_login_weixin:
                quickLoginPresenter.weixinLogin();
                break;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        s.toString().length();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    /**
     * Shows the remaining seconds on btn_getcode and keeps the button disabled until the countdown
     * ends.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_getcode.setEnabled(true);
            // Re-enabling the button here is the only way a new code can be requested after a
            // send.
            btn_getcode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_getcode.setEnabled(false);
            // Integer division truncates, so 59,400 ms remaining shows "59 S".
            btn_getcode.setText((millisUntilFinished / 1000) + " S");
        }
    }

    public CodeCountDownTimer codeTimer;

    /**
     * Starts at Integer.MAX_VALUE and is decremented for each notification, so every notification
     * gets a distinct id.
     */
    public final AtomicInteger notificationIds = new AtomicInteger(Integer.MAX_VALUE);

    public NotificationManager notificationManager;

}
