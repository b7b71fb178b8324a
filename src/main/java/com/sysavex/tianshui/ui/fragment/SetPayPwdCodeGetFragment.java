/*
 * Runs the code step for setting the payment password, sending the code to the phone the presenter
 * supplies instead of one the user types. initView attaches the presenter and reads that phone
 * once. Get-code sends it with no checks, and Next requires a non-empty code before it calls
 * presenter.verifyCode. Through PhoneBindView, onBindDone starts a 60-second countdown and writes
 * a prompt naming the phone into tv_phone. onBindStart is passed on to the host's SetStepListener.
 * onAttach throws unless the host implements that interface.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;

import app.component.ActivityComponentImpl;
import app.presenter.PayPwdCodePresenter;
import app.view.PhoneBindView;

import com.sysavex.tianshui.base.BaseFragment;

import com.sysavex.tianshui.app.module.ActivityModule;

public class SetPayPwdCodeGetFragment extends BaseFragment implements PhoneBindView {

    public PayPwdCodePresenter presenter;

    @BindView(R.id.tv_phone)
    public TextView tv_phone;

    @BindView(R.id.btn_getcode)
    public Button btn_getcode;

    @BindView(R.id.et_code)
    public EditText et_code;

    /**
     * Created on the first successful send and reused; a new start restarts the full 60 seconds.
     */
    public SetCodeTimer countDownTimer;

    public SetStepListener listener;

    /**
     * Filled from the presenter in initView; every get-code click sends it, and the prompt shows
     * it after a successful send.
     */
    public String phone;

    public SetPayPwdCodeGetFragment() {
    }


    public static SetPayPwdCodeGetFragment newInstance() {
        SetPayPwdCodeGetFragment fragment = new SetPayPwdCodeGetFragment();
        return fragment;
    }

    @Override
    public void onBindStart() {
        if(listener!=null){
            listener.onSetStepDone();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_pay_pwd_code_get;
    }

    @Override
    public void initInject() {
        ActivityComponentImpl.builder().activityModule(new ActivityModule((AppCompatActivity) getActivity())).appModule(getAppModule()).build().injectSetPayPwdCodeGetFragment(this);
    }

    @Override
    public void initView(View rootView) {
        presenter.attachView(this);

        // Read only once, so a phone the presenter returns later is not picked up here.
        phone = presenter.getPhone();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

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
        // Any other host makes attaching throw, so listener is set from here until onDetach.
        if (context instanceof SetStepListener) {
            listener = (SetStepListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.btn_getcode,R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_getcode:
                // Sent as it is, with no empty or format check; a click before initView would send
                // null.
                presenter.sendCode(phone);
                break;
            case R.id.btn_next:
                String code = et_code.getText().toString();
                // An empty code stops the step here with a toast, before any call to the
                // presenter.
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
        if (countDownTimer == null) {
            countDownTimer = new SetCodeTimer(60000, 1000);
        }

        countDownTimer.start();

        // The prompt appears only after a send succeeds; before that tv_phone keeps the text from
        // the layout.
        tv_phone.setText("已向" + phone + "发送验证码，请输入验证码");

        showToast("验证码发送成功");
    }

    public interface SetStepListener {
        void onSetStepDone();
    }

    /**
     * An inner class, so that it can reach btn_getcode; it ticks every 1000 ms and re-enables the
     * button when it finishes.
     */
    public class SetCodeTimer extends CountDownTimer {

        public SetCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_getcode.setEnabled(true);
            btn_getcode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_getcode.setEnabled(false);
            // Shows whole seconds rounded down, so 30999 ms left displays as "30 S".
            btn_getcode.setText(millisUntilFinished / 1000 + " S");
        }
    }


}
