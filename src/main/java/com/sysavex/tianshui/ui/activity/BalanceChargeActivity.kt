/*
 * Runs the balance recharge screen. On create it attaches the presenter and asks it for charge
 * prices. The presenter answers through showRechargeResult, which sets privilegeType and
 * accountBalance and fills the price grid with its first entry preselected. Price taps change the
 * selected amount, the pay-method rows set payType, and submit asks the presenter for a balance or
 * WeChat order. Later callbacks start WeChat pay, run Alipay on a worker thread and report back
 * through handler, or show messages. onPriceSelected and submit read state that only
 * showRechargeResult sets, so they depend on it having run first.
 */
package com.sysavex.tianshui.ui.activity

import app.adapter.ChargePriceAdapter
import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.BalanceChargeBinding
import com.alipay.sdk.app.PayTask
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.BalanceChargeResponse
import com.sysavex.tianshui.bean.ChargePriceModel
import com.sysavex.tianshui.bean.PayResult
import com.sysavex.tianshui.bean.PayStaticBean
import com.sysavex.tianshui.bean.PayType
import com.sysavex.tianshui.bean.WeChatPayResponse
import com.sysavex.tianshui.bean.WeChatPrepay
import app.component.ActivityComponentImpl as DaggerActivityComponent
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.BalanceChargePresenter
import app.utils.DurationFormatter
import app.util.MoneyFormatter
import utils.WeChatPayHelper
import app.view.RechargeView

class BalanceChargeActivity : BaseActivity(), RechargeView, ChargePriceAdapter.ChargePriceClickListener {
    override fun setupActivityComponent() {
        // Injection fills presenter and adapter, and both are unusable until this has run.
        DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .applicationComponent(applicationComponent)
            .build().inject(this)
    }

    override fun initUiAndListener() {
    }

    override fun showLoading() {
        showSpotDialog()
    }

    @Inject
    lateinit var presenter: BalanceChargePresenter

    override fun getLayout(): Int {
        return R.layout.activity_balance_charge
    }

    @Inject
    lateinit var adapter: ChargePriceAdapter
    private lateinit var selectedPrice: ChargePriceModel
    /**
     * Holds one of the TYPE_ codes from the companion object and starts as balance.
     */
    var payType: String = TYPE_BALANCE
    private lateinit var accountBalance: String
    private lateinit var privilegeType: String
    /**
     * The amount shown in tvMoney and sent as the recharge amount. It is rechargeCode when
     * privilegeType is "1" and code otherwise.
     */
    private var selectedCode = ""

    private fun initViews() {
        binding.tvMoney.typeface = Typeface.createFromAsset(assets, "fonts/BebasNeue.ttf")
        presenter.attachView(this)
        binding.rvPrice.layoutManager = GridLayoutManager(this, 2)
        binding.rvPrice.adapter = adapter
        adapter.setSelectListener(this)
        findViewById<View>(R.id.ll_back).setOnClickListener { onBackPressed() }
        presenter.queryChargePrices()

        // The rlYlPay row is hidden, though onClick still gives it a listener.
        binding.rlYlPay.visibility = View.GONE
    }

