/*
 * Confirmation screen shown after an exchange. It reads the exchange response from the "data"
 * extra and fills in the coupon's points cost, name, value, card number, validity range and a
 * success notice. Nothing is injected. The password callback has an empty body, and only the back
 * button responds to taps.
 */
package com.sysavex.tianshui.ui.activity

import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.TradeIntegral4CouponResponseBean
import com.sysavex.tianshui.ui.view.PayPsdInputView

import java.text.SimpleDateFormat
import java.util.Date

class CertificateInfoChangeOKActivity : BaseActivity(), PayPsdInputView.OnPasswordCompleteListener {
    private var dataBean: TradeIntegral4CouponResponseBean.DataBean? = null

    override fun setupActivityComponent() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_certificate_info_chanege_ok
    }

    override fun initUiAndListener() {
        // The cast is to a non-null type, so it throws if the extra is absent or of another type.
        dataBean = intent.getSerializableExtra("data") as TradeIntegral4CouponResponseBean.DataBean
        val tvJifen = findViewById<TextView>(R.id.tv_jifen)
        tvJifen.text = dataBean!!.couponRule.needIntegral
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = dataBean!!.couponRule.cardName
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = dataBean!!.couponRule.fullCutValueAllName
        val tvCardNo = findViewById<TextView>(R.id.tv_card_no)
        tvCardNo.text = dataBean!!.couponRule.cardNo
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // effDate and expDate are read by Date(long) as epoch milliseconds and printed as a
        // day-only range.
        tvTime.text =
            SimpleDateFormat("yyyy/MM/dd").format(Date(dataBean!!.effDate)) + " - " + SimpleDateFormat(
                "yyyy/MM/dd"
            ).format(Date(dataBean!!.expDate))
        val tvNotice = findViewById<TextView>(R.id.tv_notice)
        // Combines the traded count and the card name into the congratulation text.
        tvNotice.text =
            "恭喜您！已经成功兑换" + dataBean!!.tradeNum + "张" + dataBean!!.couponRule.cardName + "!"

    }

    /**
     * Required by PayPsdInputView.OnPasswordCompleteListener; the body is empty, so a completed
     * password has no effect here.
     */
    override fun onPasswordComplete(password: String) {

    }

    @OnClick(R.id.iv_back)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Back is the only click handled; any other id falls through to the empty branch.
            R.id.iv_back -> onBackPressed()
            else -> {
            }
        }
    }
}
