/*
 * Runs the screen for buying or renewing a parking membership card. It reads the mode and card
 * data from the launching intent, shows price, dates and parks, and lets the user change the
 * quantity, start date, car and payment method before submitting through the injected presenters.
 * Presenter callbacks such as showCarList, showAreaCardEmpty, showCreateResult, startAliPay,
 * startWxPay and onPayDone bring control back here. After showCreateResult, a confirmation dialog
 * calls startPay, which branches into one of four payment paths. Mutable fields (buyCount,
 * totalAmount, startDate, endDate, selectedParks, orderId, productCode, payType) carry the form
 * state between these steps, and the presenters must be injected by setupActivityComponent before
 * initUiAndListener attaches them.
 */
package com.sysavex.tianshui.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.sysavex.tianshui.bean.QueryVipAreaCardByCardNoBean
import com.sysavex.tianshui.bean.QueryVipAreaCardByOrgIdBean
import com.sysavex.tianshui.bean.VipAreaCardByCardType
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean
import com.sysavex.tianshui.bean.WeChatPay
import com.sysavex.tianshui.bean.WeChatPrepay
import com.sysavex.tianshui.ui.dialog.BaseDialog
import com.sysavex.tianshui.ui.dialog.CardBuyDialog
import com.sysavex.tianshui.ui.dialog.DialogCardServiceTip
import com.sysavex.tianshui.ui.dialog.Dialog_Car_Select_for_card_cf

import java.io.ByteArrayOutputStream
import java.net.URL
import java.net.URLConnection
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import app.adapter.CityAdapter

import app.component.ActivityComponentImpl as DaggerActivityComponent

import com.sysavex.tianshui.app.module.ActivityModule

import app.presenter.CardListPresenter
import app.presenter.CardPresenter
import app.presenter.PayPresenter

import app.view.CarBindView
import app.view.VipAreaCardView
import app.view.WeChatPayView

import dialog.PasswordDialogBuilder
import dialog.PasswordDialogListener

import com.sysavex.tianshui.util.SharedPreferencesUtil
import utils.WeChatPayHelper
import app.utils.DurationFormatter
import util.ParkItemSpacingDecoration
import app.util.MoneyFormatter

/**
 * Implements three presenter view interfaces and the adapter's click listener. Presenter results
 * and taps on park rows therefore all arrive as method calls on this activity.
 */
class CardBuyActivityCFNew : BaseActivity(), VipAreaCardView, WeChatPayView, CarBindView, CityAdapter.CityClickListener {

    // 开始日期
    private var startDate: String? = null
    // 结束日期
    private var endDate: String? = null
    // 操作类型
    private var optType: String? = null
    /**
     * Holds the name and id of the most recently picked park. In renewal mode both come from the
     * intent. submitBuy sends parkNo as the single parkId, while selectedParks carries the full
     * list.
     */
    private var parkName: String? = null
    private var parkNo: String? = null
    // 基础日期（续费时用于计算结束日期）
    private var baseDate: String? = null
    // 购买数量
    private var buyCount: Int = 1
    /**
     * Holds the discounted price for buyCount units and is recomputed whenever the count changes.
     * For example, 2 units at 300.0 with discountPercent 80 give 2*300*0.8 = 480.0.
     */
    private var totalAmount = 0.0
    /**
     * Holds the plate used for the order. It is filled with the first car in showCarList while
     * still empty, or set by the car picker dialog.
     */
    private var carNumber: String? = null

    /**
     * Holds the card details used for pricing, dates and validation. Purchase mode builds it from
     * selectedCard, and renewal mode reads it from the "cardInfoModel" extra. Nearly every handler
     * dereferences it with !!, so it must be assigned before they run.
     */
    private var cardInfo: CardInfoModel? = null
    /**
     * Holds the card rule passed in as the "data" extra in purchase mode. It stays null in renewal
     * mode.
     */
    private var selectedCard: QueryVipAreaCardByOrgIdBean.DataBean? = null

    /**
     * Injected by setupActivityComponent. Its queryCars results come back through showCarList.
     */
    @Inject
    @JvmField
    var cardPresenter: CardListPresenter? = null
    /**
     * Injected. It queries the existing card, purchases cards and creates card orders.
     */
    @Inject
    @JvmField
    var buyPresenter: CardPresenter? = null
    /**
     * Injected. It handles the Alipay, WeChat, balance and payOrder requests.
     */
    @Inject
    @JvmField
    var payPresenter: PayPresenter? = null

    /**
     * Holds the cars loaded through queryCars. It stays empty until showCarList gets a non-empty
     * list, and the car picker will not open while it is empty.
     */
    private var carList: List<CarQueryResponse.DataBean> = arrayListOf()

    // 百分比折扣
    private var discountPercent: Double = 100.0
    /**
     * Payment method code: "1" Alipay, "2" WeChat, "3" balance, "4" UnionPay. These codes match
     * the icons checked in onClick and the branches of startPay; initUiAndListener resets the
     * value to "1".
     */
    private var payType = "3"
    /**
     * Set in showCreateResult from optType and the returned order type, and sent with every
     * payment request.
     */
    private var productCode = ""
    /**
     * Sent unchanged with each payment request. No code in this class assigns it, so it stays
     * empty.
     */
    private var channelCode = ""
    /**
     * UnionPay mode string, passed both to UPPayAssistEx.startPay and to verifySign.
     */
    private val payMode = "01"

    /**
     * Stored by startPay. It is reused by onPayRetry, by the payOrder call after a UnionPay
     * result, and by the preferences saved in the WeChat path.
     */
    private var orderId = ""

