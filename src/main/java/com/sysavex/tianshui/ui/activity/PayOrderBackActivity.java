/*
 * Lets the user pay parking arrears for the records passed in the starting intent, by Alipay,
 * WeChat, UnionPay or account balance. initUiAndListener collects the order IDs and asks the
 * presenter for the arrears summary. showArrearageStat then fills in the fee, the list and the
 * plate string that the pay calls reuse. submitPay branches on payType, which the method rows in
 * onClick set: Alipay reports back through handler, WeChat hands off and closes, and balance
 * payment goes through a password dialog. Success opens PayOkActivity with request code 292, and
 * its OK result closes this screen as well.
 */
package com.sysavex.tianshui.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.unionpay.UPPayAssistEx;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.bean.PayResult;
import com.sysavex.tianshui.bean.PayStaticBean;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;
import com.sysavex.tianshui.bean.RecordInfo;
import com.sysavex.tianshui.bean.WeChatPay;
import com.sysavex.tianshui.bean.WeChatPrepay;
import com.sysavex.tianshui.ui.adapter.PayBackAdapter;
import com.sysavex.tianshui.ui.dialog.BaseDialog;
import com.sysavex.tianshui.ui.view.ChargeInputView;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import java.util.ArrayList;
import java.util.Map;

import app.component.ActivityComponentImpl;
import app.presenter.PayOrderBackPresenter;
import app.view.ArrearageView;

import com.sysavex.tianshui.app.module.ActivityModule;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import dialog.PasswordDialogBuilder;
import dialog.PasswordDialogListener;

import app.util.MoneyFormatter;
import com.sysavex.tianshui.util.SharedPreferencesUtil;
import utils.WeChatPayHelper;

