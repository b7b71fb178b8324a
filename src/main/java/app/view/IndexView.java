/*
 * Callbacks for the main tabbed screen. It receives its fragments, tab icons and colours, loading
 * and message states, and data that opens coupon, no-car QR entry, pay order and parking record
 * views.
 */
package app.view;

import androidx.fragment.app.Fragment;

import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.NoCarQRcodeInOutPark;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.UserPersoGetCouponAndOpenBean;

import java.util.List;

import app.base.BaseView;

public interface IndexView extends BaseView {
    void setFragments(List<Fragment> fragments);

    void showLoading();

    void hideLoading();

    void showMessage(String msg);

    void showError(String error);

    void locationMessage(FreeParkingSpace.DataBean parkingSpace);

    /**
     * Three values, one per tab, matching the three colours of setTextColors.
     */
    void setTabIcons(int icon1, int icon2, int icon3);

    void setTextColors(int color1, int color2, int color3);

    void onCouponOpen(UserPersoGetCouponAndOpenBean.DataBean couponData);

    void onNoCarQrCodeEntry(NoCarQRcodeInOutPark.DataBean data);

    void openPayOrder(String orderId, String parkCode, String carNum);

    void showParkingRecords(List<ParkingRecordResponse.DataEntity> dataEntities, String orgId, String carNoColor);
}
