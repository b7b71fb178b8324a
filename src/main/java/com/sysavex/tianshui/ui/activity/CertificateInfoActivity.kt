/*
 * Shows one exchangeable coupon rule passed in the "data" extra, lets the user pick a quantity,
 * and sends the exchange request through the injected presenter. The displayed fields and the
 * quantity check all read the same dataBean. The chosen count is held both in buyNum and in the
 * tv_buy_num text, and the commit sends the text. After a successful exchange the presenter calls
 * showExchangeResult, which opens the result screen with the response and closes this one.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.QueryCouponRuleListResponseBean
import com.sysavex.tianshui.bean.TradeIntegral4CouponResponseBean

import app.component.ActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.CertificateInfoPresenter
import app.view.CouponExchangeView

import javax.inject.Inject

class CertificateInfoActivity : BaseActivity(), CouponExchangeView {
    /**
     * Quantity chosen on screen; starts at 1, and the decrement branch never takes it below 1.
     */
    private var buyNum = 1
    private var dataBean: QueryCouponRuleListResponseBean.DataBean? = null

    @Inject
    lateinit var presenter: CertificateInfoPresenter

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_certificate_info
    }

    override fun showMessage(s: String) {
        showToast(s)
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun initUiAndListener() {
        presenter.attachView(this)
        // The cast is to a non-null type, so a missing or differently typed "data" extra throws
        // here before any view is filled.
        dataBean = intent.getSerializableExtra("data") as QueryCouponRuleListResponseBean.DataBean

        val tvJifen = findViewById<TextView>(R.id.tv_jifen)
        tvJifen.text = dataBean!!.needIntegral
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = dataBean!!.cardName
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = dataBean!!.fullCutValueAllName
        val tvJifenAll = findViewById<TextView>(R.id.tv_jifen_all)
        tvJifenAll.text = dataBean!!.currentIntegral
        val tvContent2 = findViewById<TextView>(R.id.tv_content2)
        tvContent2.text = dataBean!!.cardContent
        val tvDay = findViewById<TextView>(R.id.tv_day)
        tvDay.text = dataBean!!.validDays.toString() + "天"
        // 动画
        val btnCommit = findViewById<Button>(R.id.btn_commit)
        // The button pops in while the points block and the second content line slide up into
        // place.
        btnCommit.startAnimation(createScaleAnimation())
        val llJifen = findViewById<LinearLayout>(R.id.ll_jifen)
        llJifen.startAnimation(createTranslateAnimation())
        val tvContent21 = findViewById<TextView>(R.id.tv_content2)
        tvContent21.startAnimation(createTranslateAnimation())
    }

    /**
     * Grows from 30% to full size on both axes, pivoting on the view's own centre, over 300 ms.
     */
    fun createScaleAnimation(): ScaleAnimation {
        val scaleAnimation = ScaleAnimation(
            0.3f,
            1.0f,
            0.3f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    /**
     * Moves the view from half its own height below its place up to its place, over 500 ms, with
     * no horizontal movement.
     */
    fun createTranslateAnimation(): TranslateAnimation {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        translateAnimation.duration = 500
        return translateAnimation
    }

    @OnClick(R.id.iv_back, R.id.img_down, R.id.img_up, R.id.btn_commit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.img_down -> {
                // Stops at 1 so the count never reaches zero.
                if (buyNum <= 1) return
                buyNum--
                val tvBuyNum = findViewById<TextView>(R.id.tv_buy_num)
                tvBuyNum.text = buyNum.toString()
            }
            R.id.img_up -> {
                val needScore = java.lang.Integer.parseInt(dataBean!!.needIntegral)
                // Cost of one more coupon, using the shown count. With needIntegral "100",
                // currentIntegral "250" and a shown count of 2, this is 100 × 3 = 300, which
                // exceeds 250, so the toast appears and the count stays at 2. Integer.parseInt
                // throws on text that is not a whole number.
                val selectScroe = needScore * (java.lang.Integer.parseInt(findViewById<TextView>(R.id.tv_buy_num).text.toString()) + 1)
                if (selectScroe > Integer.parseInt(dataBean!!.currentIntegral)) {
                    showToast("积分不足")
                    return
                }
                buyNum++
                val tvBuyNum = findViewById<TextView>(R.id.tv_buy_num)
                tvBuyNum.text = buyNum.toString()
            }
            R.id.btn_commit -> {
                // Sends the card number and the count as currently shown in tv_buy_num, not buyNum
                // itself.
                presenter.exchangeCoupon(dataBean!!.cardNo, findViewById<TextView>(R.id.tv_buy_num).text.toString())

            }
            else -> {
            }
        }
    }

    /**
     * Called by the presenter after a successful exchange; finish removes this screen so going
     * back does not return to it.
     */
    override fun showExchangeResult(data: TradeIntegral4CouponResponseBean.DataBean) {
        val intent = Intent(this, CertificateInfoChangeOKActivity::class.java).putExtra("data", data)
        startActivity(intent)
        finish()
    }
}
