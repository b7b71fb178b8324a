/*
 * Links a third-party login to a phone number in two steps through BindPhonePresenter. First it
 * requests an SMS code for the entered number. Then it submits the number and code together with
 * the openid and bindingType from the launching Intent. onBindDone is the code-sent callback and
 * starts a 60-second cooldown on the get-code button, while onBindStart is the bind-success
 * callback and returns RESULT_OK. showEmpty shows the loading dialog and hideEmpty hides it.
 */
package com.sysavex.tianshui.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;

import app.component.ActivityComponentImpl;
import app.presenter.BindPhonePresenter;
import app.view.PhoneBindView;
import utils.PhoneUtils;

/**
 * 第三方账号绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements PhoneBindView {

    public BindPhonePresenter presenter;
    public EditText etPhone;
    public EditText etCode;
    public Button btnGetcode;
    public CountDownTimer codeTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnGetcode = findViewById(R.id.btn_getcode);
        presenter.attachView(this);
        btnGetcode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // Empty and malformed numbers get separate messages, and only a number that PhoneUtils
            // accepts reaches the presenter.
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (!PhoneUtils.isValidPhone(phone)) {
                showToast("手机号异常");
            } else {
                presenter.sendCode(phone);
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            // Only the code is trimmed. At this step the phone is checked only for being empty;
            // its format is not checked again.
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号！");
            } else if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空！");
            } else {
                presenter.bindPhone(phone, code, getIntent().getStringExtra("openid"), getIntent().getStringExtra("bindingType"));
            }
        });
    }

    @Override
    public void onBindDone() {
        // The timer is built on the first call and reused on later ones.
        if (codeTimer == null) {
            codeTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnGetcode.setEnabled(false);
                    // Shows whole seconds left, so 59400 ms shows 59 S. The button stays disabled
                    // while the countdown runs.
                    btnGetcode.setText((millisUntilFinished / 1000) + " S");
                }

                @Override
                public void onFinish() {
                    btnGetcode.setEnabled(true);
                    btnGetcode.setText("重新获取");
                }
            };
        }
        codeTimer.start();
        showToast("验证码已发送！");
    }

    @Override
    public void onBindStart() {
        showToast("绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showEmpty() {
        showSpotDialog();
    }

    @Override
    public void hideEmpty() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no tick or finish reaches the button after the screen is
        // gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        presenter.detachView();
    }
}
