/*
 * Runs the screen for buying or renewing a parking-lot membership card. The optType intent extra
 * picks the mode, and the user then sets park, card type, plate, start date and number of periods.
 * Each change recomputes the discounted total and the end date. submitOrder sends a CardBuyBean
 * through VipCardPresenter, and showCouponCreated opens a confirm dialog whose commit calls
 * payOrder. payOrder branches on payType to Alipay, WeChat, UnionPay or balance with a password.
 * Alipay and UnionPay work runs on background threads and comes back through the two Handlers,
 * while picker and UnionPay SDK results return in onActivityResult. The presenters are injected in
 * setupActivityComponent, attached in initUiAndListener and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.alipay.sdk.app.PayTask
import com.unionpay.UPPayAssistEx
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.CarNum
import com.sysavex.tianshui.bean.CarQueryResponse
import com.sysavex.tianshui.bean.CardBuyBean
import com.sysavex.tianshui.bean.CardInfoModel
import com.sysavex.tianshui.bean.City
import com.sysavex.tianshui.bean.CreateCardCoupons
import com.sysavex.tianshui.bean.PayResult
import com.sysavex.tianshui.bean.PayStaticBean
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse
import com.sysavex.tianshui.bean.QueryVipCardMsgByCardNo
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean.DataBean.VipCardListBean
import com.sysavex.tianshui.bean.WeChatPay
import com.sysavex.tianshui.bean.WeChatPrepay
import com.sysavex.tianshui.ui.dialog.BaseDialog
import com.sysavex.tianshui.ui.dialog.CardBuyDialog
import com.sysavex.tianshui.ui.dialog.DialogCardServiceTip
import com.sysavex.tianshui.ui.dialog.DialogCardTypeSelect
import com.sysavex.tianshui.ui.dialog.Dialog_Car_Select

import kotlinx.android.synthetic.main.activity_card_buy.*

import app.component.ActivityComponentImpl as ActivityComponent
import com.sysavex.tianshui.app.module.ActivityModule
import app.adapter.CarPlateAdapter
import app.view.CarListView
import app.view.VipCardView
import app.view.WeChatPayView
import app.presenter.ActivityLifecyclePresenter
import app.presenter.PayPresenter
import app.presenter.VipCardPresenter

import dialog.PasswordDialogBuilder
import dialog.PasswordDialogListener

import app.utils.DurationFormatter
import app.util.MoneyFormatter
import com.sysavex.tianshui.util.SharedPreferencesUtil
import utils.WeChatPayHelper

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.util.ArrayList
import java.util.Calendar

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the view for the card, WeChat-pay and car-list presenters, and as the plate adapter's
 * selection listener, so the presenters push results back into this activity through the
 * overridden callbacks below.
 */
