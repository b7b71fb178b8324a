/*
 * Shows the detail of one parking order and leads on to paying it. initUiAndListener attaches the
 * presenter, asks it for the order named by the orderId extra and builds an ImageWatcher for
 * full-screen pictures. The result arrives in showOrderDetail, which stores it in accountBalance
 * and fills in the text views, the plate colour and the entry and exit photos. The click handler
 * checks that accountBalance has been set before using it, so taps made before the data arrives do
 * nothing or only show a toast. The next button forwards the incoming extras to PayOrderActivity
 * and closes this screen.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.sysavex.tianshui.R
import app.component.ActivityComponentImpl
import app.presenter.ParkingOrderPresenter
import app.view.OrderDetailView
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.QueryOrderParkMsgByOrderIdBean
import com.sysavex.tianshui.app.module.ActivityModule
import app.utils.DurationFormatter
import utils.ImageWatcherLoader
import app.util.MoneyFormatter
import javax.inject.Inject

class OrderDetialsForBackActivity : BaseActivity(), OrderDetailView {

    @Inject
    lateinit var presenter: ParkingOrderPresenter

    /**
     * Set only by showOrderDetail. Every use in onViewClicked first checks isInitialized, because
     * a tap can come before the query result.
     */
    private lateinit var accountBalance: QueryOrderParkMsgByOrderIdBean.DataBean

    private var imageWatcher: ImageWatcher? = null

    /**
     * Starts as an empty string and is replaced only by a non-null isParkPay extra, so
     * PayOrderActivity receives an empty string rather than null when the extra is missing.
     */
    private var isParkPay: String? = ""

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .injectOrderDetialsForBackActivity(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_order_detials
    }

    override fun initUiAndListener() {
        // Attached before the query so the presenter has a view to report to.
        presenter.attachView(this)
        presenter.queryOrderParkMsg(intent.getStringExtra("orderId"))
        if (intent.getStringExtra("isParkPay") != null) {
            isParkPay = intent.getStringExtra("isParkPay")
        }
        // The watcher loads pictures through ImageWatcherLoader and shows error_picture when one
        // fails to load.
        imageWatcher = ImageWatcherHelper.with(this)
            .setLoader(ImageWatcherLoader())
            .setErrorImageRes(R.mipmap.error_picture)
            .create();
    }

    /**
     * super is called only when imageWatcher exists and handleBackPressed() returns false. While
     * imageWatcher is null, back does nothing here.
     */
    override fun onBackPressed() {
        if (imageWatcher != null) {
            if (!imageWatcher!!.handleBackPressed()) super.onBackPressed()
        }
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    /**
     * OrderDetailView callback with the loaded order; it also keeps the bean for the click
     * handlers.
     */
    override fun showOrderDetail(accountBalance: QueryOrderParkMsgByOrderIdBean.DataBean) {

        this.accountBalance = accountBalance

        val tvParkName: TextView = this.findViewById(R.id.tv_parkname)
        tvParkName.text = accountBalance.parkName

        val tvCarNbr: TextView = this.findViewById(R.id.tv_car_nbr)
        tvCarNbr.text = accountBalance.carNumber

        // plate colour code: 4 green, 3 black, 2 white, 1 yellow, otherwise blue
        if ("4".equals(accountBalance.carNumberColor, true)) {
            this.findViewById<TextView>(R.id.tv_car_nbr).setBackgroundResource(R.mipmap.icon_car_back_green)
            this.findViewById<TextView>(R.id.tv_car_nbr).setTextColor(Color.parseColor("#000000"))
        } else if ("3".equals(accountBalance.carNumberColor, true)) {
            this.findViewById<TextView>(R.id.tv_car_nbr).setBackgroundResource(R.mipmap.icon_car_back_black)
            this.findViewById<TextView>(R.id.tv_car_nbr).setTextColor(Color.parseColor("#ffffff"))
        } else if ("2".equals(accountBalance.carNumberColor, true)) {
            this.findViewById<TextView>(R.id.tv_car_nbr).setBackgroundResource(R.mipmap.icon_car_back_white)
            this.findViewById<TextView>(R.id.tv_car_nbr).setTextColor(Color.parseColor("#000000"))
        } else if ("1".equals(accountBalance.carNumberColor, true)) {
            this.findViewById<TextView>(R.id.tv_car_nbr).setBackgroundResource(R.mipmap.icon_car_back_yellow)
            this.findViewById<TextView>(R.id.tv_car_nbr).setTextColor(Color.parseColor("#000000"))
        } else {
            this.findViewById<TextView>(R.id.tv_car_nbr).setBackgroundResource(R.mipmap.icon_car_back_blue)
            this.findViewById<TextView>(R.id.tv_car_nbr).setTextColor(Color.parseColor("#ffffff"))
        }

        val tvInTime: TextView = this.findViewById(R.id.tv_in_time)
        tvInTime.text = accountBalance.parkInTime

        val tvOutTime: TextView = this.findViewById(R.id.tv_out_time)
        tvOutTime.text = accountBalance.parkOutTime

        val tvstayTime: TextView = this.findViewById(R.id.tv_stay_time)
        // Duration and fee go through the shared formatters, and the fee string is prefixed with
        // the yuan sign.
        tvstayTime.text = DurationFormatter.formatDuration(accountBalance.parkDuration)

        val tvMoney: TextView = this.findViewById(R.id.tv_money)
        tvMoney.text = "¥".plus(MoneyFormatter.format(accountBalance.totalFee))

        // Glide loads both photos into the thumbnails that the img_in and img_out clicks later
        // open full size.
        Glide.with(this).load(accountBalance.picInUrl).into(this.findViewById<ImageView>(R.id.img_in))
        Glide.with(this).load(accountBalance.picOutUrl).into(this.findViewById<ImageView>(R.id.img_out))

    }

    override fun showMessage(msg: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    @OnClick(
        R.id.toolbar_left_back_,
        R.id.btn_next,
        R.id.img_out,
        R.id.img_in
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                // Only the presence of the loaded bean is checked. Every forwarded value except
                // isParkPay comes from this activity's own intent extras, with paySrcType fixed to
                // 103 and isBack set to true.
                if (this::accountBalance.isInitialized) {
                    val intent = Intent(this, PayOrderActivity::class.java)
                    intent.putExtra("from", "order");
                    intent.putExtra("parkCode", this.getIntent().getStringExtra("parkCode"))
                    intent.putExtra("carNum", this.getIntent().getStringExtra("carNum"))
                    intent.putExtra("parkName", this.getIntent().getStringExtra("parkName"))
                    intent.putExtra("inTime", this.getIntent().getStringExtra("inTime"))
                    intent.putExtra("unPayFee", this.getIntent().getStringExtra("unPayFee"))
                    intent.putExtra("orderId", this.getIntent().getStringExtra("orderId"))
                    intent.putExtra("paySrcType", "103")
                    intent.putExtra("isBack", true)
                    intent.putExtra("isParkPay", isParkPay)
                    intent.putExtra("stay", this.getIntent().getStringExtra("stay"))
                    intent.putExtra("orgId", this.getIntent().getStringExtra("orgId"))
                    startActivity(intent)
                    // Finishing here means that going back from the payment screen does not return
                    // to this detail page.
                    finish()
                } else {
                    showToast("获取数据超时，请退出界面重试")
                }
            }
            // Routed through onBackPressed so the toolbar back button follows the same rules as
            // the system back key.
            R.id.toolbar_left_back_ -> onBackPressed()
            R.id.img_in -> {
                // The viewer opens only when a picture URL exists. urls, thumbList and uriList
                // each hold one entry at index 0, pairing the thumbnail view with its parsed URI.
                if (this::accountBalance.isInitialized && !TextUtils.isEmpty(accountBalance.picInUrl)) {
                    val urls: MutableList<String> = ArrayList()
                    val thumbList: SparseArray<ImageView> = SparseArray()
                    urls.add(accountBalance.picInUrl!!)
                    thumbList.put(0, this.findViewById(R.id.img_in))

                    val uriList: MutableList<Uri> = ArrayList()
                    for (url in urls) {
                        val uri = Uri.parse(url)
                        uriList.add(uri)
                    }

                    // Starts the viewer from the tapped thumbnail, using the single-entry lists
                    // built above.
                    imageWatcher!!.show(this.findViewById(R.id.img_in), thumbList, uriList)
                }
            }
            R.id.img_out -> {
                // Same flow as the entry photo, using the exit picture and its thumbnail.
                if (this::accountBalance.isInitialized && !TextUtils.isEmpty(accountBalance.picOutUrl)) {
                    val urls: MutableList<String> = ArrayList()
                    val thumbList: SparseArray<ImageView> = SparseArray()
                    urls.add(accountBalance.picOutUrl!!)
                    thumbList.put(0, this.findViewById(R.id.img_out))

                    val uriList: MutableList<Uri> = ArrayList()
                    for (url in urls) {
                        val uri = Uri.parse(url)
                        uriList.add(uri)
                    }

                    imageWatcher!!.show(this.findViewById(R.id.img_out), thumbList, uriList)
                }
            }
            else -> {

            }
        }

    }
}
