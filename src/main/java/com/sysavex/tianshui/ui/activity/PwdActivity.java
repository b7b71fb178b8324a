/*
 * Password menu with three entries: change the login password, set one for an old account, and set
 * or reset the pay password; it uses no injected objects.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * 密码管理：登录密码、支付密码
 */
public class PwdActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_pwd;
    }

    @Override
    public void setupActivityComponent() {
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        findViewById(R.id.ll_modify_login_pwd).setOnClickListener(v ->
                startActivity(new Intent(this, ModifyLoginPsdActivity.class)));
        findViewById(R.id.ll_set_login_pwd).setOnClickListener(v ->
                startActivity(new Intent(this, SetLoginPsdForOldUserActivity.class)));
        findViewById(R.id.ll_pay_pwd).setOnClickListener(v -> {
            Intent intent = new Intent(this, ResetPayPwdActivity.class);
            // setPwd is true unless the saved isPettyPayPass is exactly "1": "1" gives false,
            // while "0" or a missing value gives true, since "1".equals(null) is false.
            intent.putExtra("setPwd", !"1".equals(SharedPreferencesUtil.getUserInfo(this).get("isPettyPayPass")));
            startActivity(intent);
        });
    }
}
