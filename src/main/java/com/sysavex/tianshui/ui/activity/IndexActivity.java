/*
 * Runs the app's main screen: a three-page pager driven by bottom tab buttons, with an injected
 * MainPresenter supplying fragments, tab icons and colors, and an UpdateApkPresenter checking for
 * app updates. initUiAndListener attaches both presenters, registers for EventBus events, creates
 * the speech manager, the message handler and the push receiver, and checks GPS. Scan results come
 * back through onActivityResult and are routed by their content to payment, no-plate entry, shop
 * card or coupon screens. A voice-guided parking flow runs from showAbduction through
 * presenter.loadParkingSpace to locationMessage and speak, and can start speech recognition whose
 * answers return through messageHandler to handleMsg. These callbacks share potInfo, userLocation,
 * the two guidance dialogs, navigationSession and direction.
 */
package com.sysavex.tianshui.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.EventBean;
import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.NoCarQRcodeInOutPark;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.bean.ShowDialogCallBack2;
import com.sysavex.tianshui.bean.UpdateApkResponse;
import com.sysavex.tianshui.bean.UserPersoGetCouponAndOpenBean;
import com.sysavex.tianshui.broadcast.JPushReceiver;
import com.sysavex.tianshui.ui.dialog.DialogAbduction;
import com.sysavex.tianshui.ui.dialog.DialogActivityLogin;
import com.sysavex.tianshui.ui.dialog.DialogActivityNoLogin;
import com.sysavex.tianshui.ui.dialog.DialogNoAbduction;
import com.sysavex.tianshui.ui.dialog.DialogUpdate;
import com.sysavex.tianshui.ui.dialog.PayOrderCommitCarNbrDialog;
import com.sysavex.tianshui.ui.view.NoScrollViewPager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.ActivityTabAdapter;

import app.compat.PermissionHelper;

import app.component.ActivityComponentImpl;

import device.DeviceUtil;

import com.sysavex.tianshui.app.module.ActivityModule;

import app.presenter.MainPresenter;
import app.presenter.UpdateApkPresenter;

import recog.MessageRecogListener;
import recog.RecogListener;

import speech.OnlineRecogParams;
import speech.RecogParams;
import speech.SpeechManager;
import speech.TtsConfig;
import speech.VoiceRecognizer;

import utils.ActivityCollector;
import app.utils.DurationFormatter;
import app.log.LogUtil;
import com.sysavex.tianshui.util.SharedPreferencesUtil;
import app.util.TimeFormatter;
import utils.VibratorUtil;

import app.view.IndexView;
import app.view.UpdateApkView;

/**
 * 主页
 */
public class IndexActivity extends BaseActivity implements IndexView, ViewPager.OnPageChangeListener,UpdateApkView,ShowDialogCallBack2, JPushReceiver.PushCallback  {

    /**
     * Tab 0 widgets. The presenter recolors the icon and label through setTabIcons and
     * setTextColors, and the container is a click target in onClick.
     */
    @BindView(R.id.img_first)
    public ImageView mImgFirst;
    @BindView(R.id.tv_first)
    public TextView mTvFirst;
    @BindView(R.id.rl_first)
    public LinearLayout mRlFirst;

    /**
     * Tab 1 widgets. This is also the page that the "nearBy" and "chargeOk" events switch to.
     */
    @BindView(R.id.img_find)
    public ImageView mImgFind;
    @BindView(R.id.tv_find)
    public TextView mTvFind;
    @BindView(R.id.rl_find)
    public LinearLayout mRlFind;

    /**
     * Tab 2 widgets, handled in the same way as the other two tabs.
     */
    @BindView(R.id.img_last)
    public ImageView mImgLast;
    @BindView(R.id.tv_last)
    public TextView mTvLast;
    @BindView(R.id.rl_last)
    public LinearLayout mRlLast;

    /**
     * Holds the three fragments from pagerAdapter. Tab clicks, events and setFragments set its
     * page, and onPageSelected reports every page change back to the presenter.
     */
    @BindView(R.id.mPager)
    public NoScrollViewPager mPager;

    /**
     * Gets its fragment list in setFragments. It must be set on mPager before
     * presenter.initFragments runs, because that call leads back into setFragments.
     */
    @Inject
    public ActivityTabAdapter pagerAdapter;
    /**
     * Drives tab state, fragments, coupons, scan lookups and parking recommendations. Its results
     * come back through the IndexView callbacks below.
     */
    @Inject
    public MainPresenter presenter;

    /**
     * The update presenter. checkUpdate is started in initUiAndListener, and its results arrive in
     * showUpdateInfo, onDownloadFinished and showMessage.
     */
    @Inject
    public UpdateApkPresenter trackManager;


