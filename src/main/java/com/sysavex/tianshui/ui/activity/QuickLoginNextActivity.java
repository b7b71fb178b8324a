/*
 * Second step of phone login: it shows the number received from QuickLoginActivity with its middle
 * digits masked, runs the resend countdown, and logs in through the injected LoginPresenter2,
 * either from the login button or automatically once six code characters are typed. The presenter
 * is injected in setupActivityComponent, attached in initUiAndListener and detached in onDestroy,
 * and it reports back through the QuickLoginView methods here. The unmasked number lives in the
 * phone field, and every presenter call uses it; et_phone only holds the masked display text.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QuickLoginResponse;
import com.sysavex.tianshui.ui.view.PassWordEditText;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import app.component.ActivityComponentImpl;
import compat.ColorCompat;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.LoginPresenter2;
import app.view.QuickLoginView;

public class QuickLoginNextActivity extends BaseActivity implements QuickLoginView, TextWatcher {

    @Inject
    public LoginPresenter2 presenter;

    @BindView(R.id.et_phone)
    public TextView et_phone;

    @BindView(R.id.btn_getcode)
    public TextView btn_getcode;
    @BindView(R.id.btn_login)
    public Button btn_login;
    @BindView(R.id.et_code)
    public PassWordEditText et_code;
    /**
     * Holds the unmasked number; et_phone shows only the masked form, so any request has to read
     * this field.
     */
    public String phone ="";

    @Override
    public int getLayout() {
        return R.layout.activity_quick_login_next;
    }

    @Override
    public void onQuickLoginSuccess(QuickLoginResponse response) {
        // Posts one auto-cancelling notification per present, titled with its valid-time text and
        // opening IndexActivity when tapped; the ids count down from Integer.MAX_VALUE, so no
        // notification replaces another.
        List<QuickLoginResponse.DataBean.Present> presents = response.getData().getPresentList();
        for (int i = 0; i < presents.size(); i++) {
            PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), IndexActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))//应用程序图标
                    .setContentIntent(pi)
                    .setContentTitle(presents.get(i).getValidTimeDesc())//在里面设置提示消息内容
                    .getNotification();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationIds.getAndDecrement(), notification);
        }
    }


    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectQuickLoginNextActivity(this);
    }

    @Override
    public void showPhoneError(String message) {

    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    @Override
    public void showCodeError(String message) {
        // do nothing
    }

    @Override
    public void showAccountError(String message) {

    }

    @Override
    public void setSubmitEnabled(boolean enabled, String message) {
        // do nothing
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void clearInputs() {
        // Runs after a resend; the existing timer restarts its full 60-second countdown.
        if (codeTimer == null) {
            codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        }
        codeTimer.start();

        showToast("验证码已发送！");
    }

    @Override
    public void goToRegister() {
        // do nothing
    }

    @Override
    public void navigateHome() {
        showSpotDialog();
    }

    @Override
    public void navigateBack() {
        dismissSpotDialog();
    }

    @Override
    public void initUiAndListener() {

        presenter.attachView(this);

        // The login button starts disabled and is greyed with the line colour.
        btn_login.setEnabled(false);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Watching et_code drives afterTextChanged, which logs in automatically.
        et_code.addTextChangedListener(this);

        btn_login.setTextColor(ColorCompat.getColor(this,R.color.line));

        // The countdown starts on arrival because QuickLoginActivity opens this screen right after
        // a code is sent.
        if (codeTimer == null) {
            codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
        }
        codeTimer.start();


        phone = getIntent().getStringExtra("phone");
        // For example, "13812345678" becomes "138****5678". The pattern needs three, four and four
        // digits in a row, so a shorter number is shown unchanged.
        if(!TextUtils.isEmpty(phone)){
            // mask the middle four digits of the phone number
            et_phone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }else {
            et_phone.setText("");
        }
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackClicked(v));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Stopping the timer keeps its ticks from updating btn_getcode after the activity is
        // destroyed.
        codeTimer.cancel();
    }

    @OnClick({R.id.btn_getcode, R.id.btn_login})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.btn_getcode:
                // The resend goes to the stored unmasked number, not to the displayed text.
                presenter.requestSmsCode(phone);
                break;
            case R.id.btn_login:
                // This local shadows the field. It reads the masked display text only to check
                // that it is not empty, while the login call below uses this.phone.
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    showToast("请输入手机号！");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showToast("验证码不能为空！");
                    return;
                }
                presenter.login(this.phone,code);
                break;
        }
    }



    @Override
    public void afterTextChanged(Editable s) {
        int len = s.toString().length();

        // Any edit that leaves six or more characters calls login with the stored number. Typing
        // the sixth digit therefore submits without pressing the button, and each further edit at
        // that length submits again.
        if (len >= 6) {
            String code = et_code.getText().toString();
            presenter.login(phone,code);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables btn_getcode so that a new code can be requested.
            btn_getcode.setEnabled(true);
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

    public final AtomicInteger notificationIds = new AtomicInteger(Integer.MAX_VALUE);

    public NotificationManager notificationManager;


}
