/*
 * Runs a three-step flow in one container: a code step, entry of a new password, and confirmation.
 * Each step is a fragment that reports back through a listener interface this activity implements.
 * The setPwd extra only chooses the title and the first code fragment. The first password is held
 * in a field until confirmation arrives. A match goes to the presenter and a mismatch returns to
 * the entry step. The presenter's showUserScore callback counts as success and closes the screen.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.UserInfoNowResponse;
import com.sysavex.tianshui.ui.fragment.NewPayPwdConfirmFragment;
import com.sysavex.tianshui.ui.fragment.NewPayPwdFragment;
import com.sysavex.tianshui.ui.fragment.ResetPayPwdCodeGetFragment;
import com.sysavex.tianshui.ui.fragment.SetPayPwdCodeGetFragment;

import app.component.ActivityComponentImpl;
import app.presenter.AccountPresenter;
import app.view.UserInfoView;

/**
 * 设置/重置支付密码：短信验证 -> 输入新密码 -> 确认新密码
 */
public class ResetPayPwdActivity extends BaseActivity implements UserInfoView,
        SetPayPwdCodeGetFragment.SetStepListener, ResetPayPwdCodeGetFragment.ResetStepListener,
        NewPayPwdFragment.PayPwdListener, NewPayPwdConfirmFragment.PayPwdConfirmListener {

    public AccountPresenter presenter;
    /**
     * Password from the entry step. Each new entry overwrites it, and the confirm step compares
     * against it.
     */
    public String password;

    @Override
    public int getLayout() {
        return R.layout.activity_reset_pay_pwd;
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
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(v -> finish());
        presenter.attachView(this);
        if (getIntent().getBooleanExtra("setPwd", false)) {
            tvTitle.setText("设置支付密码");
            showStep(SetPayPwdCodeGetFragment.newInstance());
        } else {
            tvTitle.setText("重置支付密码");
            showStep(ResetPayPwdCodeGetFragment.newInstance());
        }
    }

    private void showStep(Fragment fragment) {
        // replace swaps out whichever step is showing, and nothing goes on the back stack, so Back
        // leaves the activity rather than returning to an earlier step.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    public void onSetStepDone() {
        showStep(NewPayPwdFragment.newInstance());
    }

    @Override
    public void onResetStepDone() {
        showStep(NewPayPwdFragment.newInstance());
    }

    @Override
    public void onPasswordSet(String password) {
        this.password = password;
        showStep(NewPayPwdConfirmFragment.newInstance());
    }

    @Override
    public void onPasswordConfirmed(String password) {
        // A null confirmation, or one that differs (for example 123456 then 123465), shows a toast
        // and restarts at entry, where the next entry overwrites the stored password.
        if (password == null || !password.equals(this.password)) {
            showToast("两次密码不一致");
            showStep(NewPayPwdFragment.newInstance());
            return;
        }
        presenter.setPayPassword(password);
    }

    @Override
    public void showUserScore(UserInfoNowResponse.DataBean data) {
        showToast("设置成功");
        finish();
    }

    @Override
    public void onNotLoggedIn() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void onLogoutSuccess() {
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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
