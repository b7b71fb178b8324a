/*
 * Adds one vehicle. The plate is typed only on an in-app plate keyboard, and a radio group picks
 * the plate colour. submit checks the format before calling CarBindPresenter.bindCars with that
 * single car. On success the activity returns RESULT_OK with the normalized plate in the plate
 * extra and closes.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.Collections;
import java.util.Locale;

import app.component.ActivityComponentImpl;
import app.presenter.CarBindPresenter;
import app.view.CarBindView2;
import util.PlateInputPresenter;

/**
 * 添加车辆：车牌键盘输入车牌号，选车牌颜色
 */
public class CarAddActivity extends BaseActivity implements CarBindView2 {

    public CarBindPresenter presenter;
    public EditText etCarNumber;
    public RadioGroup rgColor;

    @Override
    public int getLayout() {
        return R.layout.activity_car_add;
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
        etCarNumber = findViewById(R.id.et_car_number);
        rgColor = findViewById(R.id.rg_color);
        PlateInputPresenter keyboard = new PlateInputPresenter(this);
        keyboard.setOnKeyListener((isDelete, key) -> {
            Editable plate = etCarNumber.getText();
            if (isDelete && plate.length() > 0) {
                plate.delete(plate.length() - 1, plate.length());
            } else if (!isDelete && !"I".equals(key) && !"O".equals(key)) {
                plate.append(key);
            }
            // Letter mode turns on once the field has a character and turns off again when the
            // field is emptied.
            keyboard.isLetterMode = plate.length() > 0;
            keyboard.changeKeyboard();
        });
        // Focusing the field must not raise the system keyboard, because input comes only from the
        // plate keyboard.
        etCarNumber.setShowSoftInputOnFocus(false);
        etCarNumber.setOnClickListener(v -> keyboard.showKeyboard());
        keyboard.showKeyboard();
        presenter.attachView(this);
        findViewById(R.id.btn_commit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String carNumber = etCarNumber.getText().toString().trim().toUpperCase(Locale.ROOT);
        String color;
        // Yellow sends 1, green sends 4, and anything else, including no selection, sends 0.
        if (rgColor.getCheckedRadioButtonId() == R.id.rb_yellow) {
            color = "1";
        } else if (rgColor.getCheckedRadioButtonId() == R.id.rb_green) {
            color = "4";
        } else {
            color = "0";
        }
        // 普通车牌7位，新能源车牌8位
        if (!carNumber.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")
                || ("4".equals(color) ? carNumber.length() != 8 : carNumber.length() != 7)) {
            // This branch runs when the plate fails the pattern (one CJK character, one letter,
            // then 5 or 6 letters or digits, so 7 or 8 in all) or when its length does not fit the
            // colour. Green must be exactly 8 characters and every other colour exactly 7, so a
            // 7-character plate with green checked is rejected.
            showToast("请输入正确的车牌号码");
            return;
        }
        CarQueryResponse.DataBean car = new CarQueryResponse.DataBean();
        car.setCarNumber(carNumber);
        car.setCarNumberColor(color);
        // The second argument is 1 here; CarManagerActivity passes 2 from its delete dialog.
        presenter.bindCars(Collections.singletonList(car), "1");
    }

    @Override
    public void onCarsUpdated() {
        showToast("添加成功");
        // The plate is read from the field again and normalized the same way as in submit.
        setResult(RESULT_OK, new Intent().putExtra("plate", etCarNumber.getText().toString().trim().toUpperCase(Locale.ROOT)));
        finish();
    }

    @Override
    public void onPhotoUploaded(String url) {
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
