/*
 * Shows the user's current VIP area cards in a pull-to-refresh list and starts purchase or renewal
 * screens from it. The injected presenter is attached once the view exists, asked to load on every
 * resume and on each swipe, and detached in onDestroy. It answers through the VipAreaInfoView
 * callbacks, which switch between the empty panel and the data panel and hand the cards to the
 * injected adapter. The adapter reports pay and card taps back here, and a pay tap becomes a
 * CardInfoModel plus extras for CardBuyActivityCF. Both injected fields must be set by
 * injectComponent before onViewCreated runs.
 */
package com.sysavex.tianshui.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.sysavex.tianshui.R
import app.adapter.VipCardAdapter
import app.presenter.VipAreaInfoPresenter
import app.view.VipAreaInfoView
import com.sysavex.tianshui.bean.CardInfoModel
import com.sysavex.tianshui.bean.QueryVipAreaCardInfoBean
import com.sysavex.tianshui.ui.activity.CardBuyActivityCF
import com.sysavex.tianshui.ui.activity.CardInfoSelectMyActivity

import com.sysavex.tianshui.base.BaseFragment

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import app.component.ActivityComponentImpl as AppComponent

import com.sysavex.tianshui.app.module.ActivityModule

class CardInfoNowFragment : BaseFragment(), VipAreaInfoView,
    VipCardAdapter.OnPayClickListener,VipCardAdapter.OnCardClickListener , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by injectComponent; every use dereferences it with !!, so it must be injected before
     * onViewCreated, onResume or a refresh.
     */
    @Inject
    @JvmField
    var presenter: VipAreaInfoPresenter? = null

    @Inject
    @JvmField
    var adapter: VipCardAdapter? = null

    override fun getLayoutId(): Int =
        R.layout.fragment_card_mine_cf_now

    override fun initViews(viewBase: View) {

    }

    /**
     * Builds the activity-scoped component from the application component and the host activity,
     * then injects presenter and adapter into this fragment.
     */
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
     * Only stops the refresh spinner; requireView throws when the view is gone, and the catch
     * swallows that so a late callback does nothing.
     */
    override fun showEmptyArea() {
        try {
            if (null != requireView().findViewById<SwipeRefreshLayout>(R.id.swipe) && requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing)
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showAreaError(code: String) {
        // The presenter stays attached until onDestroy, so a reply may come after the view is gone.
        if (view == null) return
        requireView().findViewById<NestedScrollView>(R.id.ll_empty).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
        // Picks the tip text by error code: "4100" and "4101" each have their own string, and any
        // other code falls back to notice_card_three.
        if (code.equals("4100"))
            requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.notice_card_one)
        else if (code.equals("4101"))
            requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.notice_card_two)
        else
            requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.notice_card_three)
    }

    /**
     * An empty list shows the empty panel with the same fallback tip used for unknown errors; the
     * adapter receives the list in both branches.
     */
    override fun showAreaCardInfo(userCards: List<QueryVipAreaCardInfoBean.DataBean>) {
        if (view == null) return
        if (userCards.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_tips).text = getString(R.string.notice_card_three)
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
     * Copies the fields the purchase screen needs into a CardInfoModel; park number and name are
     * sent empty, and the park data goes as the relDTOS list under parkInfos.
     */
    override fun onPayClicked(cardInfo: QueryVipAreaCardInfoBean.DataBean) {
        val cardModel = CardInfoModel()
        cardModel.carType=cardInfo.carType
        cardModel.parkNo = ""
        cardModel.cardNo=cardInfo.cardNo
        cardModel.cardType=cardInfo.cardType
        cardModel.setActPrice(cardInfo.actAmount)
        cardModel.cardName=cardInfo.cardName
        cardModel.discValue=cardInfo.discountAmount
        val intent = Intent(activity, CardBuyActivityCF::class.java)
        intent.putExtra("cardInfoModel", cardModel)
        intent.putExtra("optType", "2")
        intent.putExtra("parkName", "")
        intent.putExtra("parkNo", "")
        // effDate and expDate are read as epoch milliseconds and formatted in the device's default
        // time zone, so 0 becomes 1970-01-01 in UTC but 1969-12-31 in zones west of it.
        intent.putExtra("currentStartTime", SimpleDateFormat("yyyy-MM-dd").format(Date(cardInfo.effDate)))
        intent.putExtra("currentEndTime", SimpleDateFormat("yyyy-MM-dd").format(Date(cardInfo.expDate)))
        intent.putExtra("cardCouponsId", cardInfo.custCardNo)
        intent.putExtra("car_num", cardInfo.carNumber)
        intent.putParcelableArrayListExtra("parkInfos", cardInfo.relDTOS)
        intent.putExtra("custCardNo", cardInfo.renewalCardCode)
        intent.putExtra("paySrcType", "5")
        // Started from the activity, so the result for request code 291 arrives in the activity's
        // onActivityResult, not in this fragment.
        requireActivity().startActivityForResult(intent, 291)

    }

    override fun onCardClicked(cardInfoModel: QueryVipAreaCardInfoBean.DataBean) {
    }

    /**
     * Attaches the presenter before the first onResume triggers loadData, then wires the swipe
     * listener, list layout and adapter callbacks.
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
        adapter!!.setCardClickListener(this)
    }

    /**
     * Reloads on every resume, so the list is fetched again after returning from the purchase
     * screens.
     */
    override fun onResume() {
        super.onResume()
        presenter!!.loadData()
    }

    /**
     * Detaching here rather than in onDestroyView keeps the presenter bound while the view is
     * recreated; callbacks arriving in between find no view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    override fun onRefresh() {
        presenter!!.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Bound by ButterKnife to the buy button; opens the card selection screen with optType "1",
     * unlike the "2" sent for a pay tap, under the same request code 291.
     */
    @OnClick(R.id.btn_buy)
    fun onClick(v: View) {
        if (v.id == R.id.btn_buy) {
            val intent = Intent(activity, CardInfoSelectMyActivity::class.java)
            intent.putExtra("optType", "1")
            requireActivity().startActivityForResult(intent, 291)
        }
    }


}
