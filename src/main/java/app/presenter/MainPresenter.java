/*
 * Backs the main tabbed screen. It builds the three tab fragments, recolours the tabs on
 * selection, runs queries for parking space, parking records, pay orders and QR-code entry, and
 * registers a random push alias that is then uploaded to the server. Each query shows loading,
 * reads the stored token, calls ApiService, observes on the main thread and routes to a private
 * handler that hides loading and checks the response code. The alias goes from initAlias to
 * aliasHandler, then JPushInterface.setAlias, then tagAliasCallback, then onTagAliasResult, then
 * loadAliasTags. Only requests added to disposables are cancelled by detachView.
 */
package app.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.FrgMyInfoNewEvent;
import com.sysavex.tianshui.bean.NearByMapFragmentNewEvent;
import com.sysavex.tianshui.bean.NoCarQRcodeInOutPark;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.bean.QueryToPayOrderIdByCarNumberBean;
import com.sysavex.tianshui.bean.ShowDialogCallBack2;
import com.sysavex.tianshui.bean.UserPersoGetCouponAndOpenBean;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.api.ApiService;

import app.parking.map.MyInfoFragment;
import app.parking.map.NearByMapFragment;
import app.parking.map.ServiceFragment;

import app.view.IndexView;

import app.log.LogUtil;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

import compat.ColorCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the main tabbed screen. It owns the three tab fragments, the tab icon ids and the
 * push alias registration. Result callbacks use view directly; detachView disposes the requests
 * whose callbacks use it.
 */
public class MainPresenter{
    public IndexView view;
    /**
     * Holds the subscriptions whose handlers use view. detachView clears it before it sets view to
     * null.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ApiService api;
    public Context context;
    /**
     * initFragments fills this list in tab order. onTabSelected looks it up by position, so
     * positions 0, 1 and 2 are the map, service and my-info fragments.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * These icon resource ids stay 0 until initIconResources runs. onTabSelected passes them to
     * the view unchanged, so that method has to run first.
     */
    public int findIconNormal;
    public int findIconPressed;
    public int nearIconNormal;
    public int nearIconPressed;
    public int myIconNormal;
    public int myIconPressed;

