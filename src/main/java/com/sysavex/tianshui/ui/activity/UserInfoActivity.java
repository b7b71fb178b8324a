/*
 * Edits the user's avatar and nickname, starting from the profile passed as the serializable
 * "data" extra. A chosen image is copied into the app cache and uploaded by the presenter, which
 * returns the image to load into the avatar through showPasswordError. Saving sends only the
 * trimmed nickname. The presenter reports through the PaymentPasswordView callbacks: start and
 * done drive the progress dialog, showPasswordHint ends the screen after a save, and clearPassword
 * sends the user to log in.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CustPersonBaseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.component.ActivityComponentImpl;
import app.presenter.ProfilePresenter;
import app.view.PaymentPasswordView;

/**
 * 个人信息：头像和昵称
 */
public class UserInfoActivity extends BaseActivity implements PaymentPasswordView {

    public ProfilePresenter presenter;
    public ImageView imgHead;
    public EditText etNickname;

    @Override
    public int getLayout() {
        return R.layout.activity_user_info;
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
        imgHead = findViewById(R.id.img_head);
        etNickname = findViewById(R.id.et_nickname);
        // The extra is required: if it is missing, data is null and the first getter throws.
        CustPersonBaseInfo.DataEntity data = (CustPersonBaseInfo.DataEntity) getIntent().getSerializableExtra("data");
        // The default header icon shows while the avatar image loads.
        Glide.with(this).load(data.getHeadPicUrl()).placeholder(R.mipmap.icon_header_default_myinfo).into(imgHead);
        ((TextView) findViewById(R.id.tv_phone)).setText(data.getUserPhone());
        etNickname.setText(data.getCustNickname());
        presenter.attachView(this);
        imgHead.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                showToast("请输入昵称");
            } else {
                // Only the nickname argument is filled; the other three are passed as empty
                // strings.
                presenter.updateUserInfo("", nickname, "", "");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Every pick overwrites the same head.png in the cache directory, so only the newest
            // image is kept.
            File file = new File(getCacheDir(), "head.png");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at end of stream. For example, a
                // 20,000-byte image takes reads of 8192, 8192 and 3616 bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                presenter.uploadHead(file.getPath());
            } catch (Exception e) {
                showToast("图片读取失败");
            }
        }
    }

    @Override
    public void onPasswordStart() {
        showSpotDialog();
    }

    @Override
    public void onPasswordDone() {
        dismissSpotDialog();
    }

    @Override
    public void showPasswordHint() {
        dismissSpotDialog();
        showToast("修改成功");
        finish();
    }

    @Override
    public void showPasswordResult(String msg) {
        showToast(msg);
    }

    @Override
    public void clearPassword() {
        dismissSpotDialog();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showPasswordError(String msg) {
        // msg is loaded as the new avatar image, not shown as text.
        Glide.with(this).load(msg).into(imgHead);
        showToast("头像已更新");
    }

    @Override
    public void showPasswordTip(String tip) {
        showToast(tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
