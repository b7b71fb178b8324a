/*
 * Submits a vehicle for review with a photo of its licence. Tapping the image opens the system
 * content picker; the picked image is copied into the cache directory and uploaded, and the
 * returned URL is stored in photoUrl and shown in the image view. The commit button refuses to
 * proceed until photoUrl is set. It then sends one car, built from the id, car and carNumberColor
 * extras, to bindCars, and a successful update toasts and closes the screen.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import app.component.ActivityComponentImpl;
import app.presenter.CarBindPresenter;
import app.view.CarBindView2;

/**
 * 车辆认证：上传行驶证照片后提交审核
 */
public class ExamineActivity extends BaseActivity implements CarBindView2 {

    public CarBindPresenter presenter;
    public ImageView imgLicense;
    /**
     * Null until onPhotoUploaded runs; a later upload replaces it.
     */
    public String photoUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_examine;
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
        ((TextView) findViewById(R.id.tv_car)).setText(getIntent().getStringExtra("car"));
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("msg"));
        imgLicense = findViewById(R.id.img_license);
        presenter.attachView(this);
        imgLicense.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1);
        });
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(photoUrl)) {
                showToast("请上传行驶证照片");
                return;
            }
            CarQueryResponse.DataBean car = new CarQueryResponse.DataBean();
            car.setId(getIntent().getStringExtra("id"));
            car.setCarNumber(getIntent().getStringExtra("car"));
            car.setCarNumberColor(getIntent().getStringExtra("carNumberColor"));
            car.setExaminePic(photoUrl);
            // The car list always has exactly one entry, and the second argument is passed as the
            // fixed string "3".
            presenter.bindCars(Collections.singletonList(car), "3");
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent are ignored, leaving any earlier
        // photo in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Every pick overwrites the same cache file, so only the latest image is kept locally.
            File file = new File(getCacheDir(), "license.png");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports no more bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The upload starts only when the whole copy succeeded; an exception from opening,
                // reading or writing skips it and shows a toast instead.
                presenter.uploadCarPhoto(file.getPath());
            } catch (Exception e) {
                showToast("图片读取失败");
            }
        }
    }

    @Override
    public void onPhotoUploaded(String url) {
        photoUrl = url;
        Glide.with(this).load(url).into(imgLicense);
    }

    @Override
    public void onCarsUpdated() {
        showToast("提交成功，请等待审核");
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showProgress() {
        showSpotDialog();
    }

    @Override
    public void hideProgress() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
