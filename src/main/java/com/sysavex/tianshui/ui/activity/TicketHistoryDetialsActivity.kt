/*
 * Shows one past invoice request, passed in as the parcelable "data" extra, and offers the actions
 * that fit its state. onCreate first wires the click listeners, then attaches the presenter, then
 * reads the invoice and fills in the phone, email and transaction count. The invoiceState string
 * decides which status text, resend button and download row are shown. The download row opens
 * invoiceUrl through a VIEW intent. The resend button asks the presenter to submit the invoice id,
 * and the presenter answers through the ListRefreshView callbacks that show the toast and the
 * loading dialog.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean
import app.component.ActivityComponentImpl as DaggerActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.ResultPresenter
import app.view.ListRefreshView
import ui.binding.TicketHistoryDetailsBinding
import javax.inject.Inject

class TicketHistoryDetialsActivity : BaseActivity(), ListRefreshView {

    lateinit var invoice: QueryCustInvoiceHistoryListBean.DataBean
    /**
     * Stays empty unless the state is "2" or "4" and the invoice URL is not empty, and the
     * download row is made visible only in those cases, so a tap on it has a URL to open.
     */
    var invoiceUrl = ""
    lateinit var binding : TicketHistoryDetailsBinding

    @Inject
    lateinit var presenter: ResultPresenter

    override fun getLayout(): Int {
        return R.layout.activity_get_ticket_history_detials
    }

    override fun initUiAndListener() {


    }

    override fun setupActivityComponent() {
        DaggerActivityComponentImpl.builder().activityModule(ActivityModule(this))
            .applicationComponent(applicationComponent).build().injectTicketHistoryDetialsActivity(
                this
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketHistoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are set before invoice is assigned; this works because the click lambdas read
        // invoice and invoiceUrl only when tapped, after onCreate has finished.
        onViewClicked()
        presenter.attachView(this)
        invoice = intent.getParcelableExtra("data") as QueryCustInvoiceHistoryListBean.DataBean
        binding.tvPhone.text = (invoice.servicePhone)
        binding.tvEmail.text = (invoice.custEmail)
        binding.tvCount.text =
            "该发票包含" + invoice.custInvoiceHisDetailDTOList.size + "笔交易"
        binding.btnDetail.setOnClickListener {
            val intent = Intent(this@TicketHistoryDetialsActivity, TicketHistoryInfoActivity::class.java)
            intent.putExtra("data", invoice);
            startActivity(intent)
        }

        // The constant is on the left of each comparison, so a null invoiceState falls through to
        // the last branch instead of throwing.
        if ("2" == invoice.invoiceState) {
            binding.tvState.text = "已发送电子邮箱"
            binding.btnSend.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(invoice.invoiceUrl)) {
                invoiceUrl = invoice.invoiceUrl
                binding.llHistory.visibility = View.VISIBLE
            } else {
                binding.llHistory.visibility = View.GONE
            }
        } else if ("3" == invoice.invoiceState) {
            binding.tvState.text = "已开票"
            binding.btnSend.visibility = View.GONE
            binding.llHistory.visibility = View.GONE
        } else if ("4" == invoice.invoiceState) {
            binding.tvState.text = "已开票"
            binding.btnSend.visibility = View.GONE
            binding.llHistory.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(invoice.invoiceUrl)) {
                invoiceUrl = invoice.invoiceUrl
                binding.llHistory.visibility = View.VISIBLE
            } else {
                binding.llHistory.visibility = View.GONE
            }
        } else {
            // Any other state, null included, shows the pending text with no resend button and no
            // download row.
            binding.llHistory.visibility = View.GONE
            binding.tvState.text = "待开票"
            binding.btnSend.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onRefreshRequested() {
        showToast("发送成功")
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun showMessage(message: String?) {
        showToast(message!!)
    }

    fun onViewClicked() {
        binding.btnSend.setOnClickListener {
            // The result comes back through onRefreshRequested, which only shows a toast; the
            // invoice data on screen is not reloaded.
            presenter.submit(invoice.invoiceId)
        }
        binding.llHistory.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val contentUrl = Uri.parse(invoiceUrl)
            intent.data = contentUrl
            startActivity(intent)
        }
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.tvPhone.setOnClickListener {
            /**
             * 调用拨号界面
             */
            val phone = binding.tvPhone.text.toString().trim { it <= ' ' }
            // Whitespace and control characters at or below space are trimmed before the tel: URI
            // is built; ACTION_DIAL opens the dialer with the number filled in and does not place
            // the call.
            val uri = Uri.parse("tel:$phone")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }
    }
}