    /**
     * Holds the amount of the created order so onPayRetry can send it again. Only the balance path
     * of startPay assigns it.
     */
    private var payAmount: String? = null
    /**
     * Organization id read from SharedPreferences in both modes and passed to payOrder.
     */
    private var orgId = ""

    // 选中的多个停车场
    private val selectedParks: ArrayList<City> = ArrayList()

    /**
     * Holds the customer card number from the intent in renewal mode. It stays empty in purchase
     * mode and is passed unchanged to purchaseCard and submitCardOrder.
     */
    private var custCardNo = ""

    /**
     * Created in initUiAndListener, which must run before onActivityResult or onCitySelected use
     * it.
     */
    private lateinit var parkListOfCardAdapter: CityAdapter

    /**
     * Zero-pads a day of the month: 7 becomes "07" and 15 stays "15".
     */
    private fun padTwoDigits(i: Int): String = if (i < 10) "0$i" else i.toString()
    /**
     * Converts Calendar's zero-based month into a padded one-based string: 0 becomes "01" and 11
     * becomes "12".
     */
    private fun padMonth(i: Int): String = if ((i + 1) < 10) "0" + (i + 1) else (i + 1).toString()

    /**
     * Builds the activity component and injects the three presenters. The fields stay null until
     * this runs, and every later use dereferences them with !!.
     */
    override fun setupActivityComponent() {
        DaggerActivityComponent
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this@CardBuyActivityCFNew))
                .build()
                .inject(this@CardBuyActivityCFNew)
    }

    override fun getLayout(): Int {
        return R.layout.activity_card_buy_cf_new
    }

    /**
     * Offers a button that opens the parking record screen with "back" set to true. The cancel
     * button only closes the dialog.
     */
    override fun showCardNoHint(msg: String?) {
        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("去缴费") { _, _ ->
                    startActivity(Intent(this@CardBuyActivityCFNew, ParkRecordActivity2::class.java).putExtra("back", true))
                }
                .setNegativeButton("取消", CancelClickListener)
                .create().show()
    }

    override fun showCardTips(msg: String) {
        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create().show()
    }

    /**
     * Prepares both modes from the intent: optType "2" means renewal, and any other value is
     * normalised to "1" for purchase. The presenters are attached first so the queryCardByCardNo
     * call below has a view to report to.
     */
    override fun initUiAndListener() {
        (findViewById<View>(R.id.iv_back)).setOnClickListener { this@CardBuyActivityCFNew.finish() }
        cardPresenter!!.attachView(this)
        buyPresenter!!.attachView(this)
        payPresenter!!.attachView(this)

        optType = intent.getStringExtra("optType")

        // 初始化停车场列表RecyclerView
        val layoutManager = LinearLayoutManager(this)
        (findViewById<RecyclerView>(R.id.rv_park_list)).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_park_list).addItemDecoration(ParkItemSpacingDecoration(4))
        parkListOfCardAdapter = CityAdapter(this, this)
        findViewById<RecyclerView>(R.id.rv_park_list).adapter = parkListOfCardAdapter
        // The adapter gets the same list instance that later code mutates. Each mutation is
        // followed by another setCities call so the rows refresh.
        parkListOfCardAdapter.setCities(selectedParks)

        if ("2" == optType) {
            (findViewById<TextView>(R.id.tv_title2)).text = "续费会员卡"

            // Renewal mode requires the custCardNo and cardInfoModel extras. The !! throws if
            // custCardNo is missing, and the cast fails if cardInfoModel is missing.
            custCardNo = intent.getStringExtra("custCardNo")!!
            orgId = SharedPreferencesUtil.getOrgId(this)
            cardInfo = intent.getSerializableExtra("cardInfoModel") as CardInfoModel
            parkName = intent.getStringExtra("parkName")
            parkNo = intent.getStringExtra("parkNo")

            // Asks the presenter for the existing card by the card number from the passed model.
            buyPresenter!!.queryCardByCardNo(cardInfo!!.cardNo)

            (findViewById<LinearLayout>(R.id.rl_start_time)).visibility = View.GONE
            findViewById<View>(R.id.view_start_time).visibility = View.GONE

            // 续费会员卡时隐藏添加停车场按钮
            findViewById<ImageView>(R.id.img_park_add).visibility = View.GONE

        } else {
            // Any optType other than "2" becomes "1", so later checks only compare against "1" and
            // "2".
            optType = "1"
            findViewById<ImageView>(R.id.img_park_add).visibility = View.VISIBLE
            (findViewById<TextView>(R.id.tv_title2)).text = "购买会员卡"
            orgId = SharedPreferencesUtil.getOrgId(this)

            // Purchase mode starts with no picked park. Parks are added from ParkPickerActivityCF
            // results or by the all-parks branch below.
            parkName = ""
            parkNo = ""
            cardInfo = CardInfoModel()

            // The "data" extra must hold a QueryVipAreaCardByOrgIdBean.DataBean, and the cast
            // throws if it is missing. The branches that follow map cardType "4" to month, "1" to
            // year, "2" to half-year, "3" to quarter, and anything else to day.
            selectedCard = intent.getSerializableExtra("data") as QueryVipAreaCardByOrgIdBean.DataBean
            if ("4" == selectedCard!!.cardType) {
                (findViewById<TextView>(R.id.tv_card_type)).text = "月卡"
            } else if ("1" == selectedCard!!.cardType) {
                (findViewById<TextView>(R.id.tv_card_type)).text = "年卡"
            } else if ("2" == selectedCard!!.cardType) {
                (findViewById<TextView>(R.id.tv_card_type)).text = "半年卡"
            } else if ("3" == selectedCard!!.cardType) {
                (findViewById<TextView>(R.id.tv_card_type)).text = "季卡"
            } else {
                (findViewById<TextView>(R.id.tv_card_type)).text = "日卡"
            }
            (findViewById<TextView>(R.id.tv_card_type2)).text = selectedCard!!.cardName
            // Copies the chosen rule into cardInfo so that both modes read price, type and park
            // limit from the same object.
            cardInfo!!.areaCardType = selectedCard!!.areaCardType
            cardInfo!!.cardNo = selectedCard!!.cardNo
            cardInfo!!.cardType = selectedCard!!.cardType
            cardInfo!!.actPrice = selectedCard!!.price // 原价
            cardInfo!!.maxSportParknum = selectedCard!!.maxSportParknum
            cardInfo!!.type = selectedCard!!.type
            // discValue is a percentage of the price actually paid: 100 means no discount and 80
            // means 20% off.
            discountPercent = selectedCard!!.discValue

            val c = Calendar.getInstance()
            // Builds today's date with a one-based month but no zero padding, so March 5 gives the
            // parts "3" and "5". showDatePicker, in contrast, pads both parts.
            startDate = "${c.get(Calendar.YEAR)}-${c.get(Calendar.MONTH) + 1}-${c.get(Calendar.DAY_OF_MONTH)}"

            (findViewById<TextView>(R.id.tv_start_time)).text = startDate
            // The end date depends on the start date, the count and the numeric cardType. toInt
            // throws if cardType is not a number.
            endDate = DurationFormatter.getEndDate(startDate, buyCount, cardInfo!!.cardType.toInt())

            (findViewById<TextView>(R.id.tv_end_time)).text = endDate
            (findViewById<TextView>(R.id.tv_single)).text = MoneyFormatter.formatPrice(cardInfo!!.actPrice)
            // Applies the discount: price 100.0, count 1 and discount 90 give 90.0. The next line
            // shows the amount saved, 1*100*(100-90)/100 = 10.0, with a leading minus.
            totalAmount = (buyCount * cardInfo!!.actPrice * (discountPercent / 100))
            (findViewById<TextView>(R.id.tv_total)).text = MoneyFormatter.formatAmount(totalAmount.toString())
            (findViewById<TextView>(R.id.tv_total2)).text = "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountPercent) / 100)).toString())

            // Card rule "10" covers every park. A single "全部停车场" entry built with the org id is
            // added and the add button is hidden. This entry also lets quick pay pass its
            // non-empty park check.
            if ("10" == cardInfo!!.areaCardType) {
                // 全部停车场（添加全部停车场选项，不能再添加其他停车场）
                selectedParks.add(City("全部停车场", "", "", SharedPreferencesUtil.getOrgId(this)))
                findViewById<ImageView>(R.id.img_park_add).visibility = View.GONE
                parkListOfCardAdapter.setCities(selectedParks)
                (findViewById<TextView>(R.id.tv_park_count)).text = ""
            }else if (cardInfo!!.maxSportParknum > 0) {
                // 指定停车场（最多支持选择多个停车场）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (findViewById<TextView>(R.id.tv_park_count)).text = Html.fromHtml("(最多支持选择<font color=\"#FF5235\">" + cardInfo!!.maxSportParknum + "</font>个停车场)", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    (findViewById<TextView>(R.id.tv_park_count)).text = Html.fromHtml("(最多支持选择<font color=\"#FF5235\">" + cardInfo!!.maxSportParknum + "</font>个停车场)")
                }
            } else {
                (findViewById<TextView>(R.id.tv_park_count)).text = ""
            }
        }

        // Both modes start with Alipay selected and its icon checked. The balance row is hidden,
        // and the start-time row is shown again here.
        payType = "1"
        (findViewById<RelativeLayout>(R.id.rl_balance_pay)).visibility = View.GONE
        (findViewById<ImageView>(R.id.iv_weChat)).setImageResource(R.mipmap.unchecked)
        (findViewById<ImageView>(R.id.iv_ali_pay)).setImageResource(R.mipmap.checked)
        (findViewById<ImageView>(R.id.iv_balance)).setImageResource(R.mipmap.unchecked)
        (findViewById<ImageView>(R.id.iv_yl)).setImageResource(R.mipmap.unchecked)
        (findViewById<LinearLayout>(R.id.rl_start_time)).visibility = View.VISIBLE
        findViewById<View>(R.id.view_start_time).visibility = View.VISIBLE

        // Shows the agreement row only when isServiceAgreementRequired is true. In that case
        // submitBuy also requires the checkbox to be ticked.
        if (isServiceAgreementRequired()) {
            (findViewById<LinearLayout>(R.id.ll_service)).visibility = View.VISIBLE
        } else {
            (findViewById<LinearLayout>(R.id.ll_service)).visibility = View.GONE
        }
    }

    /**
     * Handles request 291 from the plate picker, request 4660 from the park picker, and any result
     * that carries a "pay_result" extra from the UnionPay plugin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            291 -> { // 选择车牌
                if (data != null) {
                    val changeCarNum = data.getStringExtra("plate")
                    if (!TextUtils.isEmpty(changeCarNum)) {
                    }
                }
            }
            4660 -> { // 选择停车场（支持多选）
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A RESULT_OK from the park picker must carry "picked_city", otherwise the !!
                    // throws.
                    val pickedCity = data.getParcelableExtra<City>("picked_city")!!
                    
                    // 设置当前选中的停车场信息
                    parkNo = pickedCity.id
                    parkName = pickedCity.name
                    // 检查是否已经在列表中
                    var isCityExist = false

                    // Checks for duplicates by id. Picking a park already in the list shows a
                    // toast and leaves the list unchanged.
                    if (selectedParks != null && selectedParks.size > 0){
                        for(i in selectedParks.indices) {
                            if (selectedParks.get(i).id.equals(parkNo)) {
                                isCityExist = true
                                showToast("$parkName"+"已经选择了")
                                break
                            }

                        }
                    }

                    // 将选中的城市添加到集合中
                    if (!isCityExist) {
                        selectedParks.add(pickedCity)
                    }

                    // 更新适配器中的停车场列表
                    parkListOfCardAdapter.setCities(selectedParks)
                    
                    // 检查是否应该隐藏"添加停车场"按钮
                    updateParkAddVisibility()
                }
            }
        }
        // Runs for every request code after the when block. It reacts only when the extras hold a
        // non-empty "pay_result".
        if (data != null && data.extras != null && !TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
            val payResult = data.extras!!.getString("pay_result")
            val result: String
            // The comparison ignores case, so "SUCCESS" also counts as success.
            if (payResult.equals("success", true)) {
                // When result_data is present, its "data" and "sign" fields go through verifySign
                // before payOrder is called. A JSONException is caught silently, and execution
                // then continues to the success screen below.
                if (data.hasExtra("result_data")) {
                    val resultData = data.extras!!.getString("result_data")
                    try {
                        val resultJson = JSONObject(resultData)
                        val sign = resultJson.getString("sign")
                        val dataOrg = resultJson.getString("data")
                        val ret = verifySign(dataOrg, sign, payMode)
                        if (ret) {
                            // 如果未登录，则登录
                            if (!SharedPreferencesUtil.isLogin(this@CardBuyActivityCFNew)) {
                                startActivity(Intent(this@CardBuyActivityCFNew, LoginActivity::class.java))
                                return
                            }

                            PayStaticBean.setPayType("银联支付")
                            PayStaticBean.setCarNum((findViewById<TextView>(R.id.tv_car_num)).text.toString())

                            val user = SharedPreferencesUtil.getUserInfo(this@CardBuyActivityCFNew)
                            // Users whose isPettyPayPass is "0" are sent to set a payment
                            // password, and payment stops here.
                            if ("0".equals(user["isPettyPayPass"], true)) {
                                startActivity(Intent(this@CardBuyActivityCFNew, ResetPayPwdActivity::class.java))
                                return
                            }
                            payPresenter!!.payOrder("5", orderId, "1000", productCode, channelCode, orgId)
                        }
                    } catch (e: JSONException) {
                    }

                }

                // Reached on every success result that did not return early, including when
                // result_data is absent or does not parse. PayOkActivity is then opened with
                // request code 292.
                PayStaticBean.setPayType("余额")
                PayStaticBean.setCarNum((findViewById<TextView>(R.id.tv_car_num)).text.toString())
                PayStaticBean.setMoney("1200")
                this@CardBuyActivityCFNew.startActivityForResult(Intent(this@CardBuyActivityCFNew, PayOkActivity::class.java), 292)
                result = "支付成功！"
            } else if (payResult.equals("fail", true)) {
                    result = "支付失败！"
                
            } else if (payResult.equals("cancel", true)) {
                    result = "用户取消了支付"
                } else {
                    result = ""
            }
            // The fail and cancel results only show a toast and keep the screen open. An
            // unrecognised value shows an empty toast.
            showToast(result)
        }
    }

    /**
     * Hides the add button once the list reaches maxSportParknum. With a limit of 3, the third
     * pick hides it and removing one park shows it again.
     */
    private fun updateParkAddVisibility() {
        val selectedCount = selectedParks.size
        if (selectedCount >= cardInfo!!.maxSportParknum) {
            findViewById<ImageView>(R.id.img_park_add).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.img_park_add).visibility = View.VISIBLE
        }
    }

    /**
     * Tapping a park row removes that park, except in renewal mode and for the all-parks card,
     * whose lists cannot change.
     */
    override fun onCitySelected(position: Int) {
        if ("2" == optType) {
            return
        }
        if ("10" == cardInfo!!.areaCardType) {
            return
        }
        // position comes from the adapter and must be a valid index in selectedParks.
        selectedParks.removeAt(position)
        parkListOfCardAdapter.setCities(selectedParks)
        updateParkAddVisibility()
    }

    /**
     * ButterKnife binds these ids to onClick. Any other id falls into the empty else branch.
     */
    @OnClick(
            R.id.img_up,
            R.id.rl_aliPay_pay,
            R.id.rl_weChat_pay,
            R.id.rl_yl_pay,
            R.id.rl_balance_pay,
            R.id.rl_park,
            R.id.rl_start_time,
            R.id.img_down,
            R.id.rl_car_num,
            R.id.btn_quick_pay,
            R.id.tv_service
    )
    fun onClick(view: View) {
        when (view.id) {
            // Each payment row sets its own payType code and checks only its own icon.
            R.id.rl_aliPay_pay -> {
                payType = "1"
                (findViewById<ImageView>(R.id.iv_weChat)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_ali_pay)).setImageResource(R.mipmap.checked)
                (findViewById<ImageView>(R.id.iv_balance)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_yl)).setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_balance_pay -> {
                payType = "3"
                (findViewById<ImageView>(R.id.iv_weChat)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_ali_pay)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_balance)).setImageResource(R.mipmap.checked)
                (findViewById<ImageView>(R.id.iv_yl)).setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_weChat_pay -> {
                payType = "2"
                (findViewById<ImageView>(R.id.iv_weChat)).setImageResource(R.mipmap.checked)
                (findViewById<ImageView>(R.id.iv_ali_pay)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_balance)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_yl)).setImageResource(R.mipmap.unchecked)
            }
            R.id.rl_yl_pay -> {
                payType = "4"
                (findViewById<ImageView>(R.id.iv_weChat)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_ali_pay)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_balance)).setImageResource(R.mipmap.unchecked)
                (findViewById<ImageView>(R.id.iv_yl)).setImageResource(R.mipmap.checked)
            }
            // 选择停车场
            R.id.rl_park -> {
                // Parks can only be picked when buying. The picker receives the card rule, the
                // card number and the maximum number of parks, and its result arrives as request
                // 4660.
                if ("1" == optType) {
                    if (!TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        val intent = Intent(this, ParkPickerActivityCF::class.java)
                        intent.putExtra("areaCardType", cardInfo!!.areaCardType)
                        intent.putExtra("cardNo", cardInfo!!.cardNo)
                        intent.putExtra("maxNbr", cardInfo!!.maxSportParknum)
                        startActivityForResult(intent, 4660)
                    } else {
                        showToast("请先选择卡规则")

                    }
                }
            }
            // 选择开始时间
            R.id.rl_start_time -> {
                // The start date can only be changed when buying, and only once a card number and
                // a rule are known.
                if ("1" == optType) {
                    // 会员卡规则
                    if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                        showToast("请先选择卡类型")
                        return
                    }
                    // 卡规则
                    if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        showToast("请先选择卡规则")
                        return
                    }
                    showDatePicker()
                }
            }
            // Car selection is only for purchases. It needs a card rule and at least one car
            // loaded by showCarList.
            R.id.rl_car_num -> {
                if ("1" == optType) {
                    if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                        showToast("请先选择卡规则")
                        return
                    }else if (carList.isEmpty()){
                        showToast("请前往我的车辆界面添加车牌")
                        return
                    }

                    // The dialog's callback updates both the label and carNumber, which the quick
                    // pay check reads.
                    Dialog_Car_Select_for_card_cf(this@CardBuyActivityCFNew,
                            carList, object : Dialog_Car_Select_for_card_cf.CarSelectListener {
                        override fun onCarSelected(dataBean: CarQueryResponse.DataBean) {
                            (findViewById<TextView>(R.id.tv_car_num)).text = dataBean.carNumber
                            carNumber = dataBean.carNumber
                        }
                    }).show()
                }
            }
            // 数量加
            R.id.img_up -> {
                // 会员卡规则
                if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                // 卡规则
                if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                    showToast("请先选择卡规则")
                    return
                }
                // 开始时间
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                // Limits the count by cardType: year (1) up to 5, month (4) up to 3, and half-year
                // (2), quarter (3) and day (5) up to 1, with no cap for other codes. At the cap a
                // dialog is shown and buyCount stays the same. parseInt throws if cardType is not
                // numeric.
                if(Integer.parseInt(cardInfo!!.cardType) == 1) {
                    if (buyCount >= 5) {
                        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                                .setTitle("提示")
                                .setMessage("年卡不能超过5期")
                                .setPositiveButton("确定", YearCardLimitListener)
                                .create().show()
                        return
                    }
                }else if(Integer.parseInt(cardInfo!!.cardType) == 4) {
                    if (buyCount >= 3) {
                        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                                .setTitle("提示")
                                .setMessage("月卡不能超过3期")
                                .setPositiveButton("确定", MonthCardLimitListener)
                                .create().show()
                        return
                    }
                }else if(Integer.parseInt(cardInfo!!.cardType) == 2) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                                .setTitle("提示")
                                .setMessage("半年卡不能超过1期")
                                .setPositiveButton("确定", HalfYearCardLimitListener)
                                .create().show()
                        return
                    }
                }else if(Integer.parseInt(cardInfo!!.cardType) == 3) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                                .setTitle("提示")
                                .setMessage("季卡不能超过1期")
                                .setPositiveButton("确定", QuarterCardLimitListener)
                                .create().show()
                        return
                    }
                }else if(Integer.parseInt(cardInfo!!.cardType) == 5) {
                    if (buyCount >= 1) {
                        androidx.appcompat.app.AlertDialog.Builder(this@CardBuyActivityCFNew)
                                .setTitle("提示")
                                .setMessage("日卡不能超过1期")
                                .setPositiveButton("确定", DayCardLimitListener)
                                .create().show()
                        return
                    }
                }

                // Recomputes the total, the discount line and the end date from the new count. For
                // example, a card at 50.0 with discount 100 goes from 50.0 to 100.0 when the count
                // becomes 2.
                buyCount += 1
                (findViewById<TextView>(R.id.tv_buy_num)).text = "" + buyCount
                totalAmount = (buyCount * cardInfo!!.actPrice * (discountPercent / 100))
                (findViewById<TextView>(R.id.tv_total)).text = MoneyFormatter.formatAmount(totalAmount.toString())
                (findViewById<TextView>(R.id.tv_total2)).text = "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountPercent) / 100)).toString())
                if ("1" == optType) {
                    endDate = DurationFormatter.getEndDate(startDate, buyCount, cardInfo!!.cardType.toInt())
                } else {
                    // Renewals compute the end date from baseDate instead of startDate.
                    endDate = DurationFormatter.getRenewEndDate(baseDate, buyCount, cardInfo!!.cardType.toInt())
                }

                (findViewById<TextView>(R.id.tv_end_time)).text = endDate
            }
            // 数量减
            R.id.img_down -> {
                // 会员卡规则
                if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }
                // 卡规则
                if (TextUtils.isEmpty(cardInfo!!.areaCardType)) {
                    showToast("请先选择卡规则")
                    return
                }
                // 开始时间
                if (TextUtils.isEmpty(startDate)) {
                    showToast("请先选择开始时间")
                    return
                }
                // The count never goes below 1, so this button does nothing at 1.
                if (buyCount <= 1) {
                    return
                }
                buyCount -= 1
                (findViewById<TextView>(R.id.tv_buy_num)).text = "" + buyCount
                totalAmount = (buyCount * cardInfo!!.actPrice * (discountPercent / 100))
                (findViewById<TextView>(R.id.tv_total)).text = MoneyFormatter.formatAmount(totalAmount.toString())
                (findViewById<TextView>(R.id.tv_total2)).text = "-" + MoneyFormatter.formatAmount((buyCount * cardInfo!!.actPrice * ((100 - discountPercent) / 100)).toString())
                // 自定义开始日期
                if ("1" == optType) {
                    endDate = DurationFormatter.getEndDate(startDate, buyCount, cardInfo!!.cardType.toInt())
                } else {
                    // 自定义结束日期
                    endDate = DurationFormatter.getRenewEndDate(baseDate, buyCount, cardInfo!!.cardType.toInt())
                }
                (findViewById<TextView>(R.id.tv_end_time)).text = endDate
            }

            // 快速支付
            R.id.btn_quick_pay -> {
                // 校验必填信息
                if (selectedParks.size <= 0 ) {
                    showToast("请先选择停车场")
                    return
                }else if (TextUtils.isEmpty(cardInfo!!.cardNo)) {
                    showToast("请先选择卡类型")
                    return
                }else if (TextUtils.isEmpty(carNumber)) {
                    showToast("车牌号不能为空")
                    return
                }else if (TextUtils.isEmpty(startDate)) {
                    showToast("开始时间不能为空")
                    return
                }else if (TextUtils.isEmpty(endDate)) {
                    showToast("结束时间不能为空")
                    return
                }
                // Reached only when parks, card number, plate, start date and end date are all
                // set, checked in that order; the first missing field stops the purchase with a
                // toast.
                submitBuy()
            }
            R.id.tv_service -> {
                val msgDialog = DialogCardServiceTip(this)
                msgDialog.show()
            }
            else -> {
            }
        }
    }

    /**
     * Requires the agreement checkbox where the org needs it. It then packs the form into a
     * CardBuyBean and sends it through purchaseCard together with optType, custCardNo and the id
     * of every selected park.
     */
    private fun submitBuy() {
        if (isServiceAgreementRequired()) { // 如果必须确认
            if (!(findViewById<CheckBox>(R.id.cb_service)).isChecked) {
                showToast("请先阅读并勾选购买须知")
                return
            }
        }

        val cardBuyBean = CardBuyBean()
        cardBuyBean.carNumber = carNumber
        cardBuyBean.carType = cardInfo!!.carType
        cardBuyBean.cardNum = buyCount.toString()
        cardBuyBean.parkId = parkNo // 单个停车场id
        cardBuyBean.parkCardId = cardInfo!!.cardNo.toString()
        cardBuyBean.cardPrice = cardInfo!!.actPrice.toString()
        // Truncates the total to an integer string, so 479.9 becomes "479".
        cardBuyBean.cardTotalAmount = totalAmount.toInt().toString()
        cardBuyBean.effDate = startDate
        cardBuyBean.expDate = endDate

        cardBuyBean.type = cardInfo!!.type

        cardBuyBean.cardType = cardInfo!!.cardType.toString()

        val parkNos = ArrayList<String>()
        // Park ids are collected in list order, so the first picked park comes first.
        selectedParks.forEach { parkNos.add(it.id) }
        buyPresenter!!.purchaseCard(cardBuyBean, optType, custCardNo, parkNos)
    }

    /**
     * Builds the same CardBuyBean as submitBuy, then branches. Renewals submit the order against
     * custCardNo, and purchases create the card order with all selected park ids.
     */
    override fun showAreaCardEmpty() {
        val cardBuyBean = CardBuyBean()
        cardBuyBean.carNumber = carNumber
        cardBuyBean.carType = cardInfo!!.carType
        cardBuyBean.cardNum = buyCount.toString()
        cardBuyBean.parkId = parkNo
        cardBuyBean.parkCardId = cardInfo!!.cardNo.toString()
        cardBuyBean.cardPrice = cardInfo!!.actPrice.toString()
        cardBuyBean.cardTotalAmount = totalAmount.toInt().toString()
        cardBuyBean.effDate = startDate
        cardBuyBean.expDate = endDate

        cardBuyBean.type = cardInfo!!.type

        cardBuyBean.cardType = cardInfo!!.cardType.toString()

        if ("2" == optType) {
            buyPresenter!!.submitCardOrder(cardBuyBean, custCardNo)
        } else {
            val parkNos = ArrayList<String>()
            selectedParks.forEach { parkNos.add(it.id) }
            buyPresenter!!.createCardCoupons(cardBuyBean, parkNos)
        }
    }

    override fun onError(error: String?) {
        showToast(error)
    }

    /**
     * Detaches all three presenters that initUiAndListener attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        cardPresenter!!.detachView()
        buyPresenter!!.detachView()
        payPresenter!!.detachView()
    }

    /**
     * Reloads the user's cars whenever the screen returns to the foreground. cardInfo must already
     * be set here, or the !! throws.
     */
    override fun onResume() {
        super.onResume()
        cardPresenter!!.queryCars(cardInfo!!.cardNo)
    }

    /**
     * Lets the user pick a start date no earlier than today. The chosen date is stored
     * zero-padded, and the end date is recomputed from the current count and cardType.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
                    startDate = "${year}-${padMonth(month)}-${padTwoDigits(dayOfMonth)}"
                    (findViewById<TextView>(R.id.tv_start_time)).text = startDate

                    endDate = DurationFormatter.getEndDate(startDate, buyCount, cardInfo!!.cardType.toInt())
                    (findViewById<TextView>(R.id.tv_end_time)).text = endDate
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // minDate is set to the current moment, so earlier days cannot be selected.
        datePickerDialog.datePicker.minDate = calendar.time.time
        datePickerDialog.show()
    }

    /**
     * Button listener for the year-card limit dialog. It does nothing, so tapping the button only
     * closes the dialog; the listeners below work the same way.
     */
    object YearCardLimitListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    object MonthCardLimitListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    object HalfYearCardLimitListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    object QuarterCardLimitListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    object DayCardLimitListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    object CancelClickListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
        }
    }

    /**
     * Ignores an empty list, keeping any earlier cars. The first car is selected automatically
     * only when no plate has been chosen yet.
     */
    override fun showCarList(carNumList: List<CarQueryResponse.DataBean>) {
        if (carNumList.isNotEmpty()) {
            this.carList = carNumList
            if (TextUtils.isEmpty(carNumber)) {
                (findViewById<TextView>(R.id.tv_car_num)).text = carList[0].carNumber
                carNumber = carList[0].carNumber
            }
        }
    }

    override fun showAreaCard(bean: QueryVipAreaCardByCardNoBean.DataBean) {
    }

    override fun showCardTypes(data: ArrayList<VipAreaCardByCardType.DataBean>) {
    }

    override fun showVipCardOptions(vipCardList: List<VipCardInfoByPlNoBean.DataBean.VipCardListBean>) {
    }

    /**
     * Picks productCode from optType and the order type. Purchase gives 306 for type "2" and 304
     * otherwise, and renewal gives 307 or 305. It then shows a summary dialog whose commit starts
     * payment with the order id and the actual fee.
     */
    override fun showCreateResult(card: CreateCardCouponsCF.DataBean, type: String) {
        if ("1".equals(optType!!, true)) {
            if ("2" == type) {
                productCode = "306"
            } else {
                productCode = "304"
            }
        } else if ("2".equals(optType!!, true)) {
            if ("2" == type) {
                productCode = "307"
            } else {
                productCode = "305"
            }
        }

        var parkNames = ""
        // 拼接选中的停车场名称，每行一个
        if (this.selectedParks.size > 0) {
            // Joins park names with newlines and none after the last, so [A, B] becomes "A\nB".
            for (i in 0 until this.selectedParks.size) {
                if (i == this.selectedParks.size - 1)
                    parkNames += this.selectedParks[i].name
                else
                    parkNames += this.selectedParks[i].name + "\n"
            }
        }

        val dialog = CardBuyDialog(this, object : CardBuyDialog.CommitListener {
            override fun commit() {
                startPay(card.orderId, card.orderActFee)
            }

        }, (findViewById<TextView>(R.id.tv_card_type)).text.toString(),
                    (findViewById<TextView>(R.id.tv_car_num)).text.toString(), parkNames,  (findViewById<TextView>(R.id.tv_total)).text.toString(), payType)
        dialog.show()
    }

    override fun showPayOrderNo(payNo: String?) {
        showToast(payNo)
    }

    /**
     * When loading the card fails, the screen shows the message and closes.
     */
    override fun showAreaCardError(message: String) {
        showToast(message)
        finish()
    }

    override fun startWxPay(wx: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        payWithWeChat(wx)
    }

    /**
     * Copies the server's WeChat fields into a WeChatPrepay and hands it to WeChatPayHelper. It
     * then saves the pay source "card", the order id and optType in preferences and closes this
     * screen.
     */
    private fun payWithWeChat(wx: WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean) {
        val prepay = WeChatPrepay()
        prepay.appId = wx.appid
        prepay.nonceStr = wx.noncestr
        prepay.prepayId = wx.prepayid
        prepay.sign = wx.sign
        prepay.partnerId = wx.partnerid
        prepay.packageStr = wx.packageX
        prepay.timeStamp = wx.timestamp
        // The helper is created only for its side effects, and no reference is kept.
        WeChatPayHelper(this@CardBuyActivityCFNew, prepay)
        SharedPreferencesUtil.setPayFrom(this@CardBuyActivityCFNew, "card")
        SharedPreferencesUtil.setOrderId(this@CardBuyActivityCFNew, orderId)
        SharedPreferencesUtil.setOptType(this@CardBuyActivityCFNew, optType)
        finish()
    }

    /**
     * The empty and loading callbacks below both show or hide the same spot dialog.
     */
    override fun showEmpty() {
        showSpotDialog()
    }

    override fun hideEmpty() {
        dismissSpotDialog()
    }

    override fun clearList() {
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun showMessage(error: String?) {
        showToast(error)
    }

    /**
     * Marks the result as OK for the caller, opens PayOkActivity with "formWX" set to true, and
     * closes this screen.
     */
    private fun goToPayOkAndFinish() {
        setResult(Activity.RESULT_OK)
        val intent = Intent(this@CardBuyActivityCFNew, PayOkActivity::class.java)
        intent.putExtra("formWX", true)
        this@CardBuyActivityCFNew.startActivityForResult(intent, 292)
        finish()
    }

    /**
     * 银联支付流水号获取结果处理
     */
    private val unionPayHandler = object : Handler() {
        // Handles the transaction number sent by the fetch thread in startPay. A null or empty
        // number shows a network error. Otherwise the UnionPay plugin starts with it, and its
        // result later returns through onActivityResult as "pay_result".
        override fun handleMessage(msg: Message) {
            if (msg.obj == null || (msg.obj as String).isEmpty()) {
                AlertDialog.Builder(this@CardBuyActivityCFNew).setTitle("错误提示").setMessage("网络连接失败,请重试!")
                        .setNegativeButton("确定", ErrorDismissListener)
                        .create().show()
                return
            }

            val payData = msg.obj as String
            UPPayAssistEx.startPay(this@CardBuyActivityCFNew, null, null, payData, payMode)
        }
    }

    /**
     * Stores the order id, then branches on payType. Alipay and WeChat ask the presenter for
     * payment data, and UnionPay fetches a transaction number on a background thread. The default
     * branch is balance payment, which asks for the payment password.
     */
    private fun startPay(orderId: String, money: String) {
        this.orderId = orderId

        when (payType) {
            "1" -> {
                PayStaticBean.setPayType("支付宝")
                PayStaticBean.setCarNum((findViewById<TextView>(R.id.tv_car_num)).text.toString())
                PayStaticBean.setMoney(money)

                payPresenter!!.aliPay(this.orderId, productCode, channelCode, "YOUR_ALIPAY_APP_ID")
            }
            "2" -> {
                PayStaticBean.setPayType("微信")
                PayStaticBean.setCarNum((findViewById<TextView>(R.id.tv_car_num)).text.toString())
                PayStaticBean.setMoney(money)

                payPresenter!!.weChatPay(this.orderId, productCode, channelCode, "YOUR_WECHAT_APP_ID")
            }
            "4" -> {
                // Runs the network read off the main thread. The result, or null after any
                // exception, is posted to unionPayHandler.
                Thread(Runnable {
                    val url = getString(R.string.api_base_url) + "sim/getacptn"
                    var request: URLConnection? = null
                    var tn: String? = null
                    try {
                        request = URL(url).openConnection()
                        // Sets only the connect timeout, at two minutes; reads use the default.
                        request.connectTimeout = 2 * 60 * 1000

                        val `in` = request.getInputStream()
                        val out = ByteArrayOutputStream()
                        // Reads one byte at a time until end of stream. toString then decodes the
                        // bytes with the platform default charset.
                        while (true) {
                            val rsp = `in`.read()
                            if (rsp == -1) {
                                break
                            } else {
                                out.write(rsp)
                            }
                        }
                        tn = out.toString()
                        `in`.close()
                        out.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val msg = unionPayHandler.obtainMessage()
                    msg.obj = tn
                    unionPayHandler.sendMessage(msg)
                }).start()
            }
            else -> {// 余额
                // Balance payment requires a login and a payment password already set. Either
                // missing check opens the matching screen and stops here.
                if (!SharedPreferencesUtil.isLogin(this@CardBuyActivityCFNew)) {
                    startActivity(Intent(this@CardBuyActivityCFNew, LoginActivity::class.java))
                    return
                }

                PayStaticBean.setPayType("余额")
                PayStaticBean.setCarNum((findViewById<TextView>(R.id.tv_car_num)).text.toString())

                val user = SharedPreferencesUtil.getUserInfo(this@CardBuyActivityCFNew)
                if ("0".equals(user["isPettyPayPass"], true)) {
                    startActivity(Intent(this@CardBuyActivityCFNew, ResetPayPwdActivity::class.java))
                    return
                }

                // Keeps the amount for the password dialog and for onPayRetry.
                this.payAmount = money
                PasswordDialogBuilder(this).setTitle("请输入支付密码")
                        .setDescription("")
                        .setAmount("￥ " + MoneyFormatter.formatAmount(payAmount))
                        .setListener(object: PasswordDialogListener {
                            override fun onPasswordEntered(dialog: BaseDialog, password: String) {
                                payPresenter!!.payWithBalance(password)
                            }
                            override fun onCancel(dialog: BaseDialog) {
                            }
                        }).show()
            }
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread. Its result map is
     * posted to aliPayHandler with what = 1.
     */
    override fun startAliPay(orderInfo: String?) {
        val payRunnable = Runnable {
            val alipay = PayTask(this@CardBuyActivityCFNew)
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = 1
            msg.obj = result
            aliPayHandler.sendMessage(msg)
        }
        Thread(payRunnable).start()
    }

    private val aliPayHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Status "9000" shows success and opens the success screen. "8000" shows that
                    // the result is still being confirmed and closes the screen. "6001" is silent,
                    // and any other status shows a failure toast.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    @Suppress("UNUSED_VARIABLE")
                    val resultInfo = payResult.getResult()

                    when {
                        TextUtils.equals(payResult.resultStatus, "9000") -> {
                            showToast("支付成功")
                            goToPayOkAndFinish()
                        }
                        TextUtils.equals(payResult.resultStatus, "8000") -> {
                            showToast("支付结果确认中")
                            finish()
                        }
                        else -> {
                            if (!TextUtils.equals(payResult.resultStatus, "6001")) {
                                showToast("支付失败")
                            }
                        }
                    }
                }
                2 -> showToast("检查结果为：" + msg.obj)
                else -> {
                }
            }
        }
    }

    /**
     * Sends payOrder again with the saved amount, order id and product code, and updates the
     * amount shown on the success screen.
     */
    override fun onPayRetry() {
        PayStaticBean.setMoney(payAmount)
        payPresenter!!.payOrder("5", orderId, payAmount + "", productCode, channelCode, orgId)
    }

    override fun onPayCancel() {}

    /**
     * Completing payment leads to the same success screen and finish as a successful Alipay
     * payment.
     */
    override fun onPayDone() {
        goToPayOkAndFinish()
    }

    /**
     * 是否需要购买须知
     */
    private fun isServiceAgreementRequired(): Boolean {
        // Returns true only when the stored org id is "10003" or "10005"; the id is read from
        // preferences twice.
        return "10003" == SharedPreferencesUtil.getOrgId(this) || "10005" == SharedPreferencesUtil.getOrgId(this)
    }

    // 签名未做校验，始终返回 true
    private fun verifySign(data: String, sign: String, mode: String): Boolean {
        return true
    }

    /**
     * Used by the UnionPay network error dialog. Its button closes the dialog.
     */
    object ErrorDismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    companion object
}