    /**
     * Page index 0 to 2. onClick, onPageSelected and the event handler keep it in step with the
     * pager, and setFragments restores it once the fragments exist.
     */
    public int currentTab = 0;//要显示的tab

    /**
     * Passed to presenter.onTabSelected and then reset to false in onPageSelected, so a true value
     * applies to a single page change.
     */
    public boolean smoothScroll = false;
    /**
     * Created in initUiAndListener and null before that. It carries recognizer messages to
     * handleMsg and also delays the scanner launch for the "saoyisao" event.
     */
    public Handler messageHandler;

    /**
     * These three voice-recognition objects are built together in start(). handleMsg and
     * onAbductionDismiss stop the session and set the listener and params back to null.
     */
    public RecogListener navigationListener;

    public RecogParams paramsBuilder;

    public VoiceRecognizer navigationSession;

    /**
     * Registered in initUiAndListener for the notification-received action, and unregistered in
     * onDestroy.
     */
    public JPushReceiver pushReceiver ;

    //后退时间
    public long lastBackPressTime = 0;

    /**
     * noAbductionDialog describes the chosen destination lot. abductionDialog offers to switch to
     * a recommended lot and is the dialog that the voice answers confirm or refuse.
     */
    public DialogNoAbduction noAbductionDialog;
    public DialogAbduction abductionDialog;

