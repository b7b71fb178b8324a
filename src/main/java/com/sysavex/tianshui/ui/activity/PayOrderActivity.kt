/*
 * Shows a parking bill, lets the user pick a payment method and coupon, and starts the payment.
 * onCreate reads the intent extras, attaches the presenter and calls queryFee. The presenter
 * answers through the CarFeeView callbacks, and showFeeDetail fills carFeeData, billData,
 * payAmount and discountDisabled, which the pay button later reads. pay() sends the request by
 * payType: an Alipay or WeChat order, or a balance payment behind a password dialog. Results come
 * back through showPayMessage (Alipay SDK on a worker thread, then payHandler), startPayment
 * (WeChat) and onFeeDone. Changing the method or the coupon queries the fee again. On success
 * PayOkActivity opens with request code 292, and when it returns OK this screen closes.
 */
package com.sysavex.tianshui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alipay.sdk.app.PayTask
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.BillQueryResponse
import com.sysavex.tianshui.bean.CarFee
import com.sysavex.tianshui.bean.PayOkEvent
import com.sysavex.tianshui.bean.PayResult
import com.sysavex.tianshui.bean.PayStaticBean
import com.sysavex.tianshui.bean.RecordInfo
import com.sysavex.tianshui.bean.WeChatPay
import com.sysavex.tianshui.bean.WeChatPrepay
import com.sysavex.tianshui.ui.dialog.BaseDialog
import com.sysavex.tianshui.ui.dialog.DialogPayFreeOrder
import com.sysavex.tianshui.ui.view.PayPsdInputView
import app.component.ActivityComponentImpl
import ui.binding.ActivityPayOrderBinding
import dialog.PasswordDialogBuilder
import dialog.PasswordDialogListener
import event.EventBusHelper
import event.ViewCallback
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import org.greenrobot.eventbus.EventBus
import app.presenter.PayOrderPresenter
import app.utils.DurationFormatter
import app.util.MoneyFormatter as PriceUtils
import com.sysavex.tianshui.util.SharedPreferencesUtil
import app.util.TimeFormatter
import utils.WeChatPayHelper
import app.view.CarFeeView

/**
 * Acts as the presenter's view (CarFeeView), a ViewCallback for the free-order dialogs, and the
 * completion listener for pvPwd2.
 */
