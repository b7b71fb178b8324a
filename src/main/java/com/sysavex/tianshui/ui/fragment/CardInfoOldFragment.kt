/*
 * Shows the user's VIP cards in a pull-to-refresh list backed by VipCardListPresenter and
 * VipCardAdapter3, and opens CardBuyActivity to buy a new card or pay for a listed one. The
 * presenter is attached in onViewCreated, loads on each resume and swipe, and is detached in
 * onDestroy. Its callbacks toggle the empty and data panels and pass the cards to the adapter,
 * whose pay taps come back here. Both injected fields must be set by injectComponent before
 * onViewCreated.
 */
package com.sysavex.tianshui.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.sysavex.tianshui.R
import app.adapter.VipCardAdapter3
import app.presenter.VipCardListPresenter
import app.view.VipCardListView
import com.sysavex.tianshui.bean.CardInfoModel
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse
import com.sysavex.tianshui.ui.activity.CardBuyActivity

import com.sysavex.tianshui.base.BaseFragment

import javax.inject.Inject

import app.component.ActivityComponentImpl as AppComponent

import com.sysavex.tianshui.app.module.ActivityModule

class CardInfoOldFragment : BaseFragment(), VipCardListView,
    VipCardAdapter3.OnCardPayListener,
    VipCardAdapter3.OnCardDetailListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected by injectComponent and dereferenced with !! in every lifecycle hook that uses it.
     */
    @Inject
    @JvmField
    var presenter: VipCardListPresenter? = null

    @Inject
    @JvmField
    var adapter: VipCardAdapter3? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_card_mine_cf_old

    override fun initViews(viewBase: View) {

    }

    override fun injectComponent() {
        AppComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(ActivityModule(activity as androidx.appcompat.app.AppCompatActivity?))
            .build()
            .inject(this)
    }

    override fun clearList() {

    }

    /**
     * Only clears the refresh spinner; if the view is already gone, requireView throws and the
     * catch discards it.
     */
    override fun showEmptyCard() {
        try {
            if (null != requireView().findViewById<SwipeRefreshLayout>(R.id.swipe) && requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing)
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showUserVipCards(userCards: List<QueryUserVipCardsResponse.DataBean>) {
        // The presenter stays attached until onDestroy, so a reply may come after the view is gone.
        if (view == null) return
        // No tip text is set on this path, so ll_empty shows whatever its layout holds; the
        // adapter gets the list in either branch.
        if (userCards.isEmpty()) {
            requireView().findViewById<NestedScrollView>(R.id.ll_empty).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
        } else {
            requireView().findViewById<NestedScrollView>(R.id.ll_empty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.VISIBLE
        }
        adapter!!.setCards(userCards)
    }

    override fun onError(error: String) {
        showMessage(error)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    /**
     * Maps the list item into the CardInfoModel and extras CardBuyActivity reads; park number and
     * name come from the card itself, and the dates are passed as the card holds them, without
     * formatting.
     */
    override fun onPayClick(cardInfoModel: QueryUserVipCardsResponse.DataBean) {
        val cardModel = CardInfoModel()
        cardModel.carType=cardInfoModel.carType
        cardModel.parkNo=cardInfoModel.parkNo
        cardModel.cardNo=cardInfoModel.cardNo
        cardModel.cardType=cardInfoModel.cardType
        cardModel.setActPrice(cardInfoModel.actPrice.toInt())
        cardModel.cardName=cardInfoModel.cardName
        cardModel.discValue=cardInfoModel.discount.toDouble()
        val intent = Intent(activity, CardBuyActivity::class.java)
        intent.putExtra("cardInfoModel", cardModel)
        intent.putExtra("optType", "2")
        intent.putExtra("parkName", cardInfoModel.parkName)
        intent.putExtra("parkNo", cardInfoModel.parkNo)
        intent.putExtra("currentStartTime", cardInfoModel.effDate)
        intent.putExtra("currentEndTime", cardInfoModel.expDate)
        intent.putExtra("cardCouponsId", cardInfoModel.custCardNo)
        intent.putExtra("car_num", cardInfoModel.carNumber)
        intent.putExtra("paySrcType","5")
        // Started with startActivity, so no result comes back; the list reloads through onResume
        // when the user returns.
        startActivity(intent)

    }

    override fun onDetailClick(cardInfoModel: QueryUserVipCardsResponse.DataBean) {
    }

    /**
     * Attaches the presenter before the first onResume calls loadData, then wires swipe refresh,
     * the layout manager, the adapter and its pay and detail callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.attachView(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(android.R.color.holo_blue_bright,
            android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.mRecycle).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.mRecycle).adapter = adapter
        adapter!!.setPayListener(this)
        adapter!!.setDetailListener(this)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    /**
     * Swipe refresh reuses the same load path as onResume.
     */
    override fun onRefresh() {
        presenter!!.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * ButterKnife binding for the buy button; opens CardBuyActivity with optType "1", while the
     * pay path sends "2" to the same screen.
     */
    @OnClick(R.id.btn_buy)
    fun onClick(v: View) {
        if (v.id == R.id.btn_buy) {
            val intent = Intent(activity, CardBuyActivity::class.java)
            intent.putExtra("optType", "1")
            startActivity(intent)
        }
    }

}
