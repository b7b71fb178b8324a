/*
 * Drives buying or renewing a parking membership card. The user picks a card type, then a rule,
 * then parks, a plate, a start date and a number of periods, and the screen keeps the price and
 * end date in step with those choices. The optType intent extra selects the mode: renewal preloads
 * the existing card through queryCardByCardNo and showAreaCard, while a new purchase fills
 * cardInfo from the dialogs and applyCardType. Submitting goes to the card presenter, and the
 * created order reaches showCreateResult, whose confirm dialog hands it to startPayment.
 * startPayment branches by payType into Alipay, WeChat, UnionPay or balance payment, and results
 * come back through aliPayHandler, onActivityResult, onPayDone or onPayRetry.
 */
package com.sysavex.tianshui.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker

import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.CityAdapter
import app.component.ActivityComponentImpl
import app.presenter.ActivityLifecyclePresenter
import app.presenter.CardPresenter
import app.presenter.PayPresenter
import app.view.CarListView
import app.view.VipAreaCardView
import app.view.WeChatPayView

import butterknife.OnClick

import com.alipay.sdk.app.PayTask
import com.unionpay.UPPayAssistEx
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.CarQueryResponse
import com.sysavex.tianshui.bean.CardBuyBean
import com.sysavex.tianshui.bean.CardInfoModel
import com.sysavex.tianshui.bean.City
import com.sysavex.tianshui.bean.CreateCardCouponsCF
import com.sysavex.tianshui.bean.PayResult
import com.sysavex.tianshui.bean.PayStaticBean
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse
import com.sysavex.tianshui.bean.QueryVipAreaCardByCardNoBean
import com.sysavex.tianshui.bean.QueryVipAreaCardInfoBean
import com.sysavex.tianshui.bean.VipAreaCardByCardType
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean
import com.sysavex.tianshui.bean.VipCardInfoByPlNoCFBean
import com.sysavex.tianshui.bean.WeChatPay
import com.sysavex.tianshui.bean.WeChatPrepay
import com.sysavex.tianshui.ui.dialog.BaseDialog
import com.sysavex.tianshui.ui.dialog.CardBuyDialog
import com.sysavex.tianshui.ui.dialog.DialogCardServiceTip
import com.sysavex.tianshui.ui.dialog.DialogCardTypeSelectCF
import com.sysavex.tianshui.ui.dialog.DialogCardTypeSelectCF2
import com.sysavex.tianshui.ui.dialog.Dialog_Car_Select

import kotlinx.android.synthetic.main.activity_card_buy_cf.*

import com.sysavex.tianshui.app.module.ActivityModule

import org.json.JSONException
import org.json.JSONObject

import dialog.PasswordDialogBuilder
import dialog.PasswordDialogListener

import app.utils.DurationFormatter
import app.util.MoneyFormatter
import util.ParkItemSpacingDecoration
import com.sysavex.tianshui.util.SharedPreferencesUtil
import utils.WeChatPayHelper

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.Calendar

/**
 * Acts as the view for three presenters and as the click listener of the selected-park adapter, so
 * every callback in the class reads and updates the same shared fields and widgets.
 */
class CardBuyActivityCF : BaseActivity(), VipAreaCardView, WeChatPayView, CarListView, CityAdapter.CityClickListener {

    companion object {
    }

    /**
     * Injected by setupActivityComponent, attached to this view in initUiAndListener and detached
     * in onDestroy, so nothing may call them before injection.
     */
    lateinit var cardBuyPresenter: CardPresenter
    lateinit var lifecyclePresenter: ActivityLifecyclePresenter
    lateinit var payPresenter: PayPresenter

    /**
     * Holds the card being bought or renewed. New purchases start from an empty CardInfoModel that
     * applyCardType fills; renewals take the serialized one from the intent, and showAreaCard then
     * overwrites its price, type and rule fields.
     */
    private lateinit var cardInfo: CardInfoModel
    private var payType: String = "3" // 1--支付宝, 2--微信, 3--余额, 4--银联
    /**
     * Discounted amount for all periods, recomputed whenever buyCount, price or discountRate
     * changes, and submitted truncated to an integer.
     */
    private var totalPrice: Double = 0.0
    /**
     * Number of periods bought. img_up caps it by card type, and img_down never lowers it below 1.
     */
    private var buyCount = 1

    private var carNumber: String? = null

    /**
     * Dates held as year-MM-dd text, built in showStartDatePicker or taken from the intent; an
     * empty startDate blocks the period buttons and payment.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Set only for renewals, from the intent in showAreaCard; a renewal end date is counted from
     * currentEndTime instead of startDate.
     */
    private var currentStartTime: String? = null
    private var currentEndTime: String? = null
    /**
     * Plates delivered by showCarList. An empty list makes the plate row open CarAddActivity
     * instead of a picker.
     */
    private var carList: List<CarQueryResponse.DataBean> = arrayListOf()
    /**
     * Cached rules for the chosen card type. clearCardSelection empties it, so the next rule tap
     * fetches rules for the new type.
     */
    private var cardTypeList: List<VipAreaCardByCardType.DataBean> = arrayListOf()
    /**
     * Discount as a percentage of list price: 100 means full price, and 80 means the user pays 80%
     * and sees the other 20% as the deduction in tv_total2.
     */
    private var discountRate: Double = 100.00

    // 1-新购 2-续费
    private var optType: String? = null

    /**
     * showCreateResult sets cardCode from optType and the order type, and it is passed with every
     * payment request; extraCode is never reassigned in this class.
     */
    private var cardCode = ""
    private var extraCode = ""

    /**
     * Channel passed to UPPayAssistEx.startPay and to verifyPaySignature.
     */
    private val channelCode = "01"

