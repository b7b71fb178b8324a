/*
 * Screen where the user types a card number and either submits it or looks it up through the
 * injected presenter, which answers through the view callbacks. onCreate inflates the binding and
 * sets it as content before setupListeners runs; both binding and presenter are dereferenced with
 * !!, so injection and inflation must already be done by then. The presenter replies with
 * showParkCard (a dialog with the face value and card text), showCardError (a toast) or clearCard
 * (a success toast, then the screen closes). onDestroy detaches the view from the presenter.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.sysavex.tianshui.R
import app.component.ActivityComponentImpl as DaggerActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.ShopCardPresenter
import app.view.ParkCardView
import com.sysavex.tianshui.base.NormalActivity
import com.sysavex.tianshui.bean.ParkCardByParkCardTResponse
import ui.binding.ShopCardBinding
import app.util.MoneyFormatter
import javax.inject.Inject

class ShopCardActivity : NormalActivity(), ParkCardView {

    @Inject
    @JvmField
    var presenter: ShopCardPresenter? = null

    var binding: ShopCardBinding? = null

    override fun setupActivityComponent() {
        DaggerActivityComponentImpl
                .builder()
                .appComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectShopCardActivity(this)
    }

    override fun initUiAndListener() {
    }

    override fun getLayout(): Int = R.layout.activity_shop_card

    /**
     * The message is the face value formatted by MoneyFormatter, then a comma, then the card
     * content; the OK button only dismisses the dialog.
     */
    override fun showParkCard(data: ParkCardByParkCardTResponse.DataBean) {
        AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("面值" + MoneyFormatter.format(data.totalFee) + "," + data.cardContent)
                .setPositiveButton("确定") { _, _ -> }
                .create()
                .show()
    }

    /**
     * The view is attached before any button can be tapped, so presenter replies have a view to
     * reach; both buttons share the same trimmed-empty check.
     */
    private fun setupListeners() {
        presenter!!.attachView(this)

        binding!!.btnBack.setOnClickListener {
            // Input is trimmed first, so a value of only spaces such as "  " counts as empty,
            // shows the prompt and makes no presenter call.
            if (TextUtils.isEmpty(binding!!.edtCardNbr.text.toString().trim())) {
                showToast("请输入卡号")
                return@setOnClickListener
            }
            presenter!!.submitCard(binding!!.edtCardNbr.text.toString().trim())
        }

        binding!!.btnLook.setOnClickListener {
            if (TextUtils.isEmpty(binding!!.edtCardNbr.text.toString().trim())) {
                showToast("请输入卡号")
                return@setOnClickListener
            }
            presenter!!.checkCard(binding!!.edtCardNbr.text.toString().trim())
        }

        // Prefills the card number from the "data" extra; TextUtils.isEmpty treats a missing
        // (null) extra as empty, so the field is left untouched.
        if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
            binding!!.edtCardNbr.setText(intent.getStringExtra("data"))
        }
    }

    override fun showCardError(data: String) {
        showToast(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShopCardBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    /**
     * Shows the success toast and closes the screen.
     */
    override fun clearCard() {
        showToast("充值成功")
        finish()
    }
}
