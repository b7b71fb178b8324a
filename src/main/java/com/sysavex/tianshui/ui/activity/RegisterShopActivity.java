/*
 * Collects a shop registration: four text fields, a plate picked from the user's bound cars, and
 * four photos, each picked from the gallery, uploaded by the presenter and stored by slot.
 * photoIndex links a pick to its upload result, so showPayResult writes the returned URL into the
 * slot picked last. submitRegister checks every field in order and stops at the first gap with a
 * toast. The presenter's onPayRetry callback closes the screen with RESULT_OK. The car list is
 * queried again on every onResume, so cars added in CarAddActivity show up on return.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;
import com.sysavex.tianshui.bean.RegisterSopPicBean;
import com.sysavex.tianshui.ui.dialog.Dialog_Car_Select;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.component.ActivityComponentImpl;
import app.presenter.ActivityLifecyclePresenter;
import app.presenter.RegisterUserPresenter;
import app.view.CarListView;
import app.view.PaymentResultView;

/**
 * Shop registration: name, address, phone, plate and four photos picked from the gallery and
 * uploaded one by one, then submitted as business type "4". Clicks come through
 * RegisterShopActivity_ViewBinding.
 */
public class RegisterShopActivity extends BaseActivity implements PaymentResultView, CarListView {

    @Inject
    public RegisterUserPresenter presenter;
    @Inject
    public ActivityLifecyclePresenter lifecyclePresenter;

    /**
     * Replaced as a whole by showCarList. While it is empty, tapping the plate field sends the
     * user to add a car instead of opening the picker.
     */
    public List<CarQueryResponse.DataBean> carList = new ArrayList<>();
    /**
     * One uploaded image URL per slot, in the order farmer, shop, shop2, house, matching the ids
     * in showPayResult. An empty entry means the slot has no upload yet and blocks submission.
     */
    public String[] photoUrls = {"", "", "", ""};
    /**
     * Slot of the most recent pick. It is set before the gallery opens and read when the upload
     * result arrives, so only one pick is tracked at a time.
     */
    public int photoIndex = 0;
    public TextView carView;

    @Override
    public int getLayout() {
        return R.layout.activity_register_shop;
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
        carView = findViewById(R.id.edt_car_nbr);
        presenter.attachView(this);
        lifecyclePresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecyclePresenter.queryCarList();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        lifecyclePresenter.detachView();
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_car_nbr:
                if (carList.isEmpty()) {
                    showToast("请先绑定车牌");
                    startActivityForResult(new Intent(this, CarAddActivity.class), 291);
                } else {
                    // The dialog hands back the chosen car, and only its plate number is kept, as
                    // the field's text.
                    new Dialog_Car_Select(this, carList, new Dialog_Car_Select.CarSelectListener() {
                        @Override
                        public void onCarSelected(CarQueryResponse.DataBean bean) {
                            carView.setText(bean.getCarNumber());
                        }
                    }).show();
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.img_farmer:
                pickPhoto(0);
                break;
            case R.id.img_shop:
                pickPhoto(1);
                break;
            case R.id.img_shop2:
                pickPhoto(2);
                break;
            case R.id.img_house:
                pickPhoto(3);
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(this, WebViewActivityWithTitle.class);
                intent.putExtra("path", "https://www.parking.example/app/specialcardprotocol.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Records the slot and then opens the gallery with request code 100, the only request code
     * onActivityResult acts on.
     */
    private void pickPhoto(int index) {
        photoIndex = index;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a data URI, is ignored and the slot keeps its earlier
        // value.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            presenter.uploadImage(uri.getPath());
        }
    }

    /**
     * Reads a TextView by id and trims it, so input made only of spaces counts as empty.
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    private void submitRegister() {
        String name = text(R.id.edt_name_com);
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商户名称");
            return;
        }
        String address = text(R.id.edt_address);
        if (TextUtils.isEmpty(address)) {
            showToast("请输入商户地址");
            return;
        }
        String phone = text(R.id.tv_phone);
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系方式");
            return;
        }
        String carNo = carView.getText().toString().trim();
        if (TextUtils.isEmpty(carNo)) {
            showToast("请输入车牌号码");
            return;
        }
        // All four slots must be filled. The first empty slot stops submission, and photos are
        // sent in slot order.
        ArrayList<RegisterSopPicBean> pics = new ArrayList<>();
        for (String url : photoUrls) {
            if (TextUtils.isEmpty(url)) {
                showToast("请上传全部照片");
                return;
            }
            pics.add(new RegisterSopPicBean(url));
        }
        // The agreement checkbox is checked last, only after every field and photo has passed.
        if (!((CheckBox) findViewById(R.id.cb_admin)).isChecked()) {
            showToast("优惠卡购买协议");
            return;
        }
        // Sends business type "4"; three arguments this form does not collect are passed as empty
        // strings.
        presenter.registerUser("4", name, "", "", "", phone, address, carNo, pics);
    }

    @Override
    public void showPayResult(String data, String file) {
        // Stores the URL in the slot picked last and previews it in that slot's ImageView. The ids
        // follow the same order as photoUrls, so index 2 goes to img_shop2.
        photoUrls[photoIndex] = data;
        int[] slots = {R.id.img_farmer, R.id.img_shop, R.id.img_shop2, R.id.img_house};
        Glide.with(this).load(data).into((ImageView) findViewById(slots[photoIndex]));
    }

    @Override
    public void onPayRetry() {
        // Sets RESULT_OK for whichever screen started this one for a result, then closes.
        setResult(RESULT_OK);
        showToast("提交成功!");
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }

    @Override
    public void showCarList(List<CarQueryResponse.DataBean> list) {
        // Keeps the presenter's list itself, not a copy.
        carList = list;
    }

    @Override
    public void clearList() {
    }

    @Override
    public void showCarEmpty() {
    }

    @Override
    public void hideCarEmpty() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showActivityOptions(ArrayList<QueryActivityByOrgIdRespnse.DataBean> list) {
    }
}