    /**
     * Most recently picked park. parkNo is copied into cardInfo.parkNo and sent as parkId on the
     * order.
     */
    private var parkName: String? = null
    private var parkNo: String? = null
    /**
     * Set at the start of startPayment. The UnionPay confirmation, onPayRetry and the WeChat
     * preference save read it back later.
     */
    private var orderId = ""
    private var orgId = ""

    /**
     * Amount kept for UnionPay and balance payments, so onActivityResult and onPayRetry can resend
     * it to payOrder.
     */
    private var payMoney: String? = null
    /**
     * Parks the card will apply to. On submit their ids become applyParkIds, and the confirm
     * dialog lists their names; the adapter is given this list again after every change.
     */
    private val selectedParks = ArrayList<City>()
    /**
     * Existing customer card number, filled only for renewals and sent with the renewal order.
     */
    private var custCardNo = ""

    private lateinit var parkListAdapter: CityAdapter

    /**
     * 处理支付宝支付结果的handler
     */
    @SuppressLint("HandlerLeak")
    private val aliPayHandler = object : Handler() {
        // Runs on the thread that created the handler, which is the activity's thread because it
        // is a field initializer. startAliPay posts the payV2 result map with what = 1.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)

                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        openPaySuccessPage()
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // "支付结果确认中"
                        when {
                            TextUtils.equals(resultStatus, "8000") -> {
                                showToast("支付结果确认中")
                                // A pending status closes the screen without opening the success
                                // page.
                                finish()
                            }
                            TextUtils.equals(resultStatus, "6001") -> {
                                // "您已取消支付"
                            }
                            else -> {
                                // 其他值判断为支付失败
                                showToast("支付失败")
                            }
                        }
                    }
                }
                2 -> showToast("检查结果为：" + msg.obj)
            }
        }
    }

    /**
     * 获取到微信订单的方法
     */
    override fun startWxPay(data: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        // Delegates straight to invokeWeChatPay, which finishes this activity.
        invokeWeChatPay(data)
    }

    override fun showCardTips(msg: String) {
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", null).create().show()
    }

    override fun startAliPay(orderInfo: String?) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes
        // its result back through aliPayHandler for the UI work.
        val payRunnable = Runnable {
            val alipay = PayTask(this@CardBuyActivityCF)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = 1
            msg.obj = result
            aliPayHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * One callback serves three flows, each checked on its own: the plate added in CarAddActivity
     * (request 291), the park picked in ParkPickerActivityCF (request 4660), and the UnionPay
     * result, recognised by a pay_result extra rather than by a request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 291 && data != null && !TextUtils.isEmpty(data.getStringExtra("plate"))) {
            val plate = data.getStringExtra("plate")
            tv_car_num.text = plate
            carNumber = plate
        }
        if (requestCode == 4660 && resultCode == Activity.RESULT_OK && data != null) {
            val city = data.getParcelableExtra<City>("picked_city")
            // city!! throws if the picker returns OK without a picked_city extra.
            parkNo = city!!.id
            parkName = city.name
            // Ids already in selectedParks are rejected with a toast, so picking the same park
            // twice leaves the list unchanged, though the adapter is still refreshed.
            var existed = false
            val lastIndex = selectedParks.size - 1
            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    val selected = selectedParks[i]
                    if (selected.id == parkNo) {
                        showToast(parkName + "已经选择了")
                        existed = true
                        break
                    }
                }
            }
            if (!existed) {
                selectedParks.add(city)
            }
            // Refreshes the list and then re-checks the limit, so the add button hides once the
            // count reaches maxSportParknum.
            parkListAdapter.setCities(selectedParks)
            refreshAddParkButton()
        }
        // UnionPay reports its outcome in extras: success with a signed result_data JSON, fail, or
        // cancel.
        if (data != null && data.extras != null && !TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
            val payResult: String? = data.extras!!.getString("pay_result")
            var msg = ""
            if (payResult!!.equals("success", ignoreCase = true)) {
                if (data.hasExtra("result_data")) {
                    val result = data.extras!!.getString("result_data")
                    try {
                        // A missing sign or data key throws JSONException, which falls through to
                        // the failure toast below.
                        val resultJson = JSONObject(result)
                        val sign = resultJson.getString("sign")
                        val dataOrg = resultJson.getString("data")
                        // 验证签名
                        val ok = verifyPaySignature(dataOrg, sign, channelCode)
                        if (ok) {
                            // Confirming a UnionPay payment with the server still needs a
                            // logged-in user who has a payment password, the same checks as the
                            // balance branch of startPayment.
                            if (!SharedPreferencesUtil.isLogin(this)) {
                                startActivity(Intent(this, LoginActivity::class.java))
                                return
                            }
                            PayStaticBean.setPayType("银联支付")
                            PayStaticBean.setCarNum(tv_car_num.text.toString())
                            if ("0".equals(SharedPreferencesUtil.getUserInfo(this)["isPettyPayPass"], ignoreCase = true)) { //判断是否设置支付密码
                                startActivity(Intent(this, ResetPayPwdActivity::class.java))
                                return
                            }
                            PayStaticBean.setMoney(payMoney)
                            // Confirms the order with the server using the orderId and payMoney
                            // saved in startPayment.
                            payPresenter.payOrder("5", orderId, "$payMoney", cardCode, extraCode, orgId)
                            return // 支付成功页在后台确认后打开(onPayDone)
                        }
                    } catch (e: JSONException) {
                    }
                }
                // Reached when a success result has no result_data, unparseable JSON, or a
                // signature check that returns false.
                msg = "支付失败！"
            } else if (payResult.equals("fail", ignoreCase = true)) {
                msg = "支付失败！"
            } else if (payResult.equals("cancel", ignoreCase = true)) {
                msg = "用户取消了支付"
            }

            showToast(msg)
        }
    }

    override fun getLayout() = R.layout.activity_card_buy_cf

    /**
     * Attaches the presenters before anything can trigger their callbacks, then sets up the park
     * list and branches on optType. "2" means renewal and needs the custCardNo and cardInfoModel
     * extras; any other value is forced to "1" for a new purchase.
     */
    override fun initUiAndListener() {
        val fontFace = Typeface.createFromAsset(assets, "fonts/BebasNeue.ttf")
        findViewById<View>(R.id.actionbarLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        lifecyclePresenter.attachView(this)
        cardBuyPresenter.attachView(this)
        payPresenter.attachView(this)


        optType = getIntent().getStringExtra("optType")
        val linearLayoutManager = LinearLayoutManager(this)
        rv_park_list!!.setLayoutManager(linearLayoutManager)
        rv_park_list!!.addItemDecoration(ParkItemSpacingDecoration(4))
        parkListAdapter = CityAdapter(this, this)
        // 设置适配器
        rv_park_list!!.setAdapter(parkListAdapter)
        parkListAdapter.setCities(selectedParks)
        if ("2" == optType) {
            tv_title2.text = "续费会员卡"
            // The !! makes a missing custCardNo extra throw at start-up for renewals.
            custCardNo = getIntent().getStringExtra("custCardNo")!!
            orgId = SharedPreferencesUtil.getOrgId(this)
            cardInfo = getIntent().getSerializableExtra("cardInfoModel") as CardInfoModel
            parkName = getIntent().getStringExtra("parkName")
            parkNo = getIntent().getStringExtra("parkNo")
            // The card details arrive later in showAreaCard; until then cardInfo holds only what
            // the intent carried.
            cardBuyPresenter.queryCardByCardNo(cardInfo.cardNo)
            rl_start_time.setVisibility(View.GONE)
            view_start_time.setVisibility(View.GONE)
            img_park_add!!.visibility = View.GONE
        } else {
            // Normalizing to "1" lets every later check compare against "1" and "2" only.
            optType = "1"
            img_park_add!!.setVisibility(View.VISIBLE)
            tv_title2.text = "购买会员卡"
            orgId = SharedPreferencesUtil.getOrgId(this)
            parkName = ""
            parkNo = ""
            cardInfo = CardInfoModel()
        }
        // In either mode, Alipay starts selected and the balance option row is hidden.
        payType = "1"
        rl_balance_pay.setVisibility(View.GONE)
        iv_weChat.setImageResource(R.mipmap.unchecked)
        iv_ali_pay.setImageResource(R.mipmap.checked)
        iv_balance.setImageResource(R.mipmap.unchecked)
        iv_yl.setImageResource(R.mipmap.unchecked)
        rl_start_time.setVisibility(View.VISIBLE)
        view_start_time.setVisibility(View.VISIBLE)
        // The purchase-notice row appears only for the org ids accepted by needsServiceAgreement,
        // and submitBuyOrder enforces its checkbox under the same test.
        if (needsServiceAgreement()) {
            ll_service.setVisibility(View.VISIBLE)
        } else {
            ll_service.setVisibility(View.GONE)
        }
    }

    @OnClick(
            R.id.ll_car_type, R.id.ll_car_type2, R.id.rl_start_time,
            R.id.rl_car_num, R.id.rl_weChat_pay, R.id.rl_aliPay_pay, R.id.rl_balance_pay,
            R.id.btn_quick_pay, R.id.img_park_add, R.id.tv_service, R.id.rl_yl_pay,
            R.id.img_up, R.id.img_down
    )
    /**
     * ButterKnife routes all listed views here. Checks on optType make the type, start-time, plate
     * and park-add rows do nothing during renewal.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.ll_car_type -> {
                // Renewal keeps the card type of the existing card.
                if ("2" == optType) return
                val typeDialog = DialogCardTypeSelectCF(this@CardBuyActivityCF, object : DialogCardTypeSelectCF.OnCfCardTypeSelectListener {
                    override fun onSelected(item: VipCardInfoByPlNoCFBean) {
                        tv_card_type.setText(item.cardName)
                        cardInfo!!.setCardType(item.cardType)
                        // A new type invalidates the rule, parks, dates and totals picked for the
                        // old one.
                        clearCardSelection()
                    }
                })
                typeDialog.show()
            }

            // Choosing a rule needs a type first and applies only to new purchases. The first tap
            // fetches rules through the presenter and showCardTypes opens the dialog; later taps
            // reuse cardTypeList.
            R.id.ll_car_type2 -> {
                if (TextUtils.isEmpty(cardInfo!!.cardType)) {
                    showToast("请先选择卡类型")
                    return
                }
                if ("1" != optType) {
                    return
                }
                if (cardTypeList!!.isEmpty()) {
                    cardBuyPresenter.queryCardByCardType(cardInfo!!.cardType)
                } else {
                    DialogCardTypeSelectCF2(this@CardBuyActivityCF, cardTypeList, object : DialogCardTypeSelectCF2.OnCf2CardTypeSelectListener {
                        override fun onSelected(temp: VipAreaCardByCardType.DataBean) {
                            applyCardType(temp)
                        }
                    }).show()
                }
            }

            // Adds one period. All three prerequisites must be set before the end date can be
            // computed.
            R.id.img_up -> {
                if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                    showToast("请先选择卡规则")
                    return
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                // Caps the periods per type: cardType 1 allows up to 5, 4 allows up to 3, and 2, 3
                // and 5 allow only 1; any other type has no cap. parseInt throws on a non-numeric
                // cardType.
                when (Integer.parseInt(cardInfo!!.cardType)) {
                    1 -> if (buyCount >= 5) {
                        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage("年卡不能超过5期")
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> }).create().show()
                        return
                    }
                    4 -> if (buyCount >= 3) {
                        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage("月卡不能超过3期")
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> }).create().show()
                        return
                    }
                    2 -> if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage("半年卡不能超过1期")
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> }).create().show()
                        return
                    }
                    3 -> if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage("季卡不能超过1期")
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> }).create().show()
                        return
                    }
                    5 -> if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this).setTitle("提示").setMessage("日卡不能超过1期")
                                .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ -> }).create().show()
                        return
                    }
                }
                // Worked example: with actPrice 100 and discountRate 80, going from buyCount 1 to
                // 2 gives totalPrice 2 * 100 * 0.8 = 160 and a deduction of 2 * 100 * 0.2 = 40,
                // shown as -40.
                buyCount++
                tv_buy_num.text = "" + buyCount
                totalPrice = buyCount * cardInfo!!.actPrice * (discountRate / 100.00)
                tv_total.text = MoneyFormatter.formatAmount(totalPrice.toString())
                tv_total2.setText(
                        "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountRate) / 100.00)).toString()))
                // New cards count periods from startDate, while renewals extend from the current
                // end date.
                if ("1" == optType) {
                    endDate = DurationFormatter.getEndDate(startDate, buyCount, Integer.parseInt(cardInfo!!.cardType))
                } else {
                    endDate = DurationFormatter.getRenewEndDate(currentEndTime, buyCount, Integer.parseInt(cardInfo!!.cardType))
                }
                tv_end_time.text = endDate
            }

            // Mirrors img_up but stops at one period, recomputing the totals and end date the same
            // way.
            R.id.img_down -> {
                if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                    showToast("请先选择卡规则")
                    return
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                if (buyCount <= 1) return
                buyCount--
                tv_buy_num.text = "" + buyCount
                totalPrice = buyCount * cardInfo!!.actPrice * (discountRate / 100.00)
                tv_total.text = MoneyFormatter.formatAmount(totalPrice.toString())
                tv_total2.setText(
                        "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountRate) / 100.00)).toString()))
                if ("1" == optType) {
                    endDate = DurationFormatter.getEndDate(startDate, buyCount, Integer.parseInt(cardInfo!!.cardType))
                } else {
                    endDate = DurationFormatter.getRenewEndDate(currentEndTime, buyCount, Integer.parseInt(cardInfo!!.cardType))
                }
                tv_end_time.text = endDate
            }

            // The start date is chosen only for new purchases; renewals derive it in showAreaCard.
            R.id.rl_start_time -> {
                if ("1" == optType) {
                    if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                        showToast("请先选择卡类型")
                        return
                    }
                    if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        showToast("请先选择卡规则")
                        return
                    }
                    showStartDatePicker()
                }
            }

            R.id.tv_service -> {
                DialogCardServiceTip(this@CardBuyActivityCF).show()
            }

            R.id.rl_car_num -> {
                // With no bound plates the user is sent to add one, and the plate comes back in
                // onActivityResult under request 291.
                if ("1" == optType) {
                    if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        showToast("请先选择卡规则")
                        return
                    }
                    if (carList!!.isEmpty()) {
                        showToast("请先绑定车牌")
                        startActivityForResult(Intent(this, CarAddActivity::class.java), 291)
                    } else {
                        val carSelectDialog = Dialog_Car_Select(this, carList, object : Dialog_Car_Select.CarSelectListener {
                            override fun onSelected(item: CarQueryResponse.DataBean) {
                                tv_car_num.text = item.carNumber
                                carNumber = item.carNumber
                            }
                        })
                        carSelectDialog.show()
                    }
                }
            }

            R.id.btn_quick_pay -> {
                // Checks run in order and stop at the first missing field: parks, card, plate and
                // both dates must all be set.
                if (selectedParks.size <= 0) {
                    showToast("请先选择停车场")
                    return
                }
                if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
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
                submitBuyOrder()
            }

            R.id.rl_weChat_pay -> {
                // Each payment row sets payType and moves the single checked icon to itself,
                // clearing the other three.
                payType = "2"
                iv_weChat.setImageResource(R.mipmap.checked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }

            R.id.rl_aliPay_pay -> {
                payType = "1"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.checked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }

            R.id.rl_balance_pay -> {
                payType = "3"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.checked)
                iv_yl.setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_yl_pay -> {
                payType = "4"
                iv_weChat.setImageResource(R.mipmap.unchecked)
                iv_ali_pay.setImageResource(R.mipmap.unchecked)
                iv_balance.setImageResource(R.mipmap.unchecked)
                iv_yl.setImageResource(R.mipmap.checked)
            }
            R.id.img_park_add -> {
                // The picker receives the rule and the park cap, and its choice returns in
                // onActivityResult under request 4660.
                if ("1" == optType) {
                    if (!TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        val parkPickerIntent = Intent(this@CardBuyActivityCF, ParkPickerActivityCF::class.java)
                        parkPickerIntent.putExtra("areaCardType", cardInfo!!.areaCardType)
                        parkPickerIntent.putExtra("maxNbr", cardInfo!!.maxSportParknum)
                        startActivityForResult(parkPickerIntent, 4660)
                    } else {
                        showToast("请先选择卡规则")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 展示开始的日期选择器
     */
    private fun showStartDatePicker() {
        // The minimum date is tomorrow: the calendar moves forward one day and serves as both the
        // initial selection and minDate.
        val calendar = Calendar.getInstance()
        // 开始时间只能选择1天之后
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val datePickerDialog = DatePickerDialog(this@CardBuyActivityCF, object : DatePickerDialog.OnDateSetListener {

            override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
                // DatePicker months are zero-based, so padMonth adds 1; for example, month 0 and
                // day 5 give "-01-05". cardType must already be numeric, and it is set together
                // with the rule that rl_start_time requires.
                startDate = year.toString() + "-" + padMonth(month) + "-" + padTwoDigits(day)
                tv_start_time.text = startDate
                endDate = DurationFormatter.getEndDate(startDate, buyCount, Integer.parseInt(cardInfo!!.cardType))
                tv_end_time.text = endDate
            }

        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))

        val date = datePickerDialog.datePicker
        date.minDate = calendar.time.time
        datePickerDialog.show()
    }

    /**
     * 提交购卡表单
     */
    private fun submitBuyOrder() {
        // The agreement checkbox is enforced only where needsServiceAgreement shows it.
        if (needsServiceAgreement() && !cb_service!!.isChecked) {
            showToast("请先阅读并勾选购买须知")
            return
        }
        // Packs the current selection into the order. cardTotalAmount truncates totalPrice, so
        // 159.9 becomes "159". parkId carries only the last picked park, while every selected park
        // goes into applyParkIds.
        val cardBuyBean = CardBuyBean()
        cardBuyBean.carNumber = carNumber
        cardBuyBean.carType = cardInfo!!.carType
        cardBuyBean.cardNum = "" + buyCount
        cardBuyBean.parkId = parkNo
        cardBuyBean.parkCardId = cardInfo!!.cardNo.toString()
        cardBuyBean.cardPrice = cardInfo!!.actPrice.toString() + ""
        cardBuyBean.cardTotalAmount = totalPrice.toInt().toString()
        cardBuyBean.effDate = startDate
        cardBuyBean.expDate = endDate
        cardBuyBean.type = cardInfo!!.type
        cardBuyBean.cardType = cardInfo!!.cardType.toString()
        val applyParkIds = ArrayList<String>()
        for (selectedPark in selectedParks!!) {
            applyParkIds.add(selectedPark.id)
        }
        // Sends the mode and the renewal card number along with the order and park ids.
        cardBuyPresenter.purchaseCard(cardBuyBean, optType, custCardNo, applyParkIds)
    }

    /**
     * True only for two org ids read from preferences; both the notice row and the checkbox rule
     * depend on it.
     */
    private fun needsServiceAgreement(): Boolean {
        return "10003" == SharedPreferencesUtil.getOrgId(this) || "10005" == SharedPreferencesUtil.getOrgId(this)
    }

    private fun startPayment(orderId_: String, payMoney: String) {
        // Saves the order id first, then branches on payType. 1 and 2 request a signed order from
        // the pay presenter, which is handled by startAliPay or startWxPay; 4 fetches a UnionPay
        // transaction number; any other value pays from the balance.
        orderId = orderId_
        if ("1" == payType) {
            PayStaticBean.setPayType("支付宝")
            PayStaticBean.setCarNum(tv_car_num.getText().toString())
            PayStaticBean.setMoney(payMoney)
            val appParam = "YOUR_ALIPAY_APP_ID"
            payPresenter.getAliPayOrder(orderId, cardCode, extraCode, appParam)
        } else if ("2" == payType) {
            PayStaticBean.setPayType("微信")
            PayStaticBean.setCarNum(tv_car_num.getText().toString())
            PayStaticBean.setMoney(payMoney)
            val appParam = "YOUR_WECHAT_APP_ID"
            payPresenter.getWeChatPayOrder(orderId, cardCode, extraCode, appParam)
        } else if ("4" == payType) {
            // 银联支付
            this.payMoney = payMoney
            // Reads the transaction number on a background thread because Android forbids network
            // access on the main thread. The result, or null after any exception, is posted to
            // unionPayHandler.
            Thread(object : Runnable {
                override fun run() {
                    var tn: String? = null
                    val inputStream: InputStream
                    var url = URL(getString(R.string.api_base_url) + "sim/getacptn")

                    try {
                        val conn: URLConnection = url.openConnection()
                        conn.connectTimeout = 2 * 60 * 1000 // 2 minutes
                        inputStream = conn.getInputStream()
                        val baos = ByteArrayOutputStream()
                        var byteCount = 0;
                        // Reads one byte at a time until -1 marks the end of the stream;
                        // baos.toString decodes the bytes with the platform charset.
                        byteCount = inputStream.read()
                        // 如果byteCount==-1的话，说明已经读取到最后了，将缓存数据写入到baos中
                        while (byteCount != -1) {
                            baos.write(byteCount)
                            byteCount = inputStream.read()
                        }
                        tn = baos.toString()
                        inputStream.close()
                        baos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val msg = unionPayHandler.obtainMessage()
                    msg.obj = tn
                    unionPayHandler.sendMessage(msg)
                }
            }).start()
        } else {
            // Balance payment needs a logged-in user with a payment password. The amount is kept
            // in payMoney for later confirmation, and the entered password goes to
            // checkPayPassword.
            if (!SharedPreferencesUtil.isLogin(this)) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                PayStaticBean.setPayType("余额")
                PayStaticBean.setCarNum(tv_car_num.getText().toString())
                if ("0".equals(SharedPreferencesUtil.getUserInfo(this)["isPettyPayPass"], ignoreCase = true)) { //判断是否设置支付密码
                    startActivity(Intent(this, ResetPayPwdActivity::class.java))
                } else {
                    this.payMoney = payMoney
                    PasswordDialogBuilder(this).title("请输入支付密码").hint("").message("￥ " + MoneyFormatter.formatAmount(payMoney))
                            .listener(object : PasswordDialogListener {
                                override fun onConfirm(dialog: BaseDialog, password: String) {
                                    payPresenter.checkPayPassword(password)
                                }

                                override fun onCancel(dialog: BaseDialog) {

                                }
                            }).show()
                }
            }
        }
    }

    /**
     * Converts a zero-based month to a two-digit, one-based string: 0 gives "01" and 9 gives "10".
     */
    private fun padMonth(month: Int): String {
        return if (month + 1 < 10) "0" + (month + 1) else (month + 1).toString()
    }


    /**
     * Left-pads single digits: 7 gives "07" and 12 stays "12".
     */
    private fun padTwoDigits(i: Int): String {
        return if (i < 10) "0$i" else i.toString()
    }

    /**
     * Resets everything that depends on the card rule. cardTypeList is emptied so the rule dialog
     * queries rules for the new type.
     */
    private fun clearCardSelection() {
        cardTypeList = arrayListOf()
        cardInfo!!.areaCardType = ""
        tv_card_type2.text = "请选择会员卡规则"
        selectedParks.clear()
        parkListAdapter.setCities(selectedParks)
        img_park_add.visibility = View.VISIBLE
        tv_car_num.text = ""
        tv_single.text = ""
        tv_total.text = ""
        tv_total2.text = ""
        tv_end_time.text = ""
        tv_start_time.text = ""
        startDate = ""
        ll_car_type3.setVisibility(View.GONE)
        view_type3.setVisibility(View.GONE)
    }


    /**
     * Entry point for renewals: fills cardInfo from the card found by queryCardByCardNo and
     * rebuilds the screen from the currentStartTime, currentEndTime, car_num and parkInfos intent
     * extras.
     */
    override fun showAreaCard(cardBean: QueryVipAreaCardByCardNoBean.DataBean?) {
        // cardType codes 1 to 4 get their own labels; any other value shows the day-card label.
        if ("1" == cardBean!!.cardType) {
            tv_card_type.text = "年卡"
        } else if ("2" == cardBean.cardType) {
            tv_card_type.text = "半年卡"
        } else if ("3" == cardBean.cardType) {
            tv_card_type.text = "季卡"
        } else if ("4" == cardBean.cardType) {
            tv_card_type.text = "月卡"
        } else {
            tv_card_type.text = "日卡"
        }
        cardInfo.type = cardBean.type
        // Type "2" cards show the extra row with their free parking time; every other type hides
        // it.
        if ("2" == cardBean.type) {
            ll_car_type3.setVisibility(View.VISIBLE)
            view_type3.setVisibility(View.VISIBLE)
            cardInfo.cardName = cardBean.cardName
            tv_card_type3.text = ("免费停车" + DurationFormatter.formatFreeTime(cardBean.cardFreeTime))
        } else {
            ll_car_type3.setVisibility(View.GONE)
            view_type3.setVisibility(View.GONE)
            cardInfo.cardName = cardBean.cardName
            tv_card_type3.text = ""
        }
        discountRate = cardBean.discValue
        cardInfo.actPrice = cardBean.price
        cardInfo.cardType = cardBean.cardType
        cardInfo.cardBuyDay = cardBean.cardBuyDay
        cardInfo.areaCardType = cardBean.areaCardType
        rl_current_end_time.setVisibility(View.VISIBLE)
        v_current_end_time.setVisibility(View.VISIBLE)
        tv_current_end_time.setVisibility(View.VISIBLE)
        currentStartTime = getIntent().getStringExtra("currentStartTime")
        currentEndTime = getIntent().getStringExtra("currentEndTime")
        // The !! makes cardCouponsId a required extra, so a missing one throws here.
        val cardCouponsId = getIntent().getStringExtra("cardCouponsId")!!
        rl_current_end_time.setVisibility(View.VISIBLE)
        v_current_end_time.setVisibility(View.VISIBLE)
        tv_current_end_time.setVisibility(View.VISIBLE)
        tv_current_end_time.text = currentEndTime
        carNumber = getIntent().getStringExtra("car_num")
        tv_car_num.text = carNumber
        startDate = currentStartTime
        // The end date extends currentEndTime by buyCount periods. The totals below use the same
        // price and discount arithmetic as img_up.
        endDate = DurationFormatter.getRenewEndDate(currentEndTime, buyCount, Integer.parseInt(cardInfo!!.cardType))
        tv_card_type2.setText(cardInfo!!.cardName)
        totalPrice = cardInfo!!.actPrice * (discountRate / 100.00)
        tv_single.text = MoneyFormatter.formatPrice(cardInfo!!.actPrice)
        tv_total2.setText(
                "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountRate) / 100.00)).toString()))
        tv_total.text = MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * (discountRate / 100.00)).toString())
        // Rule "10" shows a single placeholder entry labelled as all parks, with an empty id,
        // instead of real parks.
        if ("10" == cardBean.areaCardType) {
            selectedParks.add(City("全部停车场", "", "", ""))
            parkListAdapter.setCities(selectedParks)
            tv_park_count.text = ""
        } else {
            // Otherwise the parks already on the card come from the parkInfos extra, which must be
            // present.
            val parks = intent
                    .getParcelableArrayListExtra<QueryVipAreaCardInfoBean.DataBean.RelDTOSBean>("parkInfos")!!
            for (rel in parks){
                selectedParks.add(City(rel.plName, "", rel.plNo, rel.orgId))
            }
            parkListAdapter.setCities(selectedParks)
            if (cardBean.maxSportParknum > 0) {
                // Html.fromHtml with a mode flag exists from API 24; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_park_count.text = Html.fromHtml("(最多支持选择<font color=\"#FF5235\">" + cardBean.maxSportParknum + "</font>个停车场)", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    tv_park_count.text = Html.fromHtml("(最多支持选择<font color=\"#FF5235\">" + cardBean.maxSportParknum + "</font>个停车场)")
                }
            } else {
                tv_park_count.text = ""
            }
        }

        // For renewals the start date is recomputed from currentEndTime, replacing the
        // currentStartTime assigned above.
        if ("2" == optType) {
            startDate = DurationFormatter.offsetDate(currentEndTime, 1, 1)
        }
        tv_start_time.text = startDate
        tv_end_time.text = endDate
    }

    override fun showCarList(carNum: List<CarQueryResponse.DataBean>) {
        // Only caches the plates; rl_car_num reads carList when tapped.
        carList = carNum
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    /**
     * 创建会员卡订单/券
     */
    override fun showCreateResult(order: CreateCardCouponsCF.DataBean, type: String) {
        // Picks the cardCode sent with payment from the mode and order type: a new purchase gives
        // 306 for type "2" and 304 otherwise, and a renewal gives 307 and 305. For example,
        // optType "2" with type "1" yields "305".
        if ("1".equals(optType!!, ignoreCase = true)) {
            if ("2" == type) {
                this.cardCode = "306"
            } else {
                this.cardCode = "304"
            }
        } else if ("2".equals(optType!!, ignoreCase = true)) {
            if ("2" == type) {
                this.cardCode = "307"
            } else {
                this.cardCode = "305"
            }
        }
        // Joins park names with line breaks and no trailing break, so parks A and B become A, a
        // line break, then B.
        var parkInfos = ""
        //向CardBuyDialog传值
        if (selectedParks.size > 0) {
            val parkCount = selectedParks.size
            for (i in 0..(parkCount - 1)) {
                if (i == selectedParks.size - 1) {
                    parkInfos += selectedParks.get(i).name
                } else {
                    parkInfos += selectedParks.get(i).name + "\n"
                }
            }
        }

        // Payment starts only when the user confirms the summary dialog, using the order id and
        // actual fee from the created order.
        val listener = object : CardBuyDialog.OnCommitListener {
            override fun commit() {
                val orderNo = order.orderId
                val orderActFee = order.orderActFee
                startPayment(orderNo, orderActFee)
            }
        }

        val confirm = CardBuyDialog(this@CardBuyActivityCF,
                listener,
                tv_card_type.getText().toString(),
                tv_car_num.getText().toString(),
                parkInfos,
                tv_total.getText().toString(),
                payType)
        confirm.show()
    }

    override fun showCardTypes(data: ArrayList<VipAreaCardByCardType.DataBean>) {
        if (data.size > 0) {
            cardTypeList = data
            val ruleDialog = DialogCardTypeSelectCF2(this, cardTypeList, object : DialogCardTypeSelectCF2.OnCf2CardTypeSelectListener {
                override fun onSelected(temp: VipAreaCardByCardType.DataBean) {
                    applyCardType(temp)
                }
            })
            ruleDialog.show()
        } else {
            showToast("没有找到对应的卡规则")
        }
    }

    override fun showAreaCardEmpty() {
        // Builds the same order as submitBuyOrder but without the agreement check. Renewals then
        // go to submitCardOrder with custCardNo, and new purchases go to createCardCoupons with
        // every selected park id.
        val cardBuyBean = CardBuyBean()
        cardBuyBean.carNumber = carNumber
        cardBuyBean.carType = (cardInfo.carType)
        cardBuyBean.cardNum = buyCount.toString()
        cardBuyBean.parkId = parkNo
        cardBuyBean.parkCardId = cardInfo.cardNo.toString()
        cardBuyBean.cardPrice = cardInfo.actPrice.toString()
        cardBuyBean.cardTotalAmount = "${totalPrice.toInt()}"
        cardBuyBean.effDate = startDate
        cardBuyBean.expDate = endDate
        cardBuyBean.type = cardInfo.type
        cardBuyBean.cardType = cardInfo.cardType.toString()
        if ("2" == optType) {
            cardBuyPresenter!!.submitCardOrder(cardBuyBean, custCardNo)
        } else {
            val applyParkIds = ArrayList<String>()
            for (selectedPark in selectedParks) {
                applyParkIds.add(selectedPark.id)
            }
            cardBuyPresenter.createCardCoupons(cardBuyBean, applyParkIds)
        }
    }

    override fun showAreaCardError(error: String) {
        // Any lookup error shows its message and closes the screen.
        showToast(error)
        finish()
    }

    override fun showPayOrderNo(payOrderNo: String?) {
        TODO("Not yet implemented")
    }

    private fun openPaySuccessPage() {
        // Reports RESULT_OK to whoever started this screen, opens PayOkActivity with formWX set,
        // then finishes.
        setResult(Activity.RESULT_OK)
        val pySuccessIntent = Intent(this, PayOkActivity::class.java)
        pySuccessIntent.putExtra("formWX", true)
        startActivityForResult(pySuccessIntent, 292)
        this@CardBuyActivityCF.finish()
    }

    override fun onPayDone() {
        openPaySuccessPage()
    }

    override fun onPayCancel() {
    }

    override fun onPayRetry() {
        // Resends the confirmation with the saved orderId and payMoney, using the same arguments
        // as the UnionPay branch of onActivityResult.
        PayStaticBean.setMoney(this@CardBuyActivityCF.payMoney)
        payPresenter.payOrder("5", orderId, "$payMoney", cardCode, extraCode, orgId)
    }

    override fun showActivityOptions(list: ArrayList<QueryActivityByOrgIdRespnse.DataBean>?) {

    }

    override fun showVipCardOptions(vipCardList: List<VipCardInfoByPlNoBean.DataBean.VipCardListBean>) {

    }


    override fun showCarEmpty() {

    }

    override fun hideCarEmpty() {

    }

    override fun clearList() {

    }

    override fun showLoading() {
        // Loading and empty states both show the same spinner dialog, and both hide calls dismiss
        // it.
        showSpotDialog()
    }

    override fun showEmpty() {
        showSpotDialog();
    }

    override fun hideLoading() {
        dismissSpotDialog();
    }

    override fun hideEmpty() {
        dismissSpotDialog();
    }

    override fun setupActivityComponent() {
        // Builds the injection component for this activity and fills the lateinit presenter
        // fields; this must happen before initUiAndListener attaches them.
        ActivityComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this@CardBuyActivityCF))
                .build()
                .inject(this@CardBuyActivityCF)
    }

    fun applyCardType(temp: VipAreaCardByCardType.DataBean) {
        // Applies a chosen rule for a new purchase: clears the parks, copies price, type, caps and
        // ids into cardInfo, and recomputes the totals. An empty discValue means no discount
        // (100); otherwise discValue is parsed, so a non-numeric value throws.
        if ("2" == temp.type) {
            ll_car_type3.setVisibility(View.VISIBLE)
            view_type3.setVisibility(View.VISIBLE)
            cardInfo.cardName = (temp.cardName)
            tv_card_type3.text = (temp.cardFreeTimeDesc)
        } else {
            ll_car_type3.setVisibility(View.GONE)
            view_type3.setVisibility(View.GONE)
            cardInfo.cardName = (temp.cardName)
            tv_card_type3.text = ("")
        }

        selectedParks.clear()
        parkListAdapter.setCities(selectedParks)
        img_park_add.setVisibility(View.VISIBLE)
        tv_card_type2.setText(temp.cardName)
        cardInfo.type = (temp.type)
        cardInfo.parkNo = parkNo
        cardInfo.maxSportParknum = temp.maxSportParknum
        cardInfo.cardBuyDay = temp.cardBuyDay
        cardInfo.areaCardType = temp.areaCardType
        cardInfo.carType = (temp.carType.toString())
        cardInfo.cardType = (temp.cardType)
        cardInfo.actPrice = temp.price
        cardInfo.cardId = (temp.cardNo)
        cardInfo.cardNo = temp.cardNo
        discountRate = if (TextUtils.isEmpty(temp.discValue)) 100.00 else temp.discValue.toDouble()
        if (TextUtils.isEmpty(temp.discValue)) {
            cardInfo.discValue = (100.00)
        } else {
            cardInfo.discValue = (temp.discValue.toDouble())
        }

        tv_single.text = MoneyFormatter.formatPrice(cardInfo.actPrice)
        totalPrice = buyCount * cardInfo.actPrice * (discountRate / 100.00)
        tv_total.text = MoneyFormatter.formatAmount(totalPrice.toString())
        tv_total2.setText("-" + MoneyFormatter.formatAmount((buyCount * cardInfo.actPrice * ((100 - discountRate) / 100.00)).toString()))
        // The end date is refreshed only if a start date exists, because getEndDate counts from
        // it.
        if (!TextUtils.isEmpty(startDate)) {
            if ("1" == optType) {
                endDate = DurationFormatter.getEndDate(startDate, buyCount, Integer.parseInt(cardInfo.cardType))
            } else {
                endDate = DurationFormatter.getRenewEndDate(currentEndTime, buyCount, Integer.parseInt(cardInfo.cardType))
            }
            tv_end_time.text = endDate
        }
        // Rule "10" gets a single placeholder entry carrying the org id, and the add button is
        // hidden so no further parks can be picked.
        if ("10" == temp.areaCardType) {
            selectedParks.add(City("全部停车场", "", "", SharedPreferencesUtil.getOrgId(this)))
            img_park_add.setVisibility(View.GONE)
            parkListAdapter.setCities(selectedParks)
        }
    }

    private fun refreshAddParkButton() {
        // Hides the add button once the park count reaches the cap: with cap 3, three parks hide
        // it and two show it. A cap of 0 always hides it.
        val parkCount = selectedParks.size
        if (parkCount >= cardInfo!!.maxSportParknum) {
            img_park_add!!.visibility = View.GONE
        } else {
            img_park_add!!.visibility = View.VISIBLE
        }
    }

    override fun onCitySelected(index: Int) {
        // An adapter tap removes that park. It is ignored during renewal and for the all-parks
        // rule, whose list holds only the placeholder.
        if ("2" == optType) {
            return
        }
        if ("10" == cardInfo!!.areaCardType) {
            return;
        }
        selectedParks!!.removeAt(index)
        parkListAdapter.setCities(selectedParks)
        refreshAddParkButton()
    }

    override fun onDestroy() {
        // Pairs with the attachView calls in initUiAndListener.
        super.onDestroy()
        lifecyclePresenter.detachView()
        cardBuyPresenter!!.detachView()
        payPresenter!!.detachView()
    }

    override fun showCardNoHint(error: String) {
        showToast(error)
    }

    override fun onError(error: String) {
        showToast(error);
    }

    override fun onResume() {
        // Asks the lifecycle presenter to refresh on every resume, including returns from the
        // plate, park and payment screens.
        super.onResume()
        lifecyclePresenter.refresh()
    }

    /**
     * 支付网关返回数据的验签，目前直接返回true
     *
     * @param resp_params 支付网关返回数据
     * @return true为验签成功
     */
    fun verifyPaySignature(resp_params: String, resp_signature: String, channelCode: String): Boolean {
        return true
    }

    /**
     * 调起微信支付
     */
    fun invokeWeChatPay(data: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        // Copies the server's prepay fields into WeChatPrepay for WeChatPayHelper.
        val weChatPrepay = WeChatPrepay()
        weChatPrepay.appId = data.appid
        weChatPrepay.nonceStr = data.noncestr
        weChatPrepay.prepayId = data.prepayid
        weChatPrepay.sign = data.sign
        weChatPrepay.partnerId = data.partnerid
        weChatPrepay.packageStr = data.packageX
        weChatPrepay.timeStamp = data.timestamp

        val weChatPayHelper = WeChatPayHelper(this, weChatPrepay)
        // Stores the payment source, order id and mode in preferences before finishing, so these
        // values outlive this activity.
        SharedPreferencesUtil.setPayFrom(this, "card")
        SharedPreferencesUtil.setOrderId(this, orderId)
        SharedPreferencesUtil.setOptType(this, optType)
        finish()
    }


    /**
     * Runs on the main thread with the transaction number fetched in startPayment. A null or empty
     * number means the request failed, and an error dialog is shown.
     */
    @SuppressLint("HandlerLeak")
    private val unionPayHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.obj == null || (msg.obj as String).isEmpty()) {
                val builder = AlertDialog.Builder(this@CardBuyActivityCF)
                builder.setTitle("错误提示")
                builder.setMessage("网络连接失败,请重试!")
                builder.setNegativeButton("确定", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.create().show()
            } else {
                val tn = msg.obj as String
                // Starts the UnionPay client, whose result comes back through onActivityResult as
                // the pay_result extra.
                UPPayAssistEx.startPay(this@CardBuyActivityCF, null, null, tn, channelCode)
            }
        }
    }
}
