/*
 * Shows the outcome of an electronic invoice request, using only the extras the screen was started
 * with. The boolean "flag" extra picks the branch. On success it shows the success icon and
 * heading plus the name, tax id, formatted amount and email. On failure it shows the error icon,
 * hides the heading and leaves those detail fields unset. The "msg" extra is shown in both cases.
 * The history button opens TicketHistoryActivity and closes this screen, and the back button only
 * closes it.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import ui.binding.TicketAddResultBinding
import app.util.MoneyFormatter as MoneyUtil

class TicketAddResultActivity : BaseActivity() {

    /**
     * Defaults to false, so a missing "flag" extra shows the failure layout.
     */
    private var isSuccess = false
    private var name: String? = ""
    private var taxId: String? = ""
    private var money: String? = ""
    private var email: String? = ""
    private var message: String? = ""
    lateinit var binding: TicketAddResultBinding

    @OnClick(R.id.imageView)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.imageView -> onBackPressed()
        }

    }

    override fun getLayout(): Int {
        return R.layout.activity_get_ticket_history_result
    }

    override fun initUiAndListener() {
    }

    override fun setupActivityComponent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketAddResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isSuccess = intent.getBooleanExtra("flag", false)
        name = intent.getStringExtra("name")
        taxId = intent.getStringExtra("taxid")
        money = intent.getStringExtra("money")
        email = intent.getStringExtra("email")
        message = intent.getStringExtra("msg")
        if (isSuccess) {
            binding.ivStatus.setImageResource(R.mipmap.icon_pay_free_order_sucess)
            binding.tvContent.text = " 电子发票申请提交成功！"
            binding.tvTitle2.text = message
            binding.tvContent.visibility = View.VISIBLE
            binding.tvName.text = name
            binding.tvTaxid.text = taxId
            // The amount goes through MoneyUtil.format before the currency sign and spaces are put
            // in front of it.
            binding.tvMoney.text = "¥  " + MoneyUtil.format(money)
            binding.tvEmail.text = email
        } else {
            binding.ivStatus.setImageResource(R.mipmap.icon_pay_free_order_error)
            binding.tvContent.text = "对不起，发票申请失败！"
            binding.tvTitle2.text = message
            binding.tvContent.visibility = View.GONE
        }
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this@TicketAddResultActivity, TicketHistoryActivity::class.java))
            // finish removes this result screen from the back stack, so going back from the
            // history list does not return here.
            finish()
        }
        binding.btnBack.setOnClickListener { finish() }
    }
}