public class PayOrderBackActivity extends BaseActivity implements ArrearageView, PayPsdInputView.PasswordInputListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_account)
    public TextView tv_account;
    @BindView(R.id.tv_fee)
    public TextView tv_fee;
    @BindView(R.id.tv_balance)
    public TextView tv_balance;
    @BindView(R.id.btn_pay)
    public Button btn_pay;
    @BindView(R.id.rl_weChat_pay)
    public RelativeLayout rl_weChat_pay;
    @BindView(R.id.rl_yl_pay)
    public RelativeLayout rl_yl_pay;
    @BindView(R.id.rl_aliPay_pay)
    public RelativeLayout rl_aliPay_pay;
    @BindView(R.id.pv_pwd)
    public ChargeInputView pv_pwd;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_title2)
    public TextView mTvTitle2;
    @BindView(R.id.iv_weChat)
    public ImageView iv_weChat;
    @BindView(R.id.iv_yl)
    public ImageView iv_yl;
    @BindView(R.id.balanceimg)
    public ImageView balanceimg;
    @BindView(R.id.iv_aliPay)
    public ImageView iv_ali_pay;
    @BindView(R.id.rl_balance_pay)
    public RelativeLayout rl_balance_pay;
    @BindView(R.id.iv_balance)
    public ImageView iv_balance;

    public String amount;
    public boolean rememberPayment = true;
    /**
     * Selected payment method: tapping a row sets 1 for Alipay, 2 for WeChat, 5 for balance and 25
     * for UnionPay, and the value starts at 5.
     */
    public String payType = "5";
    public PayBackAdapter adapter;
    /**
     * Read from the stored account info key isPettyPayPass; the value "0" sends the user to
     * ResetPayPwdActivity before any balance payment.
     */
    public String pettyPayPassword="";

    public ArrayList<RecordInfo> recordInfos = new ArrayList<>();
    /**
     * Order IDs taken from recordInfos; they go with every arrears query, and whether the list is
     * empty decides orderType.
     */
    public ArrayList<String> orderIds = new ArrayList<String>();
    /**
     * Set to 1 when the intent carried no records and to 2 otherwise, then passed to every pay
     * call.
     */
    public String orderType = "2";

    {
        // 银联支付：收到交易流水号后调起支付控件，否则提示网络错误
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null && ((String) msg.obj).length() != 0) {
                    String tn = (String) msg.obj;
                    UPPayAssistEx.startPay(PayOrderBackActivity.this, null, null, tn, "01");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayOrderBackActivity.this);
                    builder.setTitle("错误提示");
                    builder.setMessage("网络连接失败,请重试!");
                    builder.setNegativeButton("确定", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            }
        };
    }

    public PayOrderBackPresenter presenter;
    /**
     * Starts as an empty bean, so fee reads in submitPay and onArrearageRetry work on a non-null
     * object until showArrearageStat replaces it.
     */
    public QueryArrearageStaBean.DataBean arrearageData=new QueryArrearageStaBean.DataBean();
    /**
     * Plate numbers of the arrears rows joined by newlines; they are stored in PayStaticBean by
     * the pay paths.
     */
    public String carNumbers="";

    /**
     * The handler is built while the activity is constructed on the main thread, so its messages
     * run there. payWithAlipay uses it to bring the Alipay result off the worker thread before any
     * UI work.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastPaySuccess(PayOrderBackActivity.this, "支付成功");
                        goToPayOk();
                    } else {
                        // Every status other than success refreshes the arrears through the
                        // presenter before its own outcome is handled; the pending case then also
                        // closes the screen.
                        presenter.queryArrearage(payType, orderIds);
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            toastPayPending(PayOrderBackActivity.this, "支付结果确认中");
                            finish();
                        } else if (TextUtils.equals(resultStatus, "6001")) {//用户点击取消，暂不处理
                        } else {
                            // 其他值判断为支付失败
                            toastPayFailed(PayOrderBackActivity.this, "支付失败");
                        }
                    }
                    break;
                }
                case 2: {
                    toastCheckResult(PayOrderBackActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * These static wrappers each show the given text as a toast on the given activity; they differ
     * only in the outcome their names describe.
     */
    public static void toastCheckResult(PayOrderBackActivity v, String s) {
        v.showToast(s);
    }

    public static void toastPayFailed(PayOrderBackActivity v, String s) {
        v.showToast(s);
    }

    public static void toastPayPending(PayOrderBackActivity v, String s) {
        v.showToast(s);
    }

    public static void toastPaySuccess(PayOrderBackActivity v, String s) {
        v.showToast(s);
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so this must run off the main thread, as
     * showPayMessage arranges; the result map reaches handler as message what 1.
     */
    private void payWithAlipay(String param) {
        PayTask alipay = new PayTask(PayOrderBackActivity.this);
        Map<String, String> result = alipay.payV2(param, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void startPayment(WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean data) {
        handleWeChatPay(data);
    }

    @Override
    public void showPayMessage(String message) {
        // The presenter's message is passed unchanged as the payV2 order parameter, and each
        // payment gets its own thread so the blocking call never runs on the UI thread.
        Runnable payRunnable = () -> {
            payWithAlipay(message);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /** 支付成功后，跳转到支付成功页面*/
    public void goToPayOk() {
        // RESULT_OK is set before the success page opens, so the caller sees success however this
        // screen later closes; onActivityResult matches request code 292 to close this screen as
        // well.
        setResult(RESULT_OK);
        startActivityForResult(new Intent(this,PayOkActivity.class),292);
    }

    @Override
    public void showPlate(String plates) {
        showToast(plates);
    }

    @Override
    public void showArrearageStat(QueryArrearageStaBean.DataBean data) {
        arrearageData=data;

        tv_fee.setText(MoneyFormatter.formatFee(data.getArrearageActFee()));
        // A new layout manager and adapter are made on every call, so a repeated query replaces
        // the list rather than adding to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayBackAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setData(data.getCarArrearages());
        // Appends each plate to whatever carNumbers already holds, with a newline after every
        // plate but the last; for plates A and B on an empty string the result is "A\nB".
        for (int i=0;i<data.getCarArrearages().size();i++){
            if (i==data.getCarArrearages().size()-1){
                carNumbers = carNumbers +data.getCarArrearages().get(i).getCarNumber();
            }else {
                carNumbers = carNumbers +data.getCarArrearages().get(i).getCarNumber()+"\n";
            }
        }

    }

    public void hideKeyboard(){
        // Uses the decor view's window token, so the keyboard is hidden whichever child currently
        // has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void submitPay() {
        // The Alipay and WeChat paths both record the type, the plates and the actual fee in
        // PayStaticBean. They then ask the presenter to pay the total fee and the actual fee for
        // the records, passing orderType and the password now in pv_pwd.
        if(payType.equals("1")){
            PayStaticBean.setPayType("1");
            PayStaticBean.setCarNum(carNumbers);
            PayStaticBean.setMoney(String.valueOf(arrearageData.getArrearageActFee()));
            presenter.payByAlipay(
                    String.valueOf(arrearageData.getArrearageTotalFee()),
                    String.valueOf(arrearageData.getArrearageActFee()),  //付费金额
                    recordInfos, //入出场信息
                    "YOUR_WECHAT_APP_ID", orderType, "10092",pv_pwd.getPasswordString()
            );
        }else if(payType.equals("2")){
            PayStaticBean.setPayType("2");
            PayStaticBean.setCarNum(carNumbers);
            PayStaticBean.setMoney(String.valueOf(arrearageData.getArrearageActFee()));
            presenter.payByWeChat(
                    String.valueOf(arrearageData.getArrearageTotalFee()),
                    String.valueOf(arrearageData.getArrearageActFee()),  //付费金额
                    recordInfos, //入出场信息
                    "YOUR_WECHAT_APP_ID", orderType, "10092",pv_pwd.getPasswordString()
            );
        }else if(payType.equals("25")){
            // The UnionPay choice only records the type and the plates; its row is hidden in
            // initUiAndListener, so it cannot be picked on screen.
            PayStaticBean.setPayType(payType);
            PayStaticBean.setCarNum(carNumbers);
        }else {
            // Balance payment needs a logged-in user and a pay password that has been set; if
            // either check fails, the user is redirected and the method returns without showing
            // the dialog.
            if (!SharedPreferencesUtil.isLoggedIn(this)) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            PayStaticBean.setPayType("5");
            PayStaticBean.setCarNum(carNumbers);

            Map<String, String> accountInfoMap = SharedPreferencesUtil.getAccountInfo(this);
            String pettyPayAmount = accountInfoMap.get("pettyPayAmount");
            String pettyPayState = accountInfoMap.get("pettyPayState");
            pettyPayPassword = accountInfoMap.get("isPettyPayPass");

            if ("0".equalsIgnoreCase(pettyPayPassword)) { //未设置密码
                startActivity(new Intent(this, ResetPayPwdActivity.class));
                return;
            }
            // The dialog shows the actual fee formatted as an amount. Confirming passes the
            // entered password to presenter.verifyPayPassword, and cancelling does nothing.
            new PasswordDialogBuilder(this).setTitle("请输入支付密码").setMessage("")
                    .setAmount("￥ "+ MoneyFormatter.formatAmount(String.valueOf(arrearageData.getArrearageActFee())))
                    .setListener(new PasswordDialogListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog, String password) {
                            presenter.verifyPayPassword(password);
                        }
                        @Override
                        public void onCancel(BaseDialog dialog) { }
                    })
                    .show();
        }
    }



    public final void handleWeChatPay(WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean data) {
        // An empty, "0" or "0.00" amount is replaced with "0.01" before the prepay data is built.
        if (TextUtils.isEmpty(amount) || "0".equals(amount) || "0.00".equals(amount)) {
            amount = "0.01";
        }

        // Copies the server's prepay fields one to one into WeChatPrepay and hands them to
        // WeChatPayHelper. It then stores the pay origin, the remember flag and an empty note, and
        // finishes at once, so this activity does not wait for the WeChat result.
        WeChatPrepay prepay = new WeChatPrepay();
        prepay.setAppId(data.getAppid());
        prepay.setNonceStr(data.getNoncestr());
        prepay.setPrepayId(data.getPrepayid());
        prepay.setSign(data.getSign());
        prepay.setPartnerId(data.getPartnerid());
        prepay.setPackageStr(data.getPackageX());
        prepay.setTimeStamp(data.getTimestamp());
        new WeChatPayHelper(this, prepay);
        SharedPreferencesUtil.setPayOrigin(this, "order");
        SharedPreferencesUtil.setRememberPayment(this, rememberPayment);
        SharedPreferencesUtil.setPayNote(this, "");
        finish();
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void clearList() {
        clearData();
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before the first queryArrearage call, so the presenter already has
        // this view when the query runs.
        presenter.attachView(this);
        Map<String, String> accountInfoMap = SharedPreferencesUtil.getAccountInfo(this);
        String pettyPayAmount = accountInfoMap.get("pettyPayAmount");
        String pettyPayState = accountInfoMap.get("pettyPayState");
        Intent intent = getIntent();
        // The starting intent must carry this list. Each record's order ID is collected, and an
        // empty list switches orderType to 1.
        recordInfos  = intent.getParcelableArrayListExtra("recordArreaInfos");
        for(RecordInfo info : recordInfos){
            orderIds.add(info.getOrderId());
        }
        if(orderIds.size()<=0){
            orderType ="1";
        }else {
            orderType ="2";
        }
        mTvTitle.setOnClickListener(this::onBackClick);
        presenter.queryArrearage(payType, orderIds);
        rl_yl_pay.setVisibility(View.GONE);
        // Registers this activity as the listener for the password input; onPasswordInputted only
        // hides the keyboard.
        pv_pwd.setComparePassword(this);
    }



    @Override
    public void onArrearageStart() {
        showSpotDialog();
    }

    @Override
    public void onArrearageEnd() {
        dismissSpotDialog();
    }

    @Override
    public void onArrearageDone() {
        //刷新订单界面
        EventBus.getDefault().post(new PayOkEvent("刷新订单界面"));
        // The refresh event is posted first, and then the success page opens with request code
        // 292.
        goToPayOk();

    }

    @Override
    public void onPasswordInputted(String password) {
        hideKeyboard();
    }

    @Override
    public void onArrearageRetry() {
        // Sends a balance payment with the same fee pair, records and orderType as submitPay, with
        // the password pv_pwd holds at this moment.
        PayStaticBean.setMoney(String.valueOf(arrearageData.getArrearageActFee()));
        presenter.payByBalance(
                String.valueOf(arrearageData.getArrearageTotalFee()),
                String.valueOf(arrearageData.getArrearageActFee()),  //付费金额
                recordInfos, //入出场信息
                "YOUR_WECHAT_APP_ID", orderType, pv_pwd.getPasswordString()
        );
    }

    @Override
    public void onPayCancel() {

    }

    // 不做验签，始终视为通过
    public final boolean verifySign(String data, String sign, String mode) {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_out_and_pay_back;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the success page, request 292, marks this screen successful and leaves
        // it. Handling still goes on below, but returns early when the result has no pay_result
        // extra.
        if(resultCode == RESULT_OK&&requestCode ==292){
            setResult(RESULT_OK);
            onBackPressed();
        }

        if (data == null) {
            return;
        }
        if(data !=null && data.getExtras() !=null){
            if (TextUtils.isEmpty(data.getExtras().getString("pay_result"))){
                return;
            }
        }else {
            return;
        }
        String msg="";
        /* 支付控件返回字段说明
         * pay_result = success时，交易成功
         *            = fail 时，交易失败
         *            = cancel 时，交易取消
         * result_data 为交易成功标识*/
        String payResult = data.getExtras().getString("pay_result");
        // On success, an unset login or pay password redirects and returns. Otherwise, even when
        // result_data is missing or its JSON cannot be parsed, control falls through to record the
        // payment and open the success page.
        if(payResult.equalsIgnoreCase("success")){
            if(data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verifySign(dataOrg, sign, "01");
                    if (ret) {
                        if (!SharedPreferencesUtil.isLoggedIn(this)) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        // Unless this path returns, the lines after the try block overwrite these
                        // PayStaticBean values.
                        PayStaticBean.setPayType("银联支付");
                        PayStaticBean.setCarNum("");
                        Map<String, String> accountInfoMap = SharedPreferencesUtil.getAccountInfo(this);
                        String pettyPayAmount = accountInfoMap.get("pettyPayAmount");
                        String pettyPayState = accountInfoMap.get("pettyPayState");
                        pettyPayPassword = accountInfoMap.get("isPettyPayPass");

                        if ("0".equalsIgnoreCase(pettyPayPassword)) { //未设置密码
                            startActivity(new Intent(this, ResetPayPwdActivity.class));
                            return;
                        }
                    }
                } catch (JSONException e) {
                }
            }
            PayStaticBean.setPayType("余额");
            PayStaticBean.setCarNum(carNumbers);
            PayStaticBean.setMoney("1200");
            startActivityForResult(new Intent(this, PayOkActivity.class),292);
            msg="支付成功！";
        }else if(payResult.equalsIgnoreCase("fail")){
            msg="支付失败！";
        }else if(payResult.equalsIgnoreCase("cancel")){
            msg="用户取消了支付";
        }
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter's hold on this view before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.btn_pay, R.id.rl_weChat_pay, R.id.rl_yl_pay,R.id.rl_aliPay_pay,R.id.rl_balance_pay})
    public void onClick(View view){
        int id = view.getId();
        switch (id) {
            case R.id.btn_pay:
                submitPay();
                break;
            case R.id.rl_weChat_pay:
                payType = "2";
                iv_weChat.setImageResource(R.mipmap.checked);
                iv_ali_pay.setImageResource(R.mipmap.unchecked);
                iv_balance.setImageResource(R.mipmap.unchecked);
                iv_yl.setImageResource(R.mipmap.unchecked);
                break;

            case R.id.rl_aliPay_pay:
                payType = "1";
                iv_weChat.setImageResource(R.mipmap.unchecked);
                iv_ali_pay.setImageResource(R.mipmap.checked);
                iv_balance.setImageResource(R.mipmap.unchecked);
                iv_yl.setImageResource(R.mipmap.unchecked);
                break;
            case R.id.rl_balance_pay:
                payType = "5";
                iv_weChat.setImageResource(R.mipmap.unchecked);
                iv_ali_pay.setImageResource(R.mipmap.unchecked);
                iv_balance.setImageResource(R.mipmap.checked);
                iv_yl.setImageResource(R.mipmap.unchecked);
                break;
            case R.id.rl_yl_pay:
                payType = "25";
                iv_weChat.setImageResource(R.mipmap.unchecked);
                iv_ali_pay.setImageResource(R.mipmap.unchecked);
                iv_balance.setImageResource(R.mipmap.unchecked);
                iv_yl.setImageResource(R.mipmap.checked);
                break;
        }
    }
}