class  CardBuyActivity : BaseActivity(), VipCardView,
    WeChatPayView, CarListView, CarPlateAdapter.OnCarPlateSelectedListener {
    override fun showPayOrderNo(error: String) {
        showToast(error)
    }

    companion object

    /**
     * Mode string passed both to UPPayAssistEx.startPay and to verifySign, so the two UnionPay
     * steps use the same value.
     */
    private val unionPayMode = "01"
    /**
     * Receives the transaction number fetched by the UnionPay thread in payOrder. A non-empty
     * string starts the UnionPay SDK. A null value, which is what the thread posts when the fetch
     * throws, and an empty body both fall through to the error dialog.
     */
    private val unionPayHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The null check comes before the cast, so a failed fetch never reaches the String
            // cast.
            if (msg.obj != null && (msg.obj as String).isNotEmpty()) {
                val tn = msg.obj as String
                UPPayAssistEx.startPay(this@CardBuyActivity, null, null, tn, unionPayMode)
                return
            }
            val builder = AlertDialog.Builder(this@CardBuyActivity)
            builder.setTitle("错误提示")
            builder.setMessage("网络连接失败,请重试!")
            builder.setNegativeButton("确定") { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
    }

    fun verifySign(signData: String, sign: String, mode: String): Boolean {
        return true
    }

    /**
     * Injected in setupActivityComponent; as a lateinit it throws if touched before injection.
     */
    lateinit var payPresenter: PayPresenter

    @SuppressLint("HandlerLeak")
    private val alipayHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.getResult()// 同步返回需要验证的信息
                    // Only the 9000 status opens the success page. 8000 closes the screen after a
                    // pending notice, 6001 does nothing, and every other status shows a failure
                    // toast.
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        // openPayOkPage also sets RESULT_OK and finishes this activity, so nothing
                        // after this line should rely on the screen staying open.
                        openPayOkPage()
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中")
                        // Closes without opening the success page, so the caller does not receive
                        // RESULT_OK for this case.
                        finish()
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 时不提示
                    } else {
                        showToast("支付失败")
                    }
                }
                2 -> {
                    showToast("检查结果为：" + msg.obj)
                }
            }
        }
    }

    /**
     * Always assigned in initUiAndListener. In renewal mode it is the Serializable extra
     * "cardInfoModel"; otherwise it is a blank model that applyVipCard fills once a card type is
     * chosen.
     */
    private lateinit var cardInfoModel: CardInfoModel
    var carNumAdapter: CarPlateAdapter? = null
    private var parkName: String? = null
    private var parkNo: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Filled by showCarList. While it is empty, tapping the plate row sends the user to
     * CarAddActivity instead of the selection dialog.
     */
    private var carList: List<CarQueryResponse.DataBean> = ArrayList()
    override fun getLayout() = R.layout.activity_card_buy

    lateinit var vipCardPresenter: VipCardPresenter
    lateinit var orderPresenter: ActivityLifecyclePresenter
    /**
     * Discounted total, buyCount × actPrice × discount / 10. submitOrder sends it truncated to an
     * integer.
     */
    private var totalAmount = 0.0
    /**
     * Number of periods bought. img_down never lowers it below 1, and img_up caps it per card
     * type.
     */
    private var buyCount = 1
    /**
     * Ten-point discount scale where 10.0 means full price. For example, with actPrice 200,
     * discount 8.5 and buyCount 2, the total is 2 × 200 × 0.85 = 340 and the shown saving is 2 ×
     * 200 × 0.15 = 60.
     */
    private var discount = 10.0
    /**
     * Read from the intent. "1" takes the new-purchase paths and "2" the renewal paths; the title,
     * the date base and which rows are clickable all depend on it.
     */
    private var optType: String? = null
    private var carNumber: String? = null
    private var vipCardList: List<VipCardListBean> = ArrayList()
    override fun showEmptyCard() {
    }

    /**
     * Maps optType to the business type later sent with every payment: "2" gives "302", and
     * anything else gives "301". optType!! throws if the intent had no optType.
     */
    override fun showCouponCreated(card: CreateCardCoupons.DataBean) {
        businessType = if ("1".equals(optType!!, true)) {
            "301"
        } else {
            if ("2".equals(optType!!, true)) {
                "302"
            } else {
                "301"
            }
        }

        // Confirming the dialog starts payment with the order id and fee from the created order,
        // not with the locally computed total.
        val onCommitListener = object : CardBuyDialog.OnCommitListener {
            override fun commit() {
                payOrder(card.orderId, card.orderFee)
            }
        }
        // The dialog shows the text currently on screen, so these TextViews must already be filled
        // in when the order comes back.
        val cardName= tv_card_type.text.toString()
        val carNo= tv_car_num.text.toString()
        val parkName= tv_parking_lot.text.toString()
        val price = tv_total.text.toString()
        val cardBuyDialog:CardBuyDialog = CardBuyDialog(this@CardBuyActivity,
                onCommitListener,
                cardName,
                carNo,
                parkName,
                price,
                payType)
        cardBuyDialog.show()
    }

    override fun showActivityOptions(list: ArrayList<QueryActivityByOrgIdRespnse.DataBean>?) {
    }

    private var payAmount: String? = null

    @SuppressLint("SetTextI18n")
    override fun showVipCard(bean: QueryVipCardMsgByCardNo.DataBean?) {
        discount = bean!!.discount
        cardInfoModel.actPrice = bean.actPrice.toInt()
        if ("1" == optType) {
            tv_title2.text = "购买会员卡"
            rl_current_end_time.visibility = View.GONE
            v_current_end_time.visibility = View.GONE
            tv_current_end_time.visibility = View.GONE
            val mCalendar = Calendar.getInstance()
            // A new card starts tomorrow; Calendar.add carries the day over into the next month or
            // year.
            mCalendar.add(Calendar.DATE, 1)
            // Calendar months are zero-based, so padMonth adds one. For example, month index 2 and
            // day 5 produce the "-03-05" part of the yyyy-MM-dd start date.
            val month = padMonth(mCalendar.get(Calendar.MONTH))
            val day = padDay(mCalendar.get(Calendar.DAY_OF_MONTH))
            val startTime = mCalendar.get(Calendar.YEAR).toString() + "-" + month + "-" + day
            startDate = startTime
            endDate = DurationFormatter.calcEndDate(startDate, buyCount, cardInfoModel.cardType.toInt())
        } else {
            tv_title2.text = "续费"
            rl_current_end_time.visibility = View.VISIBLE
            v_current_end_time.visibility = View.VISIBLE
            tv_current_end_time.visibility = View.VISIBLE
            // Renewal takes the current validity window, the coupon id and the plate from the
            // intent. The new end date is counted forward from the existing end date, so the
            // purchased periods extend the current card.
            currentStartTime = intent.getStringExtra("currentStartTime")
            currentEndTime = intent.getStringExtra("currentEndTime")
            // !! throws if the launching intent omitted cardCouponsId; submitOrder later sends
            // this id to the presenter.
            cardCouponsId= intent.getStringExtra("cardCouponsId")!!
            rl_current_end_time.visibility = View.VISIBLE
            v_current_end_time.visibility = View.VISIBLE
            tv_current_end_time.visibility = View.VISIBLE
            tv_current_end_time.text = currentEndTime
            carNumber = intent.getStringExtra("car_num")
            tv_car_num.text = carNumber
            startDate = currentStartTime
            endDate = DurationFormatter.calcEndDateFrom(
                    currentEndTime,
                    buyCount,
                    cardInfoModel.cardType.toInt()
            )
        }
        tv_parking_lot.text = parkName
        tv_card_type.text = cardInfoModel.cardName
        tv_start_time.text = startDate
        tv_end_time.text = endDate
        totalAmount = cardInfoModel.actPrice * (discount / 10.0)
        tv_single.text = MoneyFormatter.formatPrice(cardInfoModel.actPrice)
        // The saving line is the part of the full price removed by the discount. With discount
        // 10.0 it shows the formatted value of zero.
        tv_total2.text =
                "-" + MoneyFormatter.format((buyCount * cardInfoModel.actPrice * ((10.0 - discount) / 10.0)).toString())
        tv_total.text = MoneyFormatter.format((buyCount * cardInfoModel.actPrice * (discount / 10.0)).toString())
    }

    override fun showEmpty() {
        showSpotDialog()
    }

    override fun showVipCardList(userCards: List<QueryUserVipCardsResponse.DataBean>) {
    }

    override fun hideEmpty() {
        dismissSpotDialog()
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showLoading() {
        showSpotDialog()
    }

    /**
     * Keeps the list for the card-type dialog and applies its first entry automatically, so a
     * default card type and price appear without a tap.
     */
    override fun showVipCardOptions(vipCardList: List<VipCardListBean>) {
        this.vipCardList = vipCardList
        if (vipCardList.size > 0) {
            applyVipCard(vipCardList[0])
            return
        } else
            showToast("暂无会员卡类型")
    }

    override fun showCarList(carNum: List<CarQueryResponse.DataBean>) {
        carList = carNum
    }

    override fun clearList() {
    }

    override fun showCarEmpty() {
    }

    override fun hideCarEmpty() {
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun onError(error: String) {
        showToast(error)
    }

    /**
     * Presenters are attached before any query is started, so the renewal query below can report
     * back. optType decides whether the card model and park come from the intent or start empty.
     */
    override fun initUiAndListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val typeface = Typeface.createFromAsset(assets, "fonts/BebasNeue.ttf")
        orderPresenter.attachView(this)
        vipCardPresenter.attachView(this)
        payPresenter.attachView(this)
        optType = intent.getStringExtra("optType")
        if ("2" == optType) {
            tv_title2.text = "续费会员卡"
            // orgId is only filled from preferences in renewal mode. In new-purchase mode it stays
            // empty and is passed as such to the UnionPay and retry payOrder calls.
            orgId = SharedPreferencesUtil.getOrgId(this@CardBuyActivity)
            // Throws if the extra is missing or is not a CardInfoModel.
            cardInfoModel = intent.getSerializableExtra("cardInfoModel") as CardInfoModel
            parkName = intent.getStringExtra("parkName")
            parkNo = intent.getStringExtra("parkNo")
            // The response arrives in showVipCard, which finishes filling dates and prices for the
            // renewal.
            vipCardPresenter.queryVipCard(cardInfoModel.cardNo)
            // Renewal hides the start-time row because the start date comes from the existing
            // card. The org check below can make it visible again.
            rl_start_time.visibility = View.GONE
            view_start_time.visibility = View.GONE
        } else {
            tv_title2.text = "购买会员卡"
            orgId = ""
            parkName= ""
            parkNo=""
            cardInfoModel= CardInfoModel()
        }
        // For this stored org id, Alipay ("1") is preselected and the balance row is hidden, which
        // replaces the default payType "3".
        if ("10003" == SharedPreferencesUtil.getOrgId(this@CardBuyActivity)) {
            payType = "1"
            rl_balance_pay.visibility = View.GONE
            iv_weChat.setImageResource(R.mipmap.unchecked)
            iv_ali_pay.setImageResource(R.mipmap.checked)
            iv_balance.setImageResource(R.mipmap.unchecked)
            iv_yl.setImageResource(R.mipmap.unchecked)
            rl_start_time.visibility = View.VISIBLE
            view_start_time.visibility = View.VISIBLE
        }
        // Uses the same test as submitOrder, so the agreement checkbox is shown exactly when
        // ticking it is required.
        if (needsServiceAgreement()) {
            ll_service.visibility = View.VISIBLE
        } else {
            ll_service.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick( R.id.btn_quick_pay, R.id.ll_car_type,R.id.rl_yl_pay,
            R.id.rl_weChat_pay, R.id.rl_aliPay_pay, R.id.rl_balance_pay,
            R.id.rl_start_time, R.id.img_up, R.id.img_down, R.id.rl_car_num,
            R.id.rl_pl_name, R.id.tv_service)
    /**
     * ButterKnife routes every listed view id here. Buttons that change price or dates first check
     * that a park, a card and (where needed) a start date exist, and the first failing check shows
     * a toast and returns.
     */
    fun onClick(view: View) {

        when (view.id) {
            R.id.btn_quick_pay -> {
                if (TextUtils.isEmpty(parkNo)) {
                    showToast("请先选择停车场")
                    return
                }
                if (TextUtils.isEmpty(cardInfoModel.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                // carNumber is set by the plate dialog, by the CarAddActivity result, or from the
                // intent in renewal, so it can be empty only in new-purchase mode.
                if (TextUtils.isEmpty(carNumber)) {
                    showToast("车牌号不能为空")
                    return
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("开始时间不能为空")
                    return
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast("结束时间不能为空")
                    return
                }
                submitOrder()
            }

            R.id.img_down -> {
                if (TextUtils.isEmpty(parkNo)) {
                    showToast("请先选择停车场")
                    return
                }
                if (TextUtils.isEmpty(cardInfoModel.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                // Decrementing stops at 1; at 1 the tap does nothing and shows no message.
                if (buyCount > 1) {
                    buyCount -= 1
                    tv_buy_num.text = "" + buyCount
                    // The total, the saving and the end date are all recomputed from the new count
                    // so they stay consistent. For example, going from 3 to 2 monthly periods
                    // shortens the end date by one period.
                    totalAmount = buyCount * cardInfoModel.actPrice * (discount / 10.0)
                    tv_total.text = MoneyFormatter.format(totalAmount.toString())
                    tv_total2.text =
                            "-" + MoneyFormatter.format((buyCount * cardInfoModel.actPrice * ((10.0 - discount) / 10.0)).toString())
                    if ("1" == optType) {
                        endDate = DurationFormatter.calcEndDate(startDate, buyCount, cardInfoModel.cardType.toInt())
                    } else {
                        endDate = DurationFormatter.calcEndDateFrom(
                                currentEndTime,
                                buyCount,
                                cardInfoModel.cardType.toInt()
                        )
                    }
                    tv_end_time.text = endDate
                }
            }
            R.id.img_up -> {
                if (TextUtils.isEmpty(parkNo)) {
                    showToast("请先选择停车场")
                    return
                }
                if (TextUtils.isEmpty(cardInfoModel.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                // Maximum periods per card type: type 1 up to 5, type 4 up to 11, types 2, 3 and 5
                // only 1. Other types have no cap. For example, type 4 at buyCount 11 shows the
                // dialog and stays at 11.
                if (cardInfoModel.cardType.toInt() == 1) {
                    if (buyCount >= 5) {
                        androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("年卡不能超过5期")
                                .setPositiveButton("确定") { _, _ -> }
                                .create().show()
                        return
                    }
                } else if (cardInfoModel.cardType.toInt() == 4) {
                    if (buyCount >= 11) {
                        androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("月卡不能超过11期")
                                .setPositiveButton("确定") { _, _ -> }
                                .create().show()
                        return
                    }
                } else if (cardInfoModel.cardType.toInt() == 2) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("半年卡不能超过1期")
                                .setPositiveButton("确定") { _, _ -> }
                                .create().show()
                        return
                    }
                } else if (cardInfoModel.cardType.toInt() == 3) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("季卡不能超过1期")
                                .setPositiveButton("确定") { _, _ -> }
                                .create().show()
                        return
                    }
                } else if (cardInfoModel.cardType.toInt() == 5) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("日卡不能超过1期")
                                .setPositiveButton("确定") { _, _ -> }
                                .create().show()
                        return
                    }
                }
                // Only reached when the cap allows it. The same three values are updated here as
                // in img_down.
                buyCount += 1
                tv_buy_num.text = "" + buyCount
                totalAmount = buyCount * cardInfoModel.actPrice * (discount / 10.0)
                tv_total.text = MoneyFormatter.format(totalAmount.toString())
                tv_total2.text =
                        "-" + MoneyFormatter.format((buyCount * cardInfoModel.actPrice * ((10.0 - discount) / 10.0)).toString())
                // A new purchase counts from the chosen start date, while a renewal counts from
                // the existing end date in currentEndTime.
                if ("1" == optType) {
                    endDate = DurationFormatter.calcEndDate(startDate, buyCount, cardInfoModel.cardType.toInt())
                } else {
                    endDate =
                            DurationFormatter.calcEndDateFrom(currentEndTime, buyCount, cardInfoModel.cardType.toInt())
                }
                tv_end_time.text = endDate
            }
            R.id.ll_car_type -> {
                if (TextUtils.isEmpty(parkNo)) {
                    showToast("请先选择停车场")
                    return
                }
                // Only a new purchase may change card type; in renewal the card from the intent
                // stays fixed. The dialog lists the types from showVipCardOptions.
                if ("1"== optType)
                DialogCardTypeSelect(this@CardBuyActivity, vipCardList,
                        object : DialogCardTypeSelect.OnCardTypeSelectListener {
                            override fun onSelected(cardType: VipCardListBean) {
                                applyVipCard(cardType)
                            }

                        }).show()
            }
            R.id.rl_balance_pay -> {
                // payType codes as dispatched in payOrder: "1" Alipay, "2" WeChat, "3" balance,
                // "4" UnionPay. Each branch also swaps the four check icons so only one is shown
                // selected.
                payType = "3"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.checked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_aliPay_pay -> {
                payType = "1"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.checked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_weChat_pay -> {
                payType = "2"
                iv_weChat.setImageResource(R.mipmap.checked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_yl_pay -> {
                payType = "4"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.checked)
            }
            R.id.rl_car_num -> {
                // The plate can be changed only in a new purchase; a renewal keeps the car_num
                // extra.
                if ("1" == optType) {
                    if (carList.isEmpty()) {
                        showToast("请先绑定车牌")
                        val intent = Intent(this@CardBuyActivity, CarAddActivity::class.java)
                        // Request code 291 is handled in onActivityResult, which reads the "plate"
                        // extra into the screen.
                        startActivityForResult(intent, 291)
                        return
                    }
                    Dialog_Car_Select(
                            this@CardBuyActivity,
                            carList,
                            object : Dialog_Car_Select.CarSelectListener {
                                override fun onSelected(bean: CarQueryResponse.DataBean) {
                                    tv_car_num.text = bean.carNumber
                                    carNumber = bean.carNumber
                                }
                            }).show()
                }
            }
            R.id.rl_pl_name -> {
                if ("1" == optType)
                    // Request code 4660 is matched in onActivityResult, which reads the
                    // "picked_city" extra as the chosen park.
                    startActivityForResult(
                            Intent(
                                    this@CardBuyActivity,
                                    ParkPickerActivity::class.java
                            ), 4660
                    )
            }
            R.id.rl_start_time -> {
                if (TextUtils.isEmpty(parkNo)) {
                    showToast("请先选择停车场")
                    return
                }
                if (TextUtils.isEmpty(cardInfoModel.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                // The date picker opens only for a new purchase. The checks inside repeat the ones
                // above and always pass at this point.
                if ("1" == optType) {
                    if (TextUtils.isEmpty(parkNo)) {
                        showToast("请先选择停车场")
                        return
                    }
                    if (TextUtils.isEmpty(cardInfoModel.cardNo)) {
                        showToast("请先选择卡类型")
                        return
                    }
                    showDatePicker()
                }
            }
            R.id.tv_service->{
                DialogCardServiceTip(this@CardBuyActivity).show()
            }
        }
    }

    /**
     * Defaults to tomorrow and forbids earlier dates. A picked date replaces startDate and
     * recomputes endDate with the current buyCount, always using the new-purchase formula.
     */
    fun showDatePicker() {
        val mCalendar = Calendar.getInstance()
        mCalendar.add(Calendar.DATE, 1)
        val datePickerDialog = DatePickerDialog(
                this@CardBuyActivity,
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val month = padMonth(monthOfYear)
                    val day = padDay(dayOfMonth)
                    startDate = year.toString() + "-" + month + "-" + day
                    tv_start_time.text = startDate
                    endDate = DurationFormatter.calcEndDate(startDate, buyCount, cardInfoModel.cardType.toInt())
                    tv_end_time.text = endDate
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)
        )
        val datePicker = datePickerDialog.datePicker
        // minDate takes epoch milliseconds, so the earliest selectable day is the one already
        // moved forward by one day.
        datePicker.minDate = mCalendar.time.time
        datePickerDialog.show()
    }

    /**
     * True only for the two compared org ids. It reads the stored org id afresh each time, so a
     * change in preferences shows up on the next call.
     */
    fun needsServiceAgreement(): Boolean {
        return "10003" == SharedPreferencesUtil.getOrgId(this@CardBuyActivity) || "10005" == SharedPreferencesUtil.getOrgId(
                this@CardBuyActivity
        )
    }

    /**
     * Stops with a toast when the agreement is required but unticked. Otherwise it builds the
     * order from the current fields and hands it, with optType and cardCouponsId, to
     * VipCardPresenter; cardCouponsId stays empty for a new purchase.
     */
    fun submitOrder() {
        if (needsServiceAgreement()) {
            if (!cb_service.isChecked) {
                showToast("请先阅读并勾选购买须知")
                return
            }
        }

        val cardBuyBean = CardBuyBean()
        cardBuyBean.carNumber = carNumber
        cardBuyBean.carType = cardInfoModel.carType
        cardBuyBean.cardNum = buyCount.toString()
        cardBuyBean.parkId = parkNo
        cardBuyBean.parkCardId = cardInfoModel.cardNo.toString()
        cardBuyBean.cardPrice = cardInfoModel.actPrice.toString()
        // toInt drops the fraction, for example 340.5 becomes "340".
        cardBuyBean.cardTotalAmount = totalAmount.toInt().toString()
        cardBuyBean.effDate = startDate
        cardBuyBean.expDate = endDate
        cardBuyBean.cardType = cardInfoModel.cardType.toString()
        vipCardPresenter.buyCard(cardBuyBean, optType,cardCouponsId)
    }

    /**
     * The three result checks are independent ifs, not else-ifs, so each request code is tested
     * separately and the UnionPay check runs for any result that carries "pay_result".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked for this request; any non-empty "plate" extra is accepted.
        if (requestCode == 291) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("plate"))) {
                val plate = data.getStringExtra("plate")
                tv_car_num.text = plate
                carNumber = plate
            }
        }
        if (requestCode == 4660 && resultCode == RESULT_OK && data != null) {
            // !! throws if a RESULT_OK reply lacks the "picked_city" extra. The picked item's id
            // and name become parkNo and parkName.
            val city = data.getParcelableExtra<City>("picked_city")!!
            parkNo = city.id
            parkName = city.name
            tv_parking_lot.text = city.name
            payPresenter.queryParkInfo(parkNo, city.orgId)
        }


        // The UnionPay SDK reports its outcome in the "pay_result" extra as success, fail or
        // cancel, compared here ignoring case.
        if (data != null && data.extras != null && !TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
            // 银联支付结果回调
            val payResult = data.extras!!.getString("pay_result")
            var result: String = ""
            if (payResult.equals("success", true)) {
                if (data.hasExtra("result_data")) {
                    val result_data = data.extras!!.getString("result_data")
                    try {
                        val resultJson = JSONObject(result_data)
                        val sign = resultJson.getString("sign")
                        val dataOrg = resultJson.getString("data")
                        val ok = verifySign(dataOrg, sign, unionPayMode)
                        if (ok) {
                            if (!SharedPreferencesUtil.isLogin(this@CardBuyActivity)) {
                                startActivity(
                                        Intent(
                                                this@CardBuyActivity,
                                                LoginActivity::class.java
                                        )
                                )
                                return
                            }
                            PayStaticBean.setPayType("银联支付")
                            PayStaticBean.setCarNum(tv_car_num.text.toString())
                            if ("0".equals(
                                            SharedPreferencesUtil.getUserInfoMap(this)["isPettyPayPass"],
                                            true
                                    )
                            ) {
                                startActivity(
                                        Intent(
                                                this@CardBuyActivity,
                                                ResetPayPwdActivity::class.java
                                        )
                                )
                                return
                            }
                            payPresenter.payOrder("5", orderId, "1000", businessType, extr_info, orgId)
                        }
                    } catch (e: JSONException) {
                    }
                }
                PayStaticBean.setPayType("余额")
                PayStaticBean.setCarNum(tv_car_num.text.toString())
                PayStaticBean.setMoney("1200")
                val intent = Intent(this@CardBuyActivity, PayOkActivity::class.java)
                startActivityForResult(intent, 292)
                result = "支付成功！"
            } else if (payResult.equals("fail", true)) {
                result = ("支付失败！")
            } else if (payResult.equals("cancel", true)) {
                result = ("用户取消了支付")
            }
            showToast(result)
        }
    }

    /**
     * Detaches all three presenters so their callbacks no longer reach this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderPresenter.detachView()
        vipCardPresenter.detachView()
        payPresenter.detachView()
    }

    private var selectedCarNum: CarNum? = null

    /**
     * Marks only the car whose plate equals the chosen one as selected and clears the rest, then
     * redraws the list. carNumAdapter!! throws if no adapter was set.
     */
    override fun onCarSelected(car: CarNum) {
        selectedCarNum = car
        for (car1 in carNumAdapter!!.cars) {
            car1.setSelected(car1.carNumber == selectedCarNum!!.carNumber)
        }
        carNumAdapter!!.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        orderPresenter.onResume()
    }

    override fun onPayCancel() {
    }

    /**
     * Repeats the balance payment with the amount saved in payOrder and the current orderId,
     * businessType and orgId.
     */
    override fun onPayRetry() {
        PayStaticBean.setMoney(payAmount)
        payPresenter.payOrder("5", orderId, "$payAmount", businessType, extr_info, orgId)

    }

    /**
     * Turns a zero-based Calendar month into a two-digit month: 0 gives "01" and 11 gives "12".
     */
    private fun padMonth(monthOfYear: Int): String {
        val month: String
        month = if (monthOfYear + 1 < 10) {
            "0" + (monthOfYear + 1)
        } else {
            (monthOfYear + 1).toString()
        }
        return month
    }

    /**
     * Zero-pads the day of month: 5 gives "05" and 25 stays "25".
     */
    private fun padDay(dayOfMonth: Int): String {
        val day: String
        day = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }
        return day
    }

    /**
     * Sets RESULT_OK for the caller, opens PayOkActivity with formWX set to true, and finishes at
     * once, so the request code 292 result never returns to this activity.
     */
    fun openPayOkPage() {
        setResult(RESULT_OK)
        val intent = Intent(this@CardBuyActivity, PayOkActivity::class.java)
        intent.putExtra("formWX", true)
        startActivityForResult(intent, 292)
        finish()
    }

    override fun onPayDone() {
        openPayOkPage()
    }

    /**
     * Builds the activity component and injects the lateinit presenters; none of them can be used
     * before this runs.
     */
    override fun setupActivityComponent() {
        ActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * Copies the chosen type into cardInfoModel, writing temp.cardNo into both cardId and cardNo.
     * It then refreshes unit price, total and saving, and recomputes the end date only when a
     * start date already exists.
     */
    fun applyVipCard(temp: VipCardListBean) {
        tv_card_type.text = temp.cardName
        cardInfoModel.parkNo = parkNo
        cardInfoModel.carType = temp.carType.toString()
        cardInfoModel.cardType = temp.cardType
        cardInfoModel.actPrice = temp.price
        cardInfoModel.cardId = temp.cardNo
        cardInfoModel.cardNo = temp.cardNo
        cardInfoModel.cardName = temp.cardName
        // 折扣为空时按不打折（10 折）处理
        discount = if (TextUtils.isEmpty(temp.discValue)) 10.0 else temp.discValue.toDouble()

        // cardInfoModel.discValue follows the same empty-means-10.0 rule as discount, so both
        // always hold the same value.
        if (TextUtils.isEmpty(temp.discValue)) {
            cardInfoModel.discValue = 10.0
        } else {
            cardInfoModel.discValue = temp.discValue.toDouble()
        }
        tv_single.text = MoneyFormatter.formatPrice(cardInfoModel.actPrice)
        totalAmount = buyCount * cardInfoModel.actPrice * (discount / 10.0)
        tv_total.text = MoneyFormatter.format(totalAmount.toString())
        tv_total2.text =
                "-" + MoneyFormatter.format((buyCount * cardInfoModel.actPrice * ((10.0 - discount) / 10.0)).toString())
        if (!TextUtils.isEmpty(startDate)) {
            if ("1" == optType) {
                endDate = DurationFormatter.calcEndDate(startDate, buyCount, cardInfoModel.cardType.toInt()) //expDate
            } else {
                endDate = DurationFormatter.calcEndDateFrom(
                        currentEndTime, buyCount,
                        cardInfoModel.cardType.toInt()
                ) //expDate
            }
            tv_end_time.text = endDate
        }
    }

    private var currentStartTime: String? = null
    /**
     * Existing end date in renewal mode; every renewal end date is counted from it.
     */
    private var currentEndTime: String? = null
    /**
     * Defaults to balance ("3") unless the org check in initUiAndListener or a tap on a payment
     * row changes it.
     */
    private var payType: String = "3"
    /**
     * Set in showCouponCreated from optType and passed with every payment request.
     */
    private var businessType: String = ""
    private var extr_info: String = ""
    /**
     * Set in payOrder before any branch runs, so the retry and UnionPay paths reuse the id of the
     * last order.
     */
    private var orderId: String = ""
    private var orgId: String = ""
    private  var cardCouponsId:String=""
    override fun startWxPay(dataBean: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        invokeWeChatPay(dataBean)
    }

    /**
     * Copies the presenter's prepay fields into WeChatPrepay and hands them to WeChatPayHelper.
     * The pay source, orderId and optType are written to shared preferences, which outlive this
     * activity because it finishes right after.
     */
    fun invokeWeChatPay(dataBean: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        val prepay = WeChatPrepay()
        prepay.appId = dataBean.appid
        prepay.nonceStr = dataBean.noncestr
        prepay.prepayId = dataBean.prepayid
        prepay.sign = dataBean.sign
        prepay.partnerId = dataBean.partnerid
        prepay.packageStr = dataBean.packageX
        prepay.timeStamp = dataBean.timestamp
        WeChatPayHelper(this@CardBuyActivity, prepay)
        SharedPreferencesUtil.setPayFrom(this@CardBuyActivity, "card")
        SharedPreferencesUtil.setOrderId(this@CardBuyActivity, orderId)
        SharedPreferencesUtil.setOptType(this@CardBuyActivity, optType)
        finish()
    }

    /**
     * Dispatches on payType. Alipay and WeChat record the type, plate and amount in PayStaticBean
     * and then call the presenter. UnionPay fetches a transaction number on a worker thread. Any
     * other value, including the default "3", pays from the balance after a password dialog.
     */
    private fun payOrder(orderId: String, money: String) {
        this.orderId = orderId
        if (payType == "1") {
            PayStaticBean.setPayType("支付宝")
            PayStaticBean.setCarNum(tv_car_num.text.toString())
            PayStaticBean.setMoney(money)
            payPresenter.payByAlipay(this.orderId, businessType, extr_info, "YOUR_ALIPAY_APP_ID")
        } else if (payType == "2") {
            PayStaticBean.setPayType("微信")
            PayStaticBean.setCarNum(tv_car_num.text.toString())
            PayStaticBean.setMoney(money)
            payPresenter.payByWeChat(this.orderId, businessType, extr_info, "YOUR_WECHAT_APP_ID")
        }else if(payType=="4"){
            // The fetch runs on its own thread because Android disallows network access on the
            // main thread. The result reaches the UI through unionPayHandler, and tn stays null if
            // any step throws.
            val runnable = Runnable {
                // 获取银联交易流水号 tn
                var tn: String? = null
                var inputStream: InputStream
                val urlStr = getString(R.string.api_base_url) + "sim/getacptn"
                val url: URL
                try {
                    url = URL(urlStr)
                    val conn = url.openConnection()
                    // Timeout in milliseconds, so the connection may wait up to 120 seconds.
                    conn.connectTimeout = 1000 * 120
                    inputStream = conn.getInputStream()
                    val output = ByteArrayOutputStream()
                    var b = 0
                    // Copies the response one byte at a time until read returns -1.
                    // ByteArrayOutputStream.toString then decodes it with the platform default
                    // charset.
                    while (true) {
                        b = inputStream.read()
                        if (b == -1) {
                            break
                        }
                        output.write(b)
                    }
                    tn = output.toString()
                    inputStream.close()
                    output.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val msg = unionPayHandler.obtainMessage()
                msg.obj = tn
                unionPayHandler.sendMessage(msg)
            }
            Thread(runnable).start()
        } else {
            // The balance path requires a logged-in user. When the user-info map's isPettyPayPass
            // equals "0", ignoring case, the user is sent to ResetPayPwdActivity and no dialog is
            // shown.
            if (!SharedPreferencesUtil.isLogin(this@CardBuyActivity)) {
                startActivity(Intent(this@CardBuyActivity, LoginActivity::class.java))
                return
            }
            PayStaticBean.setPayType("余额")
            PayStaticBean.setCarNum(tv_car_num.text.toString())

            if ("0".equals(
                            SharedPreferencesUtil.getUserInfoMap(this)["isPettyPayPass"],
                            true
                    )
            ) {
                startActivity(Intent(this@CardBuyActivity, ResetPayPwdActivity::class.java))
                return
            }
            // Kept so onPayRetry can resend the same amount without reopening this branch.
            payAmount = money
            PasswordDialogBuilder(this@CardBuyActivity)
                    .setTitle("请输入支付密码")
                    .setMessage("")
                    .setAmount("￥ " + MoneyFormatter.format(payAmount))
                    .setListener(object : PasswordDialogListener {
                        override fun onConfirm(dialog: BaseDialog, password: String) {
                            // Only the entered password is passed here; the onCancel callback
                            // below does nothing, so cancelling simply closes the dialog.
                            payPresenter.payByBalance(password)
                        }

                        override fun onCancel(dialog: BaseDialog) {

                        }
                    })
                    .show()
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted as what = 1 to alipayHandler, which handles it on the main thread.
     */
    override fun startAliPay(orderInfo: String?) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@CardBuyActivity)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = 1
            msg.obj = result
            alipayHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

}