    override fun showOrderNo(data: String) {
        //支付宝支付
        val alipayRunnable = Runnable {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // goes back to the main thread through handler.
            val result = PayTask(this).payV2(data, true)
            val msg = Message()
            msg.what = MSG_PAY
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(alipayRunnable).start()
    }


    override fun onPriceSelected(chargePriceModel: ChargePriceModel) {
        selectedPrice = chargePriceModel
        // Every price whose name matches the tapped one is checked, and all others are cleared, so
        // names act as the selection key.
        adapter.prices.forEach {
            if (it.name == selectedPrice.name) {
                it.isChecked = true
            } else {
                it.isChecked = false
            }
        }
        adapter.notifyDataSetChanged()

        if ("1" == privilegeType) {
            selectedCode = selectedPrice.rechargeCode!!
            binding.tvMoney.text = MoneyFormatter.format(selectedCode)
        } else {
            selectedCode = selectedPrice.code!!
            binding.tvMoney.text = MoneyFormatter.format(selectedCode)
        }
    }

    private fun submit() {
        // Nothing happens until showRechargeResult has loaded prices and set selectedPrice.
        if (!::selectedPrice.isInitialized) return
        var money = selectedCode
        // Only in privilege mode does the paid amount differ from the recharge amount. For
        // example, selectedCode "100" with privilegeCode "90" gives createRechargeOrder("1",
        // balance, "100", "90", "1").
        if ("1" == privilegeType) {
            money = selectedPrice.privilegeCode!!
        }
        // TYPE_YL_PAY matches neither branch, so submit sends nothing for it.
        if (payType == TYPE_BALANCE) {
            presenter.createRechargeOrder("1", accountBalance, selectedCode, money, "1")
        } else if (payType == TYPE_WECHAT) {
            presenter.createWeChatRechargeOrder("1", accountBalance, selectedCode, money, "2")
        }
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun showPayUrl(message: String) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("返回", null)
            .create()
        dialog.show()
    }


    override fun startWeChatPay(data: WeChatPayResponse.DataBean) {
        val prepay = WeChatPrepay()
        prepay.appId = data.appid
        prepay.nonceStr = data.noncestr
        prepay.prepayId = data.prepayid
        prepay.sign = data.sign
        prepay.partnerId = data.partnerid
        prepay.packageStr = data.packageX
        prepay.timeStamp = data.timestamp
        // The helper is built from the prepay fields copied above. PayType.TYPE_RECHARGE is stored
        // in PayStaticBean.carNum before this screen finishes.
        WeChatPayHelper(this, prepay)
        PayStaticBean.carNum = PayType.TYPE_RECHARGE
        finish()
    }

    override fun dismissDialog() {
        closeDialog()
    }

    override fun showRechargeResult(chargePrice: BalanceChargeResponse.DataBean) {

        // 充值提醒
        if (!TextUtils.isEmpty(chargePrice.reminder)) {
            binding.tvReminder.visibility = View.VISIBLE
            binding.tvReminder.text = chargePrice.reminder
        } else {
            // INVISIBLE keeps the reminder's space in the layout, unlike the GONE used for
            // tvActivity below.
            binding.tvReminder.visibility = View.INVISIBLE
            binding.tvReminder.text = ""
        }

        // 优惠提示
        privilegeType = chargePrice.privilegeType
        if ("1" == privilegeType) {           // privilegeType=1
            binding.tvActivity.visibility = View.VISIBLE
            binding.tvActivity.text = chargePrice.privilegeDesc
        } else {
            binding.tvActivity.visibility = View.GONE
            binding.tvActivity.text = ""
        }

        accountBalance = chargePrice.acctBalance
        val priceList = DurationFormatter.toChargePriceModels(chargePrice.privilegeList)
        // The first price is preselected. An empty privilegeList makes priceList[0] throw.
        selectedPrice = priceList[0]
        priceList[0].isChecked = true
        adapter.setPrices(priceList)

        if ("1" == privilegeType) {
            selectedCode = selectedPrice.rechargeCode!!
        } else {
            selectedCode = selectedPrice.code!!
        }
        binding.tvMoney.text = MoneyFormatter.format(selectedCode)
    }


    override fun hideLoading() {
        dismissSpotDialog()
    }

    lateinit var binding: BalanceChargeBinding

    /**
     * The no-argument Handler uses the Looper of the thread building the activity. That is the
     * main thread, so handleMessage can touch views.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PAY -> {
                    // The worker thread puts PayV2's result map in msg.obj.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    when {
                        // Status 9000 and 8000 show a message and close the screen. 6001 shows
                        // nothing and stays. Any other status shows a failure toast and stays.
                        TextUtils.equals(resultStatus, "9000") -> {
                            showToast("支付成功")
                            finish()
                        }
                        TextUtils.equals(resultStatus, "8000") -> {
                            showToast("支付结果确认中")
                            finish()
                        }
                        else -> {
                            // 6001 以外的其他值提示支付失败
                            if (!TextUtils.equals(resultStatus, "6001")) {
                                showToast("支付失败")
                            }
                        }
                    }
                }
                MSG_CHECK -> {
                    showToast("检查结果为：" + msg.obj)
                }
            }
        }
    }

    fun onClick() {
        // Each pay-method row sets payType and shows the checked icon on its own row only, so
        // exactly one method looks selected.
        binding.rlYlPay.setOnClickListener {
            payType = TYPE_YL_PAY
            binding.imgWechat.setImageResource(R.mipmap.unchecked)
            binding.imgBalance.setImageResource(R.mipmap.unchecked)
            binding.imgYlPay.setImageResource(R.mipmap.checked)
        }
        binding.rlWechat.setOnClickListener {
            payType = TYPE_WECHAT
            binding.imgWechat.setImageResource(R.mipmap.checked)
            binding.imgBalance.setImageResource(R.mipmap.unchecked)
            binding.imgYlPay.setImageResource(R.mipmap.unchecked)
        }
        binding.rlBalance.setOnClickListener {
            payType = TYPE_BALANCE
            binding.imgWechat.setImageResource(R.mipmap.unchecked)
            binding.imgBalance.setImageResource(R.mipmap.checked)
            binding.imgYlPay.setImageResource(R.mipmap.unchecked)
        }
        binding.btnSubmit.setOnClickListener {
            submit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned after super.onCreate here, so base-class setup during super.onCreate
        // must not touch it.
        binding = BalanceChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        onClick()
    }

    companion object {
        private const val MSG_PAY = 1
        private const val MSG_CHECK = 2
        /**
         * These values are also the last argument of the presenter order calls: "1" for balance
         * and "2" for WeChat.
         */
        const val TYPE_BALANCE = "1"
        const val TYPE_WECHAT = "2"
        const val TYPE_YL_PAY = "25"
    }
}
