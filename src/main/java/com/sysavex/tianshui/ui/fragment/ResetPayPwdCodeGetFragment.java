/*
 * Runs the code step for resetting the payment password. The phone field is filled from shared
 * preferences and can be edited. Get-code checks that the phone is present and passes
 * PhoneUtils.isValidPhone before calling presenter.sendCode. Next checks that phone and code are
 * both non-empty and then calls presenter.verifyCode with the code alone. The presenter reports
 * back through PhoneBindView: onBindDone starts a 60-second countdown that keeps the get-code
 * button disabled, and onBindStart is passed on to the host's ResetStepListener. initView reads
 * the context saved in onAttach, which the fragment lifecycle calls earlier.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;

import app.component.ActivityComponentImpl;
import app.presenter.PayPwdCodePresenter;
import app.view.PhoneBindView;

import com.sysavex.tianshui.base.BaseFragment;

import com.sysavex.tianshui.app.module.ActivityModule;

import utils.PhoneUtils;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class ResetPayPwdCodeGetFragment extends BaseFragment implements PhoneBindView {

    public PayPwdCodePresenter presenter;

    @BindView(R.id.btn_getcode)
    public Button btn_getcode;

    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.et_phone)
    public EditText et_phone;

    @BindView(R.id.et_code)
    public EditText et_code;

    /**
     * The host context, saved in onAttach and used by initView to read the stored phone.
     */
    public Context context;

    /**
     * Created on the first successful send and reused for every later one.
     */
    public ResetCodeTimer countDownTimer;

    public ResetStepListener listener;

    public ResetPayPwdCodeGetFragment() {

    }


    public static ResetPayPwdCodeGetFragment newInstance() {
        ResetPayPwdCodeGetFragment fragment = new ResetPayPwdCodeGetFragment();


        return fragment;
    }

    @Override
    public void onBindStart() {
        if(listener!=null){
            listener.onResetStepDone();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reset_pay_pwd_code_get;
    }

    @Override
    public void initInject() {
        // Builds the component around the host; the cast requires the host to be an
        // AppCompatActivity.
        ActivityComponentImpl.builder().activityModule(new ActivityModule((AppCompatActivity) getActivity())).appModule(getAppModule()).build().injectResetPayPwdCodeGetFragment(this);
    }

    @Override
    public void initView(View rootView) {
        presenter.attachView(this);

        // Only pre-fills the field; the phone sent later is whatever the field holds at click
        // time.
        String phone = SharedPreferencesUtil.getPhone(context);
        et_phone.setText(phone);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * showEmpty and hideEmpty are mapped to showing and hiding the progress indicator.
     */
    @Override
    public void showEmpty() {
        showProgress();
    }

    @Override
    public void hideEmpty() {
        hideProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Any other host makes attaching throw, so listener is set from here until onDetach.
        if (context instanceof ResetStepListener) {
            listener = (ResetStepListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.btn_next,R.id.btn_getcode})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_getcode:
                String phoneNumber = et_phone.getText().toString();
                // The empty check comes first and the format check second, each with its own
                // toast; only a phone that passes both is sent.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    showToast("手机号异常");
                    return;
                }

                presenter.sendCode(phoneNumber);
                break;
            case R.id.btn_next:
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();

                // Here the phone is only checked for being non-empty, and verifyCode receives just
                // the code.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空！");
                    return;
                }

                presenter.verifyCode(code);
                break;

        }

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy has run.
        presenter.detachView();
        // A countdown still running when the user leaves stops with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onBindDone() {
        // Calling start again on the same timer begins a new full 60-second countdown.
        if (countDownTimer == null) {
            countDownTimer = new ResetCodeTimer(60000, 1000);
        }

        countDownTimer.start();

        showToast("验证码发送成功");
    }

    public interface ResetStepListener {
         void onResetStepDone();
    }
    /**
     * An inner class, so that it can reach btn_getcode; it ticks every 1000 ms.
     */
    public class ResetCodeTimer extends CountDownTimer {

        public ResetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button so the user can request another code.
            btn_getcode.setEnabled(true);
            btn_getcode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_getcode.setEnabled(false);
            // Shows whole seconds rounded down, so 59500 ms left displays as "59 S".
            btn_getcode.setText(millisUntilFinished / 1000 + " S");
        }
    }
}
