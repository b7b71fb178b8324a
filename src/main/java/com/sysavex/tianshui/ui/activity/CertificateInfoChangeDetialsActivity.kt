/*
 * Loads the detail of one exchanged coupon, using the "scoreDetailId" extra, through the injected
 * presenter, which then calls showCouponDetail with the result. Views are reached through a view
 * binding inflated in onCreate and set as the content view. showCouponDetail writes into that
 * binding, so the binding must already be assigned when the result arrives. Start and end dates
 * are shown both with a time of day and as a day-only range.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle

import ui.binding.ActivityCertificateInfoChangeDetialsBinding

import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.GetCouponByScoreDetailResponseBean

import app.component.ActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.ScoreDetailPresenter
import app.view.CouponScoreView

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class CertificateInfoChangeDetialsActivity : BaseActivity(), CouponScoreView {
    @Inject
    lateinit var presenter: ScoreDetailPresenter

    private lateinit var binding: ActivityCertificateInfoChangeDetialsBinding

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_certificate_info_chanege_detials
    }

    override fun showMessage(s: String?) {
        // The !! throws if the presenter passes a null message.
        showToast(s!!)
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun initUiAndListener() {
        presenter.attachView(this)
        // The result comes back later through showCouponDetail rather than as a return value.
        presenter.queryScoreDetail(intent.getStringExtra("scoreDetailId"))

    }

    override fun showCouponDetail(data: GetCouponByScoreDetailResponseBean.DataBean?) {
        // data!! throws when the presenter delivers null; the later lines rely on this check.
        binding.tvJifen.text = data!!.couponRule.needIntegral
        binding.tvName.text = data.couponRule.cardName
        binding.tvContent.text = data.couponRule.fullCutValueAllName
        binding.tvCount.text = data.tradeNum.toString()
        binding.tvContent2.text = data.couponRule.fullCutValueAllName
        // Date(long) reads effDate as milliseconds since the epoch, and SimpleDateFormat formats
        // it in the device's default time zone.
        binding.tvTimeCreate.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(data.effDate))
        binding.tvTimeEff.text = "自兑换之日起" + data.validDays + "天内使用有效"
        binding.tvTimeExp.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(data.expDate))
        binding.tvCardNo.text = data.couponRule.cardNo
        // Day-only start and end joined by " - ", using the same millisecond values as the two
        // lines above.
        binding.tvTime.text =
            SimpleDateFormat("yyyy/MM/dd").format(Date(data.effDate)) + " - " + SimpleDateFormat("yyyy/MM/dd").format(
                Date(data.expDate)
            )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning binding here is required before anything reads it; reading a lateinit property
        // while it is unassigned throws.
        binding =
            ActivityCertificateInfoChangeDetialsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets up the back listener only after the binding exists.
        onViewClicked()
    }

    fun onViewClicked() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }
}