class PayOrderActivity : BaseActivity(), CarFeeView, ViewCallback,
    PayPsdInputView.OnPasswordCompleteListener {

    /**
     * Payment type codes are strings because they go straight into presenter calls and are
     * compared with payType by equality.
     */
    companion object {
        const val TYPE_ORDER = "order"

        const val ALIPAY_PAY_TYPE = "1"
        const val WECHAT_PAY_TYPE = "2"
        const val BALANCE_PAY_TYPE = "5"
        const val POCKET_PAY_TYPE = "25"

        /**
         * The what codes that payHandler handles.
         */
        const val MSG_PAY_RESULT = 1
        const val MSG_CHECK_RESULT = 2

        fun getAlipayType(): String {
            return ALIPAY_PAY_TYPE
        }

        fun getBalanceType(): String {
            return BALANCE_PAY_TYPE
        }

        fun getOrderType(): String {
            return TYPE_ORDER
        }

        fun getWechatType(): String {
            return WECHAT_PAY_TYPE
        }

        fun getPocketType(): String {
            return POCKET_PAY_TYPE
        }
    }

    lateinit var binding: ActivityPayOrderBinding

    /**
     * Set only in showFeeDetail, to true when billQueryArrearageIsDiscount is "0". It makes the
     * pay button read tvFeeFount and pay with orderId and payAmount, and it stops the fee query
     * after an Alipay result that is not a success.
     */
    var discountDisabled = false

    /**
     * Required. The code dereferences it with !! on create, before paying and after Alipay
     * success, so a missing "from" extra throws NullPointerException.
     */
    private var from: String? = null

    //缴费类型
    private var paySrcType: String? = null


    /**
     * Null until the first showFeeDetail call. The coupon row and the non-discount pay path
     * dereference it with !!.
     */
    var carFeeData: CarFee.QYERYPARKCARFEERESPONSEBean.DataBean? = null
    var billData: BillQueryResponse.DataEntity? = null

    @Inject
    lateinit var presenter: PayOrderPresenter
    /**
     * Stays empty unless the intent carries a non-empty isParkPay extra. It is forwarded to every
     * Alipay and WeChat presenter request.
     */
    private var isParkPay: String = ""

    var parkCode: String? = ""
    var carNum = ""
    private var stay = ""
    var orderId: String? = ""
    var cardNo: String? = ""
    var cardId = ""
    /**
     * couponType, disValue and cardNo come from the coupon screen result (request 291) and are
     * sent with every queryFee call.
     */
    var couponType = ""
    private var discountType = ""
    var disValue = ""
    /**
     * Defaults to the balance code, so paying without tapping a method row takes the balance and
     * password branch of pay().
     */
    var payType = BALANCE_PAY_TYPE
    /**
     * Yuan string built by PriceUtils.changeF2Y in showFeeDetail. startWeChatPay raises an empty
     * or zero value to "0.01".
     */
    private var totalFee = ""

    /**
     * Read from the stored user info in the balance branch. "0" sends the user to
     * ResetPayPwdActivity instead of asking for the password.
     */
    private var pettyPayPass: String? = ""

    /**
     * Set to the order fee in pay() before the password dialog. onFeeRetry sends it as the amount
     * when paySrcType is not "103".
     */
    private var money = ""
    /**
     * The required orgId extra sets it first, and each fee result replaces it with dataBean.orgId.
     */
    private var orgId = ""

    /**
     * Only used when paySrcType is "103" or the discount is disabled. It starts as the unPayFee
     * extra and is replaced by dataEntity.orderFee on each fee result.
     */
    var payAmount: String? = ""
    /**
     * Holds one RecordInfo (order id, unpaid fee, park code) for "103" payments and is rebuilt on
     * each fee result.
     */
    private var recordList = ArrayList<RecordInfo>()
    private var orderIdList = ArrayList<String>()

    //自动退出页面参数
    var countdownSeconds = 180L
    /**
     * Created on the main thread with no looper argument, so countdown ticks run on the UI thread
     * and may update views.
     */
    private val handler = Handler()


    /**
     * Moves the Alipay SDK result from the worker thread in showPayMessage back to the main thread
     * so it can show toasts and change screens.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PAY_RESULT -> {
                    // The raw map that PayTask.payV2 returns, wrapped in PayResult to read
                    // resultStatus.
                    val result = msg.obj as Map<String, String>

                    val payResult = PayResult(result)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        // 来源必须存在
                        from!!
                        navigateToPaySuccess()
                    } else {
                        // With discounts enabled, any non-success result queries the fee again so
                        // the amount and coupon shown match the server. Only "8000" then closes
                        // the page.
                        if (!discountDisabled) {
                            // 重新查询费用
                            presenter.queryFee(
                                parkCode,
                                carNum,
                                orderId,
                                cardNo,
                                couponType,
                                disValue,
                                payType
                            )
                        }
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中")
                            finish()
                        } else if (!TextUtils.equals(resultStatus, "6001")) {
                            // “6001”为用户中途取消，其他值判断为支付失败
                            showToast("支付失败")
                        }
                    }
                }
                // Shows msg.obj as a toast.
                MSG_CHECK_RESULT -> {
                    val checkResult = msg.obj
                    showToast("检查结果为：$checkResult")
                }
            }
        }
    }

    /**
     * Presenter callback carrying the signed WeChat order parameters.
     */
    override fun startPayment(dataBean: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        startWeChatPay(dataBean)
    }

    /**
     * "0000" behaves like navigateToPaySuccess. Any other code shows the presenter's message.
     */
    override fun onPayResult(resultCode: String, resultInfo: String) {
        if ("0000" == resultCode) {
            showToast("支付成功")
            setResult(Activity.RESULT_OK)
            startActivityForResult(
                Intent(this, PayOkActivity::class.java),
                292
            )
        } else {
            showToast(resultInfo)
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to payHandler as MSG_PAY_RESULT.
     */
    override fun showPayMessage(data: String) {

        Thread(Runnable {
            val alipay = PayTask(this@PayOrderActivity)
            val result = alipay.payV2(data, true)
            val msg = Message()
            msg.what = MSG_PAY_RESULT
            msg.obj = result
            payHandler.sendMessage(msg)
        }).start()
    }

    /**
     * Sets RESULT_OK before opening the success page. When that page returns OK (request 292),
     * onActivityResult closes this screen so the caller gets the OK result.
     */
    private fun navigateToPaySuccess() {
        setResult(Activity.RESULT_OK)
        startActivityForResult(
            Intent(this, PayOkActivity::class.java),
            292
        )
    }

    /**
     * Queries the fee again and shows DialogPayFreeOrder with its flag false. A null msg throws at
     * !!.
     */
    override fun showFeePlate(msg: String?) {
        presenter.queryFee(parkCode, carNum, orderId, cardNo, couponType, disValue, payType)
        // Passes this activity twice: as the context and as the ViewCallback.
        DialogPayFreeOrder(this, this, com.sysavex.tianshui.R.style.MyDialog, false, msg!!).show()
    }


    /**
     * Reflects the stored login flag. Coupon selection and balance payment depend on it.
     */
    private fun isLoggedIn(): Boolean {
        return if (SharedPreferencesUtil.getLoginFlag(this)) {
            true
        } else {
            false
        }
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun clearList() {
        clearListData()
    }

    /**
     * Same as showFeePlate except the dialog flag is true.
     */
    override fun showFeeError(msg: String?) {

        presenter.queryFee(parkCode, carNum, orderId, cardNo, couponType, disValue, payType)
        DialogPayFreeOrder(this, this, com.sysavex.tianshui.R.style.MyDialog, true, msg!!).show()

    }

    /**
     * Toasts the hint (a null msg throws) and then queries the fee again.
     */
    override fun showFeeHint(msg: String?) {
        showToast(msg!!)
        presenter.queryFee(parkCode, carNum, orderId, cardNo, couponType, disValue, payType)
    }

    /**
     * Treats the empty result as "no order": toasts and closes.
     */
    override fun hideFeeLoading() {
        showToast("暂无订单！")
        finish()
    }

    override fun showNoFee() {
        finish()
    }

    private fun hideKeyboard() {
        // Uses the decor view's window token so the keyboard closes whichever field has focus.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Only hides the keyboard. The entered password is read later through
     * pvPwd2.getPasswordString() in each payment request.
     */
    override fun onPasswordComplete(pwd: String) {
        hideKeyboard()
    }


    /**
     * Injects the lateinit presenter. This must happen before onCreate calls attachView and
     * queryFee.
     */
    override fun setupActivityComponent() {
        ActivityComponentImpl
            .builder()
            .activityModule(ActivityModule(this))
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
    }

    override fun getLayout(): Int {

        return R.layout.activity_pay_order
    }

    override fun initUiAndListener() {

    }


    /**
     * The four method rows follow one pattern: set payType, mark only their own check icon, then
     * query the fee again with the new type.
     */
    private fun bindClickListeners() {
        // 点击微信支付事件
        binding.rlWxPay.setOnClickListener {
            payType = getWechatType()
            binding.ivWxCheck.setImageResource(R.mipmap.checked)
            binding.ivAliCheck.setImageResource(R.mipmap.unchecked)
            binding.ivBalanceCheck.setImageResource(R.mipmap.unchecked)
            binding.ivYlCheck.setImageResource(R.mipmap.unchecked)
            presenter.queryFee(
                parkCode,
                carNum,
                orderId,
                cardNo,
                couponType,
                disValue,
                payType
            )
        }

        // 点击支付宝支付事件
        binding.rlAliPay.setOnClickListener {
            payType = getAlipayType()
            binding.ivWxCheck.setImageResource(R.mipmap.unchecked)
            binding.ivAliCheck.setImageResource(R.mipmap.checked)
            binding.ivBalanceCheck.setImageResource(R.mipmap.unchecked)
            binding.ivYlCheck.setImageResource(R.mipmap.unchecked)
            presenter.queryFee(
                parkCode,
                carNum,
                orderId,
                cardNo,
                couponType,
                disValue,
                payType
            )
        }

        // 点击余额支付事件
        binding.rlBalancePay.setOnClickListener {
            payType = getBalanceType()
            binding.ivWxCheck.setImageResource(R.mipmap.unchecked)
            binding.ivAliCheck.setImageResource(R.mipmap.unchecked)
            binding.ivBalanceCheck.setImageResource(R.mipmap.checked)
            binding.ivYlCheck.setImageResource(R.mipmap.unchecked)
            presenter.queryFee(
                parkCode,
                carNum,
                orderId,
                cardNo,
                couponType,
                disValue,
                payType
            )
        }

        // 点击rlYlPay支付方式
        binding.rlYlPay.setOnClickListener {
            payType = getPocketType()
            binding.ivWxCheck.setImageResource(R.mipmap.unchecked)
            binding.ivAliCheck.setImageResource(R.mipmap.unchecked)
            binding.ivBalanceCheck.setImageResource(R.mipmap.unchecked)
            binding.ivYlCheck.setImageResource(R.mipmap.checked)
            presenter.queryFee(
                parkCode,
                carNum,
                orderId,
                cardNo,
                couponType,
                disValue,
                payType
            )
        }

        // Only visible when the bill's isShowButton is 1, in place of btnPay. It queries arrears
        // for the order and card.
        binding.btnArrears.setOnClickListener {
            // 查询账单欠费
            presenter.queryArrears(
                orderId,
                cardId, paySrcType
            )
        }
        // 立即支付
        binding.btnPay.setOnClickListener {
            // Refuses to pay, by throwing, when "from" is missing.
            from!!

            // A disabled discount reads tvFeeFount. Otherwise the code reads tvFee and pays with
            // the order id and fee from carFeeData.
            if (discountDisabled) {
                val itemText: String = binding.tvFeeFount.text.toString()

                if (TextUtils.isEmpty(itemText.trim())) {

                    showToast("获取支付信息失败，请退出页面重新打开")
                } else {
                    // 如果当前要支付的金额为0时，不能支付
                    val fee = binding.tvFeeFount.text.toString().trim { it <= ' ' }.toDouble()
                    if (fee > 0) {
                        pay(orderId!!, payAmount!!)
                    } else {
                        showToast("没有产生费用，无法支付，请重试！")
                    }

                }
            } else {
                val itemText: String = binding.tvFee.text.toString()

                if (TextUtils.isEmpty(itemText.trim())) {

                    showToast("获取支付信息失败，请退出页面重新打开")
                } else {
                    // 金额不大于0时调用 payFreeOrder
                    val fee = binding.tvFee.text.toString().trim { it <= ' ' }.toDouble()
                    // For example, tvFee "0.00" calls payFreeOrder instead of pay(). Positive
                    // amounts pay carFeeData.orderId and orderFee.
                    if (fee > 0) {
                        // carFeeData must already be set by showFeeDetail, otherwise !! throws.
                        val parkingId: String = carFeeData!!.orderId
                        val orderFee: String = carFeeData!!.orderFee
                        pay(parkingId, orderFee)
                    } else {
                        presenter.payFreeOrder(orderId, cardId, paySrcType)
                    }

                }
            }
        }

    }

    /**
     * Picks the request by payType. For Alipay and WeChat, paySrcType "103" sends a city order
     * with payAmount and recordList, and any other value sends a single order by parkingId. Each
     * branch first records pay type, car number and amount in PayStaticBean. A null paySrcType
     * throws at !!.
     */
    private fun pay(parkingId: String, orderFee: String) {
        if (payType == getAlipayType()) {

            PayStaticBean.setPayType(payType)
            PayStaticBean.setCarNum(carNum)
            if ("103".equals(paySrcType!!, ignoreCase = true)) {
                PayStaticBean.setMoney(payAmount)
                presenter.aliPayCityOrder(
                    "1",
                    parkingId,
                    payAmount,
                    paySrcType,
                    carNum,
                    recordList,
                    "YOUR_ALIPAY_APP_ID",
                    cardId, isParkPay, binding.pvPwd2.getPasswordString()
                )
            } else {
                PayStaticBean.setMoney(orderFee)
                presenter.aliPayOrder(
                    parkingId,
                    paySrcType,
                    cardId,
                    "YOUR_ALIPAY_APP_ID",isParkPay, binding.pvPwd2.getPasswordString()
                )
            }
        } else if (payType == getWechatType()) {

            PayStaticBean.setPayType(payType)
            PayStaticBean.setCarNum(carNum)
            if ("103".equals(paySrcType!!, ignoreCase = true)) {
                PayStaticBean.setMoney(payAmount)
                presenter.weChatPayCityOrder(
                    "2",
                    parkingId,
                    payAmount,
                    paySrcType,
                    carNum,
                    recordList,
                    "YOUR_WECHAT_APP_ID",
                    cardId,
                    isParkPay, binding.pvPwd2.getPasswordString()
                )
            } else {
                PayStaticBean.setMoney(orderFee)
                presenter.weChatPayOrder(
                    parkingId,
                    paySrcType,
                    cardId,
                    "YOUR_WECHAT_APP_ID",
                    isParkPay, binding.pvPwd2.getPasswordString()
                )
            }
        }  else if (payType == getPocketType()) {

            // This branch only records into PayStaticBean and sends no request. The row is hidden
            // in onCreate.
            PayStaticBean.setPayType(payType)
            PayStaticBean.setCarNum(carNum)
            if ("103".equals(paySrcType!!, ignoreCase = true)) {
                PayStaticBean.setMoney(payAmount)

            } else {
                PayStaticBean.setMoney(orderFee)

            }
        } else {

            // Any other payType, including the default balance code, needs a login. Without one,
            // LoginActivity opens.
            if (isLoggedIn()) {

                PayStaticBean.setPayType(payType)
                PayStaticBean.setCarNum(carNum)

                var mapInfo = SharedPreferencesUtil.getUserInfo(this)

                val pettyPayAmount = mapInfo["pettyPayAmount"]
                val pettyPayState = mapInfo["pettyPayState"]
                pettyPayPass = mapInfo["isPettyPayPass"]
                // "0" opens ResetPayPwdActivity with setPwd and stops here. A missing
                // isPettyPayPass entry makes !! throw.
                if ("0".equals(pettyPayPass!!, ignoreCase = true)) {
                    var intent = Intent(this, ResetPayPwdActivity::class.java)
                    intent.putExtra("setPwd", true)
                    startActivity(intent)
                    return
                }
                // Kept so the dialog can show the amount and onFeeRetry can send it.
                money = orderFee

                PasswordDialogBuilder(this)
                    .setTitle("请输入支付密码")
                    .setPrice("")
                    .setMoney("￥ " + PriceUtils.changeF2Y(money))
                    .setListener(object : PasswordDialogListener {
                        override fun onInputCompleteListener(
                            dialog: BaseDialog,
                            password: String
                        ) {
                            // The outcome returns through the presenter's view callbacks and is
                            // not handled here.
                            presenter.checkPayPassword(password)
                        }

                        override fun onCancelListener(dialog: BaseDialog) {}
                    })
                    .show()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }

        }

    }

    override fun onFeeStart() {
        showSpotDialog()
    }

    override fun onFeeEnd() {
        dismissSpotDialog()
    }

    /**
     * Posts PayOkEvent on the default EventBus for other screens, then opens the success page.
     * Both branches do the same.
     */
    override fun onFeeDone() {
        EventBus.getDefault().post(PayOkEvent("刷新订单界面"))
        if (discountDisabled) {
            navigateToPaySuccess()
        } else {
            navigateToPaySuccess()
        }
    }

    override fun onPayCancel() {

    }

    /**
     * Sends a balance payment with type "5". For "103" it uses payAmount and recordList. Otherwise
     * it uses money set by pay() and orgId. Both send the password currently in pvPwd2.
     */
    override fun onFeeRetry() {
        if ("103".equals(paySrcType!!, ignoreCase = true)) {
            PayStaticBean.setMoney(payAmount)
            presenter.balancePayCityOrder(
                "5", orderId, payAmount + "",
                paySrcType,
                carNum,
                recordList,
                cardId,
                binding.pvPwd2.getPasswordString()
            )
        } else {
            PayStaticBean.setMoney(money)
            presenter.balancePayOrder(
                "5",
                orderId,
                money + "",
                paySrcType,
                cardId,
                orgId,
                binding.pvPwd2.getPasswordString()
            )
        }
    }


    /**
     * Order matters: the binding is inflated before bindClickListeners and any view access, and
     * the presenter is attached before the first queryFee. Missing orgId, carNum, parkName,
     * inTime, stay or orderId extras throw at !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPayOrderBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        setContentView(rootView)

        bindClickListeners()

        // Registered here and unregistered in onDestroy.
        EventBusHelper.getInstance(this).register(this)
        binding.tvFee.typeface =
            Typeface.createFromAsset(assets, "fonts/BebasNeue.ttf")
        from = intent.getStringExtra("from")

        if (!TextUtils.isEmpty(intent.getStringExtra("isParkPay"))) {
            isParkPay = intent.getStringExtra("isParkPay")!!
        }
        // Required extra. It is later replaced by the fee result's orgId.
        orgId = intent.getStringExtra("orgId")!!

        // 来源必须存在
        from!!
        presenter.attachView(this)

        var mapInfo = SharedPreferencesUtil.getUserInfo(this)

        val pettyPayAmount = mapInfo["pettyPayAmount"]
        val pettyPayState = mapInfo["pettyPayState"]

        binding.tvTitle2.text = "支付"

        parkCode = intent.getStringExtra("parkCode")
        carNum = intent.getStringExtra("carNum")!!
        val parkName = intent.getStringExtra("parkName")!!
        val inTime = intent.getStringExtra("inTime")!!
        stay = intent.getStringExtra("stay")!!
        orderId = intent.getStringExtra("orderId")!!
        // Starts with no coupon card, so the first fee query has an empty cardNo.
        cardNo = ""
        paySrcType = intent.getStringExtra("paySrcType")


        binding.tvCarNum.text = carNum

        binding.tvStay.text = stay

        // Needs a login. It reads carFeeData and billData with !!, so tapping before the first fee
        // result throws. It clears disValue and expects the chosen coupon back under request code
        // 291.
        binding.llCoupon.setOnClickListener {
            if (isLoggedIn()) {
                disValue = ""
                val intent = Intent(this, CouponPersonActivity::class.java)
                intent.putExtra("plNo", parkCode)
                intent.putExtra("parkdura", "" + carFeeData!!.staytime)
                intent.putExtra("parkingFee", billData!!.orderTotalFee)
                intent.putExtra("carNumber", carFeeData!!.carNumber)
                intent.putExtra("carType", carFeeData!!.carType)
                intent.putExtra("payType", payType)
                startActivityForResult(intent, 291)
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
        }

        // For "103", recordList is seeded from the unPayFee extra before the first fee result and
        // tvContent is hidden.
        if ("103".equals(paySrcType!!, ignoreCase = true)) {
            payAmount = intent.getStringExtra("unPayFee")
            val recordInfo = RecordInfo()
            recordInfo.orderId = orderId
            recordInfo.orderNotPayFee = payAmount
            recordInfo.parkId = parkCode
            recordList = ArrayList()
            recordList.add(recordInfo)
            orderIdList.add(orderId!!)
            binding.tvContent.setVisibility(View.INVISIBLE)
        } else {
            binding.tvContent.setVisibility(View.VISIBLE)
        }
        presenter.queryFee(
            parkCode,
            carNum,
            orderId,
            cardNo,
            couponType,
            disValue,
            payType
        )

        // Only paySrcType "101" shows the auto-close countdown.
        if ("101".equals(paySrcType!!, ignoreCase = true)) {
            startCountdown()
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Hides the fourth payment row, so its payType is not selectable from the screen.
        binding.rlYlPay.setVisibility(View.GONE)

        // Registers this activity, which implements OnPasswordCompleteListener, so finishing input
        // hides the keyboard.
        binding.pvPwd2.setComparePassword(this)

    }

    /**
     * Detaches the presenter and unregisters EventBus before the base teardown.
     */
    override fun onDestroy() {
        presenter.detachView()
        // 注销事件监听
        EventBusHelper.getInstance(this).unregister()
        super.onDestroy()
    }

    /**
     * Resets the coupon label when logged out, or when no fee result has arrived yet.
     */
    override fun onResume() {
        super.onResume()

        if (isLoggedIn()) {
            if (carFeeData == null) {
                binding.tvDiscout.text = "未使用优惠券";
            }
        } else {
            binding.tvDiscout.text = "未使用优惠券";
        }
    }

    /**
     * Any OK result first resets the coupon label. Request 291 brings a coupon choice and 292
     * means the success page closed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            binding.tvDiscout.text = "未使用优惠券";
            // 选择优惠券
            if (requestCode == 291) {
                // Each extra falls back to "" when data is null or a !! fails. cardNo has no !!,
                // so a missing extra leaves it null.
                cardNo = try {
                    data!!.getStringExtra("cardNo")
                } catch (e: Exception) {
                    ""
                }
                cardId = try {
                    data!!.getStringExtra("cardId")!!
                } catch (e: Exception) {
                    ""
                }
                couponType = try {
                    data!!.getStringExtra("couponType")!!
                } catch (e: Exception) {
                    ""
                }
                disValue = try {
                    data!!.getStringExtra("disValue")!!
                } catch (e: Exception) {
                    ""
                }
                // Coupon types "2"–"4" show the coupon name. Type "1" shows the name when
                // discountType is "3", otherwise "-" plus the money extra through changeF2Y plus
                // "元". Any other type shows the unused label.
                if ("4".equals(couponType, ignoreCase = true)) {
                    binding.tvDiscout.text = data!!.getStringExtra("name")
                } else if ("3".equals(couponType, ignoreCase = true)) {
                    binding.tvDiscout.text = data!!.getStringExtra("name")
                } else if ("2".equals(couponType, ignoreCase = true)) {
                    binding.tvDiscout.text = data!!.getStringExtra("name")
                } else if ("1".equals(couponType, ignoreCase = true)) {
                    if ("3" == discountType) {
                        binding.tvDiscout.text = data!!.getStringExtra("name")
                    } else {
                        binding.tvDiscout.text = "-" + PriceUtils.changeF2Y(data!!.getStringExtra("money")) + "元"
                    }
                } else {
                    binding.tvDiscout.text = "未使用优惠券"
                }
                // Queries the fee again with the chosen coupon so the amounts and discount text
                // update.
                presenter.queryFee(
                    parkCode,
                    carNum,
                    orderId,
                    cardNo,
                    couponType,
                    disValue,
                    payType
                )

            }

            // 从支付成功页返回
            if (requestCode == 292) {
                // Passes OK to this screen's caller and then leaves.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        }
    }

    /**
     * An empty bill is treated as already paid: toast success and close.
     */
    override fun showBillEmpty() {
        showToast("支付成功")
        finish()
    }




    // 自动返回页面的定时器设置
    private fun startCountdown() {
        // Shows the timer row and posts the first tick immediately, not after a second.
        binding.llTime.visibility = View.VISIBLE
        handler.post(countdownTask)
    }

    /**
     * Each tick decrements, shows the value, and reschedules itself one second later while the
     * value is above 0. Starting from 180, the first tick shows 179, and the tick that reaches 0
     * closes the page about 179 seconds later. Exceptions are printed, and a thrown tick is not
     * rescheduled.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            try {
                countdownSeconds--
                val formattedTime = TimeFormatter.formatCountdown(countdownSeconds)
                binding.tvTime.text = formattedTime

                if (countdownSeconds > 0) {
                    handler.postDelayed(this, 1000) // Schedule the next update
                } else {
                    finish()

                }
            } catch (e: Exception) {
                e.printStackTrace() // Log the exception
            }
        }
    }

    /**
     * carNumberColor "1"–"4" selects a yellow, white, black or green plate background with a
     * matching text colour. Any other value, including null, gets a blue background with white
     * text.
     */
    private fun updateCarPlate(entity: BillQueryResponse.DataEntity) {
        if ("4".equals(entity.carNumberColor, ignoreCase = true)) {
            binding.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_green)
            binding.tvCarNum.setTextColor(Color.BLACK)
        } else if ("3".equals(entity.carNumberColor, ignoreCase = true)) {
            binding.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_black)
            binding.tvCarNum.setTextColor(Color.WHITE)
        } else if ("2".equals(entity.carNumberColor, ignoreCase = true)) {
            binding.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_white)
            binding.tvCarNum.setTextColor(Color.BLACK)
        } else if ("1".equals(entity.carNumberColor, ignoreCase = true)) {
            binding.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_yellow)
            binding.tvCarNum.setTextColor(Color.BLACK)
        } else {
            binding.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_blue)
            binding.tvCarNum.setTextColor(Color.WHITE)
        }
    }

    /**
     * Main presenter callback. It stores both fee objects, switches between the arrears and pay
     * buttons, and fills the times, the merchant ticket row and the amounts. It also rebuilds the
     * "103" record list.
     */
    override fun showFeeDetail(
        dataBean: CarFee.QYERYPARKCARFEERESPONSEBean.DataBean,
        dataEntity: BillQueryResponse.DataEntity
    ) {

        updateCarPlate(dataEntity)
        binding.tvParkName.setText(dataEntity.parkName)
        cardId = dataEntity.custCardId
        if (dataEntity.isShowButton == 1) {
            binding.btnArrears.setVisibility(View.VISIBLE)
            binding.btnPay.setVisibility(View.GONE)
        } else {
            binding.btnArrears.setVisibility(View.GONE)
            binding.btnPay.setVisibility(View.VISIBLE)
        }

        // tvInTime and tvOutTime come from the bill entity.
        binding.tvInTime.setText(dataEntity.inparktime)
        binding.tvOutTime.setText(dataEntity.outtime)
        // The merchant row is shown only when businessUsedType is 1. Otherwise it is hidden and
        // its text cleared.
        if (dataEntity.businessUsedType == 1) {
            binding.llTicketShop.setVisibility(View.VISIBLE)
            binding.tvFeeShop.setText(PriceUtils.changeF2Y(dataEntity.businessFee))
        } else {
            binding.tvFeeShop.setText("")
            binding.llTicketShop.setVisibility(View.GONE)
        }
        orgId = dataBean.orgId

        carFeeData = dataBean
        this.billData = dataEntity
        // paySrcType 为 103 时记录订单信息
        if ("103".equals(paySrcType!!, ignoreCase = true)) {
            payAmount = dataEntity.orderFee
            val recordInfo = RecordInfo()
            recordInfo.orderId = orderId
            recordInfo.orderNotPayFee = payAmount
            recordInfo.parkId = parkCode
            recordList = ArrayList()
            orderIdList = ArrayList()
            recordList.add(recordInfo)
            orderIdList.add(orderId!!)
        }

        // A value of "0" disables coupons: both amount labels show orderFee through changeF2Y,
        // which the pay button then reads from tvFeeFount. Otherwise tvFee shows the fee result's
        // orderFee and tvFeeFount the bill's orderTotalFee.
        if ("0".equals(dataBean.billQueryArrearageIsDiscount, ignoreCase = true)) {
            discountDisabled = true
            payAmount = dataEntity.orderFee
            totalFee = PriceUtils.changeF2Y(payAmount)
            binding.tvFeeFount.setText(totalFee)
            binding.tvFee.setText(totalFee)
            binding.llCoupon.isEnabled = false
            binding.tvDiscout.text = "不可使用优惠券"
        } else {
            discountDisabled = false

            binding.llCoupon.isEnabled = true
            totalFee = PriceUtils.changeF2Y(dataBean.orderFee)
            binding.tvFee.setText(totalFee)
            binding.tvStay.setText(DurationFormatter.formatDuration(dataBean.staytime.toString()))
            binding.tvFeeFount.setText(PriceUtils.changeF2Y(dataEntity.orderTotalFee))
            binding.tvContent.setText(dataEntity.appOrderTimeout)
            // discountType "1" shows the server's discount description in red. Otherwise the
            // unused label shows in grey.
            if ("1".equals(dataBean.discountType, ignoreCase = true)) {
                binding.tvDiscout.text = dataBean.discountDesc
                binding.tvDiscout.setTextColor(Color.rgb(212, 0, 27))
            } else {
                binding.tvDiscout.text = "未使用优惠券"
                binding.tvDiscout.setTextColor(Color.rgb(116, 116, 116))
            }
        }

    }

    /**
     * Copies the order fields into WeChatPrepay and builds WeChatPayHelper. It also saves the
     * order type, the discount flag and orderId in SharedPreferences, then closes the activity.
     */
    private fun startWeChatPay(data: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {

        // An empty, "0" or "0.00" total becomes "0.01". A value such as "12.50" stays unchanged.
        if (TextUtils.isEmpty(totalFee) || "0" == totalFee || "0.00" == totalFee) {
            totalFee = "0.01"
        }

        val prepay = WeChatPrepay()
        prepay.appId = data.appid
        prepay.nonceStr = data.noncestr
        prepay.prepayId = data.prepayid
        prepay.sign = data.sign
        prepay.partnerId = data.partnerid
        prepay.packageStr = data.packageX
        prepay.timeStamp = data.timestamp
        val weChatPayUtils = WeChatPayHelper(this, prepay)
        SharedPreferencesUtil.saveWxPayType(this, TYPE_ORDER)
        SharedPreferencesUtil.saveWxPayDiscount(
            this,
            discountDisabled
        )
        SharedPreferencesUtil.saveWxPayOrderId(this, orderId)
        finish()
    }
}