    public MainPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;

    }


    /**
     * A failed parking-record query only hides loading and shows no message.
     */
    private void onParkingRecordError(Throwable throwable) throws Throwable {
        view.hideLoading();

    }

    /**
     * params comes from the lambda in queryPayOrder. It carries the same map that was sent in the
     * request, so plNo and carNumber can go to openPayOrder together with the returned order data.
     */
    private void onPayOrderQuery(Map<String, String> params, QueryToPayOrderIdByCarNumberBean queryToPayOrderIdByCarNumberBean) throws Throwable {
        view.hideLoading();
        if("0".equals(queryToPayOrderIdByCarNumberBean.getCode())){
            view.openPayOrder(queryToPayOrderIdByCarNumberBean.getData(),params.get("plNo"),params.get("carNumber"));
        }else {
            view.showError(queryToPayOrderIdByCarNumberBean.getMessage());
        }
    }

    private void onPayOrderQueryError(Throwable throwable) throws Throwable {
        view.showMessage("网络繁忙，请稍后再试");
        view.hideLoading();
    }

    /**
     * Empty until initAlias sets a new value. loadAliasTags uploads whatever value is stored here
     * when it runs.
     */
    public String alias = "";
    // 1001：设置推送别名
    public final Handler aliasHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1001:
                    // setAlias reports its result through tagAliasCallback into onTagAliasResult.
                    JPushInterface.setAlias(context, (String) msg.obj, tagAliasCallback);
                    break;
            }
        }
    };


    private void onCouponOpen(UserPersoGetCouponAndOpenBean userPersoGetCouponAndOpenBean) throws Throwable {
        // Only a "0" code reaches the view. Other codes are dropped, and onCouponError is empty,
        // so failures show nothing.
        if("0".equalsIgnoreCase(userPersoGetCouponAndOpenBean.getCode())){
            view.onCouponOpen(userPersoGetCouponAndOpenBean.getData());
        }
    }

    /**
     * Forwards every setAlias result to onTagAliasResult. Inside the lambda, the parameter alias
     * hides the field of the same name.
     */
    public final TagAliasCallback tagAliasCallback = (code, alias, tags) -> onTagAliasResult(code, alias, tags);


    private void onParkingSpace(FreeParkingSpace freeParkingSpace) throws Throwable {
        view.hideLoading();
        // Logs the whole response as Gson JSON on every result, before the code is checked.
        LogUtil.log(new Gson().toJson(freeParkingSpace));
        if ("0".equals(freeParkingSpace.getCode())) {
            view.locationMessage(freeParkingSpace.getData());
        } else {
            view.showMessage(freeParkingSpace.getMessage());
        }
    }


    private void onParkingSpaceError(Throwable throwable) throws Throwable {
        view.hideLoading();
    }


    /**
     * Result code 0 uploads the alias to the server. Code 6002 queues a new 1001 message with the
     * reported alias after 1000 * 2 = 2000 ms. Any other code only builds a log string.
     */
    private void onTagAliasResult(int code, String alias, Set<String> tags) {

        String logs = "";
        try {
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    new StringBuilder().append("result alias: ").append(alias);
                    try {
                        // This upload reads the alias field, not the alias parameter. Any
                        // exception it throws is printed and swallowed here, so it never reaches
                        // the outer catch.
                        loadAliasTags();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    // Each further 6002 result schedules another retry the same way, and no retry
                    // count is kept.
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(1001, alias), 1000 * 2);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        new StringBuilder().append("log: ").append(logs);
    }

    private void onNoCarQrCodeResult(NoCarQRcodeInOutPark response) throws Throwable {
        view.hideLoading();
        if ("0".equals(response.getCode())) {
            view.onNoCarQrCodeEntry(response.getData());
        } else {
            view.showError(response.getMessage());
        }
    }

    private void onNoCarQrCodeError(Throwable throwable) throws Throwable {
        view.showError("网络繁忙，请稍后再试");
        view.hideLoading();
    }


    /**
     * Call this after attachView, because it ends by handing the list to view. Each call appends
     * three more fragments, so calling it twice leaves six in the list.
     */
    public void initFragments(ShowDialogCallBack2 showDialogCallBack2) {

        fragments.add(NearByMapFragment.Factory.create(showDialogCallBack2));
        fragments.add(ServiceFragment.Factory.create());
        fragments.add(MyInfoFragment.Companion.newInstance());

        view.setFragments(fragments);
    }

    public void loadParkingSpace(String plId, String rsId, String lon, String lat,String city) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.queryFreeParkingSpace(context , token, plId, rsId, lon, lat,city)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onParkingSpace, this::onParkingSpaceError));
    }

    public void queryParkingRecords(String carNum,String orgId,String color) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);

        // Sends page "1" with the other fixed arguments. orgId and color are captured so that
        // onParkingRecords can pass them back to the view along with the list.
        disposables.add(api.queryParkingRecords(context , token, "1", "100000", "10", "", carNum,orgId ,color)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(o -> onParkingRecords(orgId,color,o), this::onParkingRecordError));
    }

    private void onParkingRecords(String orgId,String color,ParkingRecordResponse2 o) throws Throwable {
        view.hideLoading();
        if ("0".equalsIgnoreCase(o.getCode())) {
            // On a "0" code, getData() is used without a null check, so such a response must carry
            // data.
            view.showParkingRecords(o.getData().getDataList(), orgId,color);

        }else{
            view.showMessage(o.getMessage());
        }
    }

    public void queryPayOrder(Map<String, String> params) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);

        // The same params map is sent to the server and kept for onPayOrderQuery.
        disposables.add(api.queryToPayOrderIdByCarNumber(context , token,params)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(o -> onPayOrderQuery(params,o), this::onPayOrderQueryError));
    }

    public void loadNoCarQrCode(Map<String, String> params) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryNoCarQrCodeInOutPark(context , token, params)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onNoCarQrCodeResult, this::onNoCarQrCodeError));
    }


    /**
     * Resumes the selected fragment only if it is attached to an activity. It then gives the
     * selected tab the press colour and pressed icon, and the other two tabs the normal ones. For
     * example, position 1 gives colours no_press, press, no_press and icons findIconNormal,
     * nearIconPressed, myIconNormal. A position outside the list throws from fragments.get before
     * the switch is reached.
     */
    public void onTabSelected(int position, boolean changeSkin) {
        if (fragments.get(position) != null) {
            if(fragments.get(position).getActivity()!=null){
                fragments.get(position).onResume();
            }
        }

        switch (position) {
            case 0:
                view.setTextColors(ColorCompat.getColor(context, R.color.text_index_press),ColorCompat.getColor(context, R.color.text_index_no_press),ColorCompat.getColor(context, R.color.text_index_no_press));
                view.setTabIcons(findIconPressed, nearIconNormal, myIconNormal);
                break;
            case 1:
                view.setTextColors(ColorCompat.getColor(context, R.color.text_index_no_press),ColorCompat.getColor(context, R.color.text_index_press),ColorCompat.getColor(context, R.color.text_index_no_press));
                view.setTabIcons(findIconNormal, nearIconPressed, myIconNormal);
                break;
            case 2:
                view.setTextColors(ColorCompat.getColor(context, R.color.text_index_no_press),ColorCompat.getColor(context, R.color.text_index_no_press),ColorCompat.getColor(context, R.color.text_index_press));
                view.setTabIcons(findIconNormal, nearIconNormal, myIconPressed);
                break;
        }
    }

    public void postNearByMapEvent() {
        EventBus.getDefault().post(new NearByMapFragmentNewEvent());
    }

    public void initAlias() {
        // A random UUID with its dashes removed gives a 32-character hex alias. Sending it to
        // aliasHandler starts registration, and loadUserInfo then runs without waiting for the
        // result.
        alias = UUID.randomUUID().toString().replaceAll("-", "");
        aliasHandler.sendMessage(aliasHandler.obtainMessage(1001, alias));
        loadUserInfo();
    }

    public void postMyInfoEvent() {
        EventBus.getDefault().post(new FrgMyInfoNewEvent());
    }

    /**
     * These static handlers are empty, so the user-info and alias-upload results and errors are
     * discarded. Being static, the method references do not capture the presenter.
     */
    public static void onInitResponse(NormalResponse normalResponse) throws Throwable {

    }

    public static void onInitError(Throwable throwable) throws Throwable {

    }

    public void loadUserInfo() {
        String token = SharedPreferencesUtil.getToken(context);

        // The returned Disposable is not kept, so detachView does not cancel this request.
        api.queryUserInfo(context , token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(MainPresenter::onInitResponse, MainPresenter::onInitError);
    }

    public static void onAliasResponse(NormalResponse normalResponse) throws Throwable {
    }

    public static void onAliasError(Throwable throwable) throws Throwable {

    }

    public final void loadAliasTags() {
        String token = SharedPreferencesUtil.getToken(context);

        // Uploads the current alias field. This subscription is not added to disposables either.
        api.uploadAlias( context , token, alias)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(MainPresenter::onAliasResponse, MainPresenter::onAliasError);
    }


    public void openCoupon(String id) {
        String token = SharedPreferencesUtil.getToken(context);

        disposables.add(api.getCouponAndOpen( context , token,id)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onCouponOpen, MainPresenter::onCouponError));
    }

    public static void onCouponError(Throwable throwable) throws Throwable {

    }

    public void attachView(BaseView view) {
        // The cast is unchecked, so a BaseView that is not an IndexView throws ClassCastException.
        this.view = (IndexView) view;
    }


    public void detachView() {
        // Cancels only the requests held in disposables. The user-info and alias uploads, and any
        // 1001 message already queued on aliasHandler, are left alone.
        disposables.clear();
        view=null;
    }

    public void initIconResources() {
        // Sets the normal and pressed mipmap ids for each tab. The find, near and my pairs match
        // tab positions 0, 1 and 2 in onTabSelected.
        findIconNormal = R.mipmap.find_index_normal;
        findIconPressed = R.mipmap.find_index_pressed;
        nearIconNormal = R.mipmap.near_index_normal;
        nearIconPressed = R.mipmap.near_index_pressed;
        myIconNormal = R.mipmap.my_index_normal;
        myIconPressed = R.mipmap.my_index_pressed;
    }
}