    /**
     * These are kept in fields so onCouponOpen can skip creating a second dialog while one of the
     * same kind is still showing.
     */
    public DialogActivityLogin loginActivityDialog;
   public DialogActivityNoLogin noLoginActivityDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_index_new;
    }

    private void openMessageActivity() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    /**
     * Maps each tab container to page 0, 1 or 2 with no animation. When the page actually changes,
     * onPageSelected then notifies the presenter.
     */
    @OnClick({R.id.rl_first, R.id.rl_find,R.id.rl_last})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_first:
                currentTab = 0;
                mPager.setCurrentItem(0, false);
                break;
            case R.id.rl_find:
                currentTab = 1;
                mPager.setCurrentItem(1, false);
                break;
            case R.id.rl_last:
                currentTab = 2;
                mPager.setCurrentItem(2, false);
                break;
        }

    }

    /**
     * Looks for a push flag on the launching intent. Intents that arrive later, while this
     * activity exists, go through onNewIntent instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handlePushIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handlePushIntent(intent);
    }

    /**
     * Reads the stored login state. It decides whether push launches, shop-card scans and coupon
     * scans continue or go to login.
     */
    public boolean isLoggedIn() {
        return SharedPreferencesUtil.isLogin(this);
    }

    /**
     * Text-to-speech manager obtained in initUiAndListener. It is stopped on pause, on resume and
     * when a guidance dialog is dismissed, and released in onDestroy.
     */
    public SpeechManager speechManager;



    /**
     * Detaches both presenters so late results do not reach a destroyed view, then stops and
     * releases speech and recognition.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        trackManager.detachView();
        EventBus.getDefault().unregister(this);
        if (speechManager != null){
            speechManager.stop();
            speechManager.release();
        }

        if (navigationSession != null){
            // The stop call is wrapped in try so that release below still runs if stopping throws.
            try {
                navigationSession.stop();
            }catch (Exception e){
                e.printStackTrace();
            }

            navigationSession.release();
        }

        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so a failure here is caught and ignored.
        try{
            unregisterReceiver(pushReceiver);
        }catch (Exception e){

        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * 请求权限，通过后打开扫码页面
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The scanner opens only if the camera permission is granted. Its result returns
        // under request code 4660.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 4660);
            }
        });
    }

    /**
     * 事件处理
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean event) {
        // Matches event names without regard to case and ignores any name it does not list.
        // "nearBy" jumps to tab 1 with no animation, while "chargeOk" uses the pager's default
        // scroll.
        String name = event.getEvent();
        if ("nearBy".equalsIgnoreCase(name)) {
            currentTab = 1;
            mPager.setCurrentItem(1,false);
        }else if ("setAlias".equalsIgnoreCase(name)){
            presenter.initAlias();
        }else if ("chargeOk".equalsIgnoreCase(name)){
            //充电成功
            try{
                mPager.setCurrentItem(1);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else if ("saoyisao".equalsIgnoreCase(name)){
            //点击扫一扫
           messageHandler.postDelayed(() -> requestCameraPermission(), 500);
        }
    }


    /**
     * Only messages with arg2 == 1 are read as recognized speech. A trailing Chinese full stop is
     * removed first, so "好的。" becomes "好的" and counts as a confirmation. Confirmation words are
     * tested before refusal words, so text containing both "确认" and "取消" confirms. Any other text
     * is ignored and the recognizer keeps running. abductionDialog must already exist;
     * locationMessage creates it before recognition can start.
     */
    public void handleMsg(Message msg) {
        if (msg.arg2 == 1) {
            String text= msg.obj.toString();
            if (text.endsWith("。")) {
               text = text.substring(0,text.length() - 1);
            }
            if ("是".equals(text) || "确定".equals(text) || "好的".equals(text) || "好".equals(text) || text.contains("确认")) {
                abductionDialog.onConfirm();
                LogUtil.log("推荐------------------");
                // Ends this recognition round and drops the listener and params, so the next
                // start() builds a new session.
                if (navigationSession != null) {
                    navigationSession.stop();
                    navigationSession.release();
                }
                navigationListener = null;
                paramsBuilder = null;
            } else if ("否".equals(text) || text.contains("取消") || "不要".equals(text) || "不用".equals(text)) {
                abductionDialog.onRefuse();
                LogUtil.log("不推荐+++++++++++++++");
                if (navigationSession != null) {
                    navigationSession.stop();
                    navigationSession.release();
                }
                navigationListener = null;
                paramsBuilder = null;
            }
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to exit. For example, a press at time 10,000 shows
        // the toast, and a press at 11,500 (1,500 ms later) finishes the activity. A press at
        // 12,500 instead (2,500 ms later) shows the toast again. lastBackPressTime starts at 0, so
        // the first press always shows the toast. The back key is consumed in both cases; other
        // keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Stops any announcement when the screen leaves the foreground. Exceptions are caught and
        // printed, so pausing continues even if stopping fails.
        try{
            speechManager.stop();
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stops any leftover speech, then asks for the user's coupon campaign state. That runs on
        // every resume, which is why onCouponOpen avoids showing duplicate dialogs.
        try{
            speechManager.stop();
        }catch (Exception e){
            e.printStackTrace();
        }

        presenter.openCoupon(SharedPreferencesUtil.getUserId(this));
    }

    /**
     * Fills the adapter first, then restores currentTab and tells the presenter without smooth
     * scroll, so the tab icons and colors match the page shown.
     */
    @Override
    public void setFragments(List<Fragment> mFragments) {
        pagerAdapter.setFragments(mFragments);
        mPager.setCurrentItem(currentTab);
        presenter.onTabSelected(currentTab, false);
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
    public void setupActivityComponent() {
        // Builds the dependency component and injects the @Inject fields. The presenters and
        // adapter stay null until this runs.
        ActivityComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void initUiAndListener() {
        // Order matters here. The presenters are attached before any presenter call, and the
        // adapter is set on the pager before initFragments calls back into setFragments. An
        // offscreen limit of 3 keeps all three pages alive.
        ActivityCollector.addActivity(this);
        ActivityCollector.setCurrentActivity(this);
        presenter.attachView(this);
        trackManager.attachView(this);
        new SharedPreferencesUtil(this);
        presenter.initIconResources();
        mPager.setAdapter(pagerAdapter);
        mPager.setPageMargin(50);
        mPager.setOffscreenPageLimit(3);
        mPager.addOnPageChangeListener(this);
        presenter.initFragments(this);
        trackManager.checkUpdate();
        EventBus.getDefault().register(this);

        SharedPreferencesUtil.isLogin(IndexActivity.this);
         speechManager = SpeechManager.getInstance(this, TtsConfig.getDefault());

        // A Handler created without a Looper uses the current thread's looper. Since this runs
        // during setup, recognizer messages are handled on that thread by handleMsg.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
        };

        // The callback is set right after registering. Push events then reach onPushState and
        // onPushMessage.
        pushReceiver = new JPushReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        registerReceiver(pushReceiver,intentFilter);
        pushReceiver.setPushCallback(this);

        //处理推送过来的intent
        handlePushIntent(getIntent());

        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // Shows the prompt only when the GPS provider is off. The positive button, labeled cancel,
        // does nothing; the negative button opens the system location settings. Any failure to
        // build the dialog is caught and printed.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("发现暂未开启GPS定位，请到设置中打开GPS来提高定位精度!")
                        .setPositiveButton("取消", (dialog, which) -> {

                        })
                        .setNegativeButton("前往设置", (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                            startActivity(intent);
                        })
                        .create()
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理推送intent
     * @param intent
     */
    public final void handlePushIntent(Intent intent) {
        boolean fromPush = intent.getBooleanExtra("frompush",false);
        if (fromPush && isLoggedIn()) {
            //是推送进来的,需要跳转到消息页
            new Handler().postDelayed(() -> openMessageActivity(),500);
        }
    }

    @Override
    public void showUpdateInfo(UpdateApkResponse.DataBean data) {
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // the cancel button.
        DialogUpdate dialogUpdate = new DialogUpdate(this);
        dialogUpdate.setCancelable(false);
        dialogUpdate.show();

        TextView tvRemark = (TextView) dialogUpdate.findViewById(R.id.tv_remark);
        final Button btnCancel = (Button) dialogUpdate.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) dialogUpdate.findViewById(R.id.btn_confirm);
        // Turns literal backslash-n sequences in the remark into real line breaks. For example,
        // the text "Fixes\nSpeed" is shown as two lines.
        tvRemark.setText(data.getRemark().replace("\\n","\n"));

        // A downType of 1 hides cancel, so the user can only go to the update link.
        if (data.getDownType() == 1) {
            btnCancel.setVisibility(View.GONE);
        }

        btnCancel.setOnClickListener(v -> dismissUpdate(dialogUpdate,v));
        // Confirm opens the link but leaves the dialog showing.
        btnConfirm.setOnClickListener(v -> openUpdateUrl(data,v));
    }

    private static void dismissUpdate(DialogUpdate dialogUpdate, View v) {
        dialogUpdate.dismiss();
    }

    private void openUpdateUrl(UpdateApkResponse.DataBean data , View v) {
        // Sends the update URL to whatever app handles ACTION_VIEW for that link.
        Uri uri = Uri.parse(data.getAppUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void dismissUpdateDialog() {
        showSpotDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onDownloadStart() {

    }

    /**
     * Hides the progress dialog once the update presenter reports that the download has ended.
     */
    @Override
    public void onDownloadFinished() {
        dismissSpotDialog();
    }

    @Override
    public void onPushState(String alias) {
        presenter.postMyInfoEvent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the new page, then passes the one-time smoothScroll flag to the presenter and
        // resets it.
        currentTab = position;
        presenter.onTabSelected(position, smoothScroll);
        smoothScroll = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Does nothing, so choosing cancel on the permission dialog just closes it.
     */
    private static void ignorePermissionDialogClick(DialogInterface dialog, int witch) {
    }
    /**
     * The latest recommendation received in locationMessage.
     */
    public FreeParkingSpace.DataBean parkingSpace;

    /**
     * The presenter's answer to loadParkingSpace. It relies on potInfo and userLocation saved
     * earlier by showAbduction. When the recommended lot code differs from the destination code
     * and a message text is present, it shows the switch-offer dialog and speaks a prompt asking
     * for "确认" or "取消". Otherwise it shows the destination dialog and reads out the distance and
     * the remaining spaces from getLeft.
     */
    @Override
    public void locationMessage(FreeParkingSpace.DataBean parkingSpace) {
        this.parkingSpace = parkingSpace;
        String str = parkingSpace.getMsgContent();
        if (!parkingSpace.getParkCode().equalsIgnoreCase(potInfo.getPotCode())
                && !TextUtils.isEmpty(this.parkingSpace.getMsgContent())) {
            str += "是否为您导航至推荐的停车场" + parkingSpace.getParkName() + ",请回答“确认”或“取消”，来为您切换导航";
            abductionDialog = new DialogAbduction(this,userLocation.latitude,userLocation.longitude,potInfo,parkingSpace);
            abductionDialog.setOnDismissListener(dialog -> onAbductionDismiss(dialog));
            abductionDialog.show();
            speak(str,true);
        } else {
            noAbductionDialog = new DialogNoAbduction(this,userLocation.latitude,userLocation.longitude,potInfo);
            noAbductionDialog.setOnDismissListener(dialog -> onNoAbductionDismiss(dialog));
            noAbductionDialog.show();
            // Distance is a string in meters. Values up to 1000 are spoken in meters; larger ones
            // are divided by 1000 and shown with two decimals. For example, "1534" becomes 1.534,
            // which is spoken as "1.53" kilometers.
            if (Double.parseDouble(potInfo.getDistance()) <= 1000) {
                speak("您的目的地停车场" + potInfo.getPotName() + "距您" + TimeFormatter.formatDistance(potInfo.getDistance()) + "米，剩" +
                        "余车位数" + potInfo.getLeft() + "," + "祝您停车愉快",false);
            } else {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                String num = df.format(Double.parseDouble(potInfo.getDistance()) / 1000);//返回的是String类型的
                speak("您的目的地停车场" + potInfo.getPotName() + "距您" + TimeFormatter.formatDistance(num) + "公里，剩" +
                        "余车位数" + potInfo.getLeft() + "," + "祝您停车愉快",false);
            }
        }
    }

    /**
     * Cancels any ongoing vibration, then vibrates. The return code of speak goes to checkResult.
     */
    public final void speak(String str ,boolean isAbduction) {
        VibratorUtil.cancel(this);
        // Android vibration patterns alternate off and on, starting with off. So this means no
        // delay, on for 300 ms, off for 300, on for 500, off for 300, and on for 500.
        long[] pattern = {0, 300, 300, 500,300,500}; // 停止 开启 停止 开启
        VibratorUtil.vibrate(this, pattern);
        checkResult(speechManager.speak(str, new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String utteranceId) {

            }

            @Override
            public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {

            }

            @Override
            public void onSynthesizeFinish(String utteranceId) {

            }

            @Override
            public void onSpeechStart(String utteranceId) {

            }

            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {

            }

            @Override
            public void onSpeechFinish(String utteranceId) {
                // Moves the dialog updates onto the UI thread. For type "3" destinations only the
                // destination dialog is notified. For a switch offer, recognition starts before
                // the offer dialog is told that speech has ended.
                runOnUiThread(() -> {
                    if ("3".equals(potInfo.getType())) {
                       noAbductionDialog.onSpeechFinished();
                    } else {
                        if (isAbduction) {
                            start();
                            abductionDialog.onSpeechFinished();
                        } else {
                            noAbductionDialog.onSpeechFinished();
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId, SpeechError error) {
                new StringBuilder().append("error code :").append(error.description).append(" method:");
            }
        }), "speak");
    }

    /**
     * Start values that showAbduction replaces before either guidance dialog is built.
     */
    public PotInfo potInfo = new PotInfo();
    public LatLng userLocation = new LatLng(30.0,120.0);
    /**
     * The wider permission set that requestLocationPermission asks for.
     */
    public String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Requested with code 4661 in showAbduction, and checked under that code in
     * onRequestPermissionsResult.
     */
    public String[] finePermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Above API 22, if fine location is missing, this only requests it and returns without saving
     * the inputs. Nothing here calls it again after the permission is granted. If GPS is off it
     * shows the settings prompt and also returns early. Otherwise it saves the destination and
     * location. A type "3" destination gets a spoken summary using getTotal right away. Any other
     * type asks the presenter for a recommendation, which later arrives in locationMessage.
     */
    @Override
    public void showAbduction(LatLng userLocation ,PotInfo posInfo) {
        if(PermissionHelper.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > 22) {
            requestPermissions( finePermissions , 4661);
        }else {
            LocationManager locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                try {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("发现暂未开启GPS定位，请到设置中打开GPS来提高定位精度!")
                            .setPositiveButton("取消", (dialog, which) -> {

                            })
                            .setNegativeButton("前往设置", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                                startActivity(intent);
                            })
                            .create()
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            this.potInfo = posInfo;
            this.userLocation = userLocation;
            if ("3".equals(posInfo.getType())) {
                noAbductionDialog = new DialogNoAbduction(this,this.userLocation.latitude,this.userLocation.longitude,potInfo);
                noAbductionDialog.setOnDismissListener(dialog -> onShowNoAbductionDismiss(dialog));
                noAbductionDialog.show();
                if (Double.parseDouble(potInfo.getDistance()) <= 1000) {
                    speak("您的目的地停车场" + potInfo.getPotName() + "距您" + TimeFormatter.formatDistance(potInfo.getDistance()) + "米，剩" +
                            "余车位数" + potInfo.getTotal() + "," + "祝您停车愉快",false);
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String num = df.format(Double.parseDouble(potInfo.getDistance()) / 1000);//返回的是String类型的
                    speak("您的目的地停车场" + potInfo.getPotName() + "距您" + TimeFormatter.formatDistance(num) + "公里，剩" +
                            "余车位数" + potInfo.getTotal() + "," + "祝您停车愉快",false);
                }
            } else {
                // Longitude and latitude are turned into strings by concatenating them with "".
                // The result is delivered through locationMessage.
                presenter.loadParkingSpace(potInfo.getPotCode(),potInfo.getPotName(),
                        userLocation.longitude + "",userLocation.latitude + "",potInfo.getDistance());
            }
        }
    }

    /**
     * Stops speech and flips the dialog's checked flag each time the destination dialog closes.
     */
    private void onShowNoAbductionDismiss(DialogInterface dialog) {
        speechManager.stop();
        if (noAbductionDialog.isChecked()) {
            noAbductionDialog.setChecked(false);
        }else {
            noAbductionDialog.setChecked(true);
        }
    }

    /**
     * Does the same as onShowNoAbductionDismiss, but for the dialog created in locationMessage.
     */
    private void onNoAbductionDismiss(DialogInterface dialog) {
        speechManager.stop();
        if (noAbductionDialog.isChecked()) {
            noAbductionDialog.setChecked(false);
        }else {
            noAbductionDialog.setChecked(true);
        }
    }

    /**
     * On top of stopping speech, it ends recognition so a closed offer no longer listens for
     * answers. The recognizer stop and release are wrapped in try so the fields are still cleared
     * and the checked flag still flips.
     */
    private void onAbductionDismiss(DialogInterface dialog) {
        speechManager.stop();
        try{
            if (navigationSession != null) {
                navigationSession.stop();
                navigationSession.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        navigationListener = null;
        paramsBuilder = null;
        if (abductionDialog.isChecked()) {
            abductionDialog.setChecked(false);
        }else {
            abductionDialog.setChecked(true);
        }
    }

    public final void checkResult(int result, String method) {
        if (result != 0) {
            new StringBuilder().append("error code :").append(result).append(" method:").append(method);
        }
    }

    /**
     * Wires recognition results to messageHandler, so each result reaches handleMsg. The engine is
     * loaded before start, and the start parameters are built from the default shared preferences.
     */
    public void start() {
        navigationListener = new MessageRecogListener(messageHandler);
        navigationSession = VoiceRecognizer.getInstance(this,navigationListener);
        paramsBuilder = new OnlineRecogParams();
        navigationSession.loadEngine(OnlineRecogParams.getEngineParams());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Map<String, Object> params = paramsBuilder.fetch(prefs);
        navigationSession.start(params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 4660 with non-empty "codedContent" is handled.
        // Content with the marker string is parsed into parameters, 16-character content goes to
        // the shop-card check, 10-character content starts coupon binding, and anything else shows
        // an error toast.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(codedContent)) {
                    if (codedContent.contains("qrcode.parking.example")) {
                        final Map<String, String> params = DurationFormatter.parseParams(codedContent);
                        // A marked code that yields no parameters is rejected with the same toast
                        // used for other bad codes.
                        if(params.isEmpty()){
                            showToast("二维码有误，请重试");
                            return;
                        }
                        // codeType "20" asks the user to confirm the URL-decoded plate, then looks
                        // up parking records. A missing color is sent as "". For example, a
                        // carNumber of "AB%2D123" is shown and queried as "AB-123". A type "20"
                        // code without carNumber does nothing.
                        if (params.containsKey("codeType") && "20".equals(params.get("codeType"))) {
                            //二维码包含carNumber，确认车牌后查询停车记录

                            if (params.containsKey("carNumber")) {
                                new PayOrderCommitCarNbrDialog(this, new PayOrderCommitCarNbrDialog.CommitListener() {
                                    @Override
                                    public void commit() {
                                        try {
                                            presenter.queryParkingRecords(URLDecoder.decode(params.get("carNumber"), "utf-8"),
                                                    params.get("orgId"),
                                                    TextUtils.isEmpty(params.get("carNumberColor"))
                                                            ? "" : params.get("carNumberColor"));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onTempPay() {
                                        //至临时缴费
                                        startActivity(new Intent(IndexActivity.this, TempPayActivity.class));
                                    }
                                }, URLDecoder.decode(params.get("carNumber"))).show();
                            }
                        }else if (params.containsKey("codeType") && "10".equals(params.get("codeType"))){
                            //查询待支付订单
                            presenter.queryPayOrder(params);
                        }else {
                            //优先判断是否为小票二维码（包含receiptNo）
                            if(params.containsKey("receiptNo")){
                                // A receipt code is treated as direction "1" and uses the receipt
                                // number as its plate. Without a receipt, the plate is "CP"
                                // followed by the device ID.
                                params.put("direction", "1");
                                params.put("codeType", "1");
                                params.put("channelId", "小票二维码");
                                params.put("carNumber", params.get("receiptNo"));
                            }else {
                                //无牌入场
                                params.put("carNumber", "CP" + DeviceUtil.getDeviceId(this));
                            }
                            // The lot id is copied under the key parkingId as well.
                            if(params.containsKey("lotId")){
                                params.put("parkingId", params.get("lotId"));
                            }
                            //记录进出场方向
                            if(params.containsKey("direction")){
                                try{
                                    direction = params.get("direction");
                                }catch (Exception e)  {
                                }
                            }
                            presenter.loadNoCarQrCode(params);
                        }

                    } else if (codedContent.length() == 16) {
                        // The last character may be z, s or t in either case; other 16-character
                        // codes show the error toast. Logged-out users are sent to login.
                        if (codedContent.endsWith("z")||codedContent.endsWith("Z")||codedContent.endsWith("s")||codedContent.endsWith("S")||codedContent.endsWith("t")||codedContent.endsWith("T")) {
                            //16位，结尾为z,s,t，则跳转到商店二维码
                            if (isLoggedIn()) {
                                Intent intent = new Intent(this, ShopCardActivity.class);
                                intent.putExtra("data", codedContent);
                                startActivity(intent);
                            }else {
                              startActivity(new Intent(this,LoginActivity.class));
                            }
                        }else {
                            showToast("二维码有误，请重试");
                        }
                    } else if (codedContent.length() == 10) {
                        // Ten-character codes open coupon binding with the code as "barCode" when
                        // the user is logged in; otherwise a prompt to log in is shown.
                        if (isLoggedIn()) {
                            Intent intent = new Intent(this, CertificateMyActivity.class);
                            intent.putExtra("barCode", codedContent);
                            startActivity(intent);
                            showToast("绑定优惠券");
                        } else {
                            showToast("请先登录");
                          startActivity(new Intent(this,LoginActivity.class));
                        }

                    } else {
                        showToast("二维码有误，请重试");
                    }
                }
            }
        }
    }

    @Override
    public void setTabIcons(int icon1, int icon2, int icon3) {
        mImgFirst.setImageResource(icon1);
        mImgFind.setImageResource(icon2);
        mImgLast.setImageResource(icon3);
    }

    @Override
    public void setTextColors(int color1, int color2, int color3) {
        mTvFirst.setTextColor(color1);
        mTvFind.setTextColor(color2);
        mTvLast.setTextColor(color3);
    }

    @Override
    public void onCouponOpen(UserPersoGetCouponAndOpenBean.DataBean couponData) {
        // Acts only when isActivity is 1. When isOpen is 1, the logged-in dialog is shown unless
        // one is already showing. Otherwise the logged-out dialog is shown at most once per
        // calendar day, by comparing today's yyyy-MM-dd string with the stored date and storing
        // today's date after showing it.
        if(couponData.getIsActivity() == 1){
            int isOpen = couponData.getIsOpen();
            if(isOpen == 1){
                if(loginActivityDialog == null || !loginActivityDialog.isShowing()){
                    loginActivityDialog = new DialogActivityLogin(this,R.style.MyDialog,couponData.getTdCCouponRuleDTOs());
                    loginActivityDialog.show();
                }

            }else{
                String today = new SimpleDateFormat( "yyyy-MM-dd").format(new Date());
                if(!today.equalsIgnoreCase(SharedPreferencesUtil.getActivityDialogDate(this))){
                    if(noLoginActivityDialog == null || !noLoginActivityDialog.isShowing()){
                        noLoginActivityDialog = new DialogActivityNoLogin(this,R.style.MyDialog);
                        noLoginActivityDialog.show();
                        SharedPreferencesUtil.setActivityDialogDate(this,new SimpleDateFormat( "yyyy-MM-dd").format(new Date()));
                    }
                }
            }
        }
    }
    /**
     * "0" means entry; any other value is treated as exit by onNoCarQrCodeEntry. It is set from
     * the scanned parameters.
     */
    public String direction = "0";
    @Override
    public void onNoCarQrCodeEntry(NoCarQRcodeInOutPark.DataBean data) {
        if("0".equals(direction)){
            showToast("入场成功");
        }else {
            if(data.isNeedPay()){
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("from", "order");
                intent.putExtra("parkCode", data.getParkCode());
                intent.putExtra("carNum", data.getPlateno());
                intent.putExtra("parkName", data.getParkName());
                intent.putExtra("inTime", data.getInparktime());
                intent.putExtra("orderId", data.getOrderId());
                intent.putExtra("paySrcType", "101");
                intent.putExtra("stay", DurationFormatter.formatDuration(data.getStaytime()));
                intent.putExtra("orgId", "");
                startActivity(intent);
            }

        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    /**
     * An empty order id means there is nothing to pay. Otherwise payment opens with source type
     * "101" and blank lot name, entry time and stay.
     */
    @Override
    public void openPayOrder(String orderId, String parkCode, String carNum) {
        if (TextUtils.isEmpty(orderId)){
            showToast("暂无待支付订单");
        }else {
            Intent intent = new Intent(this, PayOrderActivity.class);
            intent.putExtra("from", "order");
            intent.putExtra("parkCode", parkCode);
            intent.putExtra("carNum", carNum);
            intent.putExtra("parkName", "");
            intent.putExtra("inTime", "");
            intent.putExtra("stay", "");
            intent.putExtra("orderId", orderId);
            intent.putExtra("paySrcType", "101");
            intent.putExtra("orgId","");
            intent.putExtra("isParkPay", "yes");
            startActivity(intent);
        }
    }


    /**
     * 根据搜索到的车辆 ，显示
     */
    @Override
    public void showParkingRecords(List<ParkingRecordResponse.DataEntity> dataEntities,String orgId, String carNoColor) {
        // A null or empty list shows a toast. With several records, the list screen opens at index
        // 1, or at index 0 if any record has state "2". For example, states ["3","2"] give 0 and
        // ["3","5"] give 1. The plate is taken from the first record.
        if(dataEntities == null || dataEntities.isEmpty() || dataEntities.size() == 0){
            showToast("亲！未找到待支付订单");
            return;
        }
        if(dataEntities.size()>1){
            //多条订单时跳转到停车记录列表
            int position = 1;
            for(int i = 0;i<dataEntities.size();i++){
                String orderState = dataEntities.get(i).getOrderState();
                if("2".equals(orderState)){//有状态为2的订单时显示第0页
                    position =0;
                }
            }
            Intent intent = new Intent(this, ParkRecordForScanActivity.class);
            intent.putExtra("carNum", dataEntities.get(0).getCarNumber());
            intent.putExtra("index",position);
            intent.putExtra("carNumberColor", carNoColor);
            intent.putExtra("orgId", orgId);
            startActivity(intent);

        }else{
            //只有一条订单
            ParkingRecordResponse.DataEntity dataBean = dataEntities.get(0);

            // For a single record, source type "5" returns without any message. State "2" opens
            // payment with source type "101". State "5" also passes the unpaid fee, source type
            // "103" and isBack set to true. Any other state does nothing.
            String orderSourceType = dataBean.getOrderSourceType();
            if("5".equals(orderSourceType)){
                return;
            }
            String orderState = dataBean.getOrderState();
            if("2".equals(orderState)){
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("from", "order");
                intent.putExtra("isParkPay", "yes");
                intent.putExtra("parkCode", dataBean.getParkCode());
                intent.putExtra("carNum", dataBean.getCarNumber());
                intent.putExtra("parkName", dataBean.getParkName());
                intent.putExtra("inTime", dataBean.getParkInTime());
                intent.putExtra("orderId", dataBean.getOrderId());
                intent.putExtra("paySrcType", "101");
                intent.putExtra("stay", DurationFormatter.formatDuration(dataBean.getParkDuration()));
                intent.putExtra("orgId",dataBean.getOrgId());
                startActivity(intent);

            }else if("5".equals(orderState)){
                Intent intent = new Intent(this, PayOrderActivity.class);
                intent.putExtra("from", "order");
                intent.putExtra("isParkPay", "yes");
                intent.putExtra("parkCode", dataBean.getParkCode());
                intent.putExtra("carNum", dataBean.getCarNumber());
                intent.putExtra("parkName", dataBean.getParkName());
                intent.putExtra("inTime", dataBean.getParkInTime());
                intent.putExtra("unPayFee", dataBean.getUnPayFee());
                intent.putExtra("orderId", dataBean.getOrderId());
                intent.putExtra("paySrcType", "103");
                intent.putExtra("isBack", true);
                intent.putExtra("stay", DurationFormatter.formatDuration(dataBean.getParkDuration()));
                intent.putExtra("orgId",dataBean.getOrgId());
                startActivity(intent);

            }
        }
    }

    @Override
    public void onPushMessage() {
        presenter.postNearByMapEvent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 4661 is handled. For each denied result where Android will no longer show a
        // rationale, a dialog offers to enable location. Since finePermissions has one entry, at
        // most one dialog appears.
        if (requestCode == 4661) {
            for (int flag : grantResults) {
                if (flag == PackageManager.PERMISSION_DENIED) {
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION);
                    if (!shouldShowRequestPermissionRationale) {
                        //不在询问
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("该功能需要获取您手机的定位权限，请先授权开启定位权限！")
                                .setPositiveButton("立马开启", (dialog, which) -> requestLocationPermission(dialog,which))
                                .setNegativeButton("取消", (dialog, which) -> ignorePermissionDialogClick(dialog,which))
                                .show();
                    }

                }
            }
        }
    }

    /**
     * When no rationale can be shown, it hands off to TimeFormatter.openAppSettings. Otherwise it
     * asks again for the three location and phone permissions through RxPermissions.
     */
    private void requestLocationPermission(DialogInterface dialog,int witch) {
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION);
        if (!shouldShowRequestPermissionRationale) {
            TimeFormatter.openAppSettings(this);
        }else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(locationPermissions);
        }
    }
}
