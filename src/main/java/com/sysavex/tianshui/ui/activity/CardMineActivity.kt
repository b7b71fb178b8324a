/*
 * Shows the user's own membership cards with pull-to-refresh and opens CardBuyActivity, either to
 * pay for a listed card (optType "2") or to buy a new one (optType "1"). The injected
 * VipCardPresenter loads the cards in initUiAndListener and on each refresh. It answers through
 * VipCardView callbacks such as showVipCardList and showEmptyCard. Both purchase paths start
 * CardBuyActivity with request code 4660, and a RESULT_OK for that code runs the query again.
 */
package com.sysavex.tianshui.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.VipCardAdapter3
import app.view.VipCardView
import butterknife.OnClick
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.CardInfoModel
import com.sysavex.tianshui.bean.CreateCardCoupons
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse
import com.sysavex.tianshui.bean.QueryVipCardMsgByCardNo
import app.component.ActivityComponentImpl
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_card_mine.*
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.VipCardPresenter

class CardMineActivity : BaseActivity(), VipCardView, VipCardAdapter3.OnCardPayListener, VipCardAdapter3.OnCardDetailListener, SwipeRefreshLayout.OnRefreshListener {



    @Inject
    lateinit var presenter: VipCardPresenter

    /**
     * Injected rather than created here. initUiAndListener attaches it to mRecycle and registers
     * this activity as its pay listener and its detail listener.
     */
    @Inject
    lateinit var adapter: VipCardAdapter3

    override fun getLayout(): Int {
        return R.layout.activity_card_mine
    }

    override fun showCouponCreated(bean: CreateCardCoupons.DataBean?) {
    }

    /**
     * Copies the tapped card into a CardInfoModel. It also forwards the park, the effective and
     * expiry dates, the car number, and custCardNo under the key cardCouponsId, so the buy screen
     * receives that existing card's details alongside optType "2".
     */
    override fun onPayClick(cardInfo: QueryUserVipCardsResponse.DataBean) {
        val cardInfoModel = CardInfoModel()
        cardInfoModel.carType = cardInfo.carType
        cardInfoModel.parkNo = cardInfo.parkNo
        cardInfoModel.cardNo = cardInfo.cardNo
        cardInfoModel.cardType = cardInfo.cardType
        cardInfoModel.actPrice = cardInfo.actPrice.toInt()
        cardInfoModel.cardName = cardInfo.cardName
        cardInfoModel.discValue = cardInfo.discount.toDouble()
        val intent = Intent(this@CardMineActivity, CardBuyActivity::class.java)
        intent.putExtra("cardInfoModel", cardInfoModel)
        intent.putExtra("optType", "2")
        intent.putExtra("parkName", cardInfo.parkName)
        intent.putExtra("parkNo", cardInfo.parkNo)
        intent.putExtra("currentStartTime", cardInfo.effDate)
        intent.putExtra("currentEndTime", cardInfo.expDate)
        intent.putExtra("cardCouponsId", cardInfo.custCardNo)
        intent.putExtra("car_num", cardInfo.carNumber)
        intent.putExtra("paySrcType", "5")

        startActivityForResult(intent, 4660)
    }


    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun onError(error: String) {
        showToast(error);
    }

    /**
     * setCards runs in both branches, so an empty result also reaches the adapter, not only the
     * visibility switch.
     */
    override fun showVipCardList(userCards: List<QueryUserVipCardsResponse.DataBean>) {
        if (userCards.isEmpty()) {
            ll_empty.visibility = View.VISIBLE
            ll_data.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            ll_data.visibility = View.VISIBLE
        }
        adapter.setCards(userCards)
    }

    override fun clearList() {
        beforeFinish()
        finish()
    }

    override fun onDetailClick(cardInfoModel: QueryUserVipCardsResponse.DataBean) {
    }

    override fun initUiAndListener() {
        presenter.attachView(this)
        //swipeRefreshLayout
        swipe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        swipe.setOnRefreshListener(this)

        val mLayoutManager = LinearLayoutManager(this)
        mRecycle.layoutManager = mLayoutManager
        mRecycle.adapter = adapter
        adapter.setPayListener(this)
        adapter.setDetailListener(this)


        // This is the first load; later loads come from onRefresh, through a swipe or a successful
        // purchase result.
        presenter.queryUserVipCards()

        // The flag 0 equals Html.FROM_HTML_MODE_LEGACY. The one-argument form is used only below
        // API 24, where the overload that takes a flag does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.text = Html.fromHtml("4、所有卡均<font color='#D29E0D' >不支持预留车位</font>，只适用于所选停车场进出 场结算。", 0)
        }else {
            @Suppress("DEPRECATION")
            tv_content.text = Html.fromHtml("4、所有卡均<font color='#D29E0D' >不支持预留车位</font>，只适用于所选停车场进出 场结算。")

        }
    }

    /**
     * Bound through ButterKnife. The buy button and the buy row both start the same new-purchase
     * flow with request code 4660.
     */
    @OnClick(R.id.iv_back, R.id.btn_buy, R.id.ll_buy)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> onBackPressed()
            R.id.btn_buy, R.id.ll_buy -> {
                val intent = Intent(this@CardMineActivity, CardBuyActivity::class.java)
                intent.putExtra("optType", "1")
                startActivityForResult(intent, 4660)
            }
            else -> {
            }
        }
    }

    override fun showVipCard(bean: QueryVipCardMsgByCardNo.DataBean?) {
    }

    override fun setupActivityComponent() {
        ActivityComponentImpl
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectCardMineActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Only reissues the query. In this file, the swipe spinner is switched off solely in
     * showEmptyCard.
     */
    override fun onRefresh() {
        presenter.queryUserVipCards()
    }


    override fun showEmptyCard() {
        try {
            // Checks that the view exists in the current layout before the synthetic swipe
            // property is used. Any exception is printed rather than rethrown.
            if (findViewById<View?>(R.id.swipe) != null) {
                if (swipe.isRefreshing) {
                    swipe.isRefreshing = false
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from a 4660 request reloads the list; a cancelled purchase or any other
        // code leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
               4660 ->  {
                    onRefresh()
               }
                else -> {
                }
            }
        }
    }
}
