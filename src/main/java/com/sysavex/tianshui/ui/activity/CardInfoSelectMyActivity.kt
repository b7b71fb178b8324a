/*
 * Lists the membership cards on offer and sends the user to CardBuyActivityCFNew for the chosen
 * one. The injected VipAreaPresenter is attached in initUiAndListener, asked for cards on every
 * onResume, and detached in onDestroy. It answers through the VipAreaOrgView callbacks:
 * showOrgCards fills the adapter, and showEmpty/hideEmpty drive the loading dialog.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VipAreaCardAdapter2
import app.view.VipAreaOrgView
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.NormalActivity
import com.sysavex.tianshui.bean.QueryVipAreaCardByOrgIdBean
import com.sysavex.tianshui.ui.dialog.DialogServiceCard
import app.component.ActivityComponentImpl
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_card_info_select.*
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.VipAreaPresenter
import util.SpaceItemDecoration

class CardInfoSelectMyActivity : NormalActivity(), VipAreaOrgView {

    /**
     * Set only by the injection in setupActivityComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VipAreaPresenter

    lateinit var adapter: VipAreaCardAdapter2

    override fun getLayout() = R.layout.activity_card_info_select

    override fun initUiAndListener() {
        presenter.attachView(this)
        rv.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = VipAreaCardAdapter2(this, object : VipAreaCardAdapter2.OnCardClickListener{
            override fun onCardClick(dataBean: QueryVipAreaCardByOrgIdBean.DataBean) {
                // A card without purchase notes goes straight to the buy screen. Otherwise the
                // notes dialog opens, and the buy screen starts only when the user commits in it.
                // Both paths pass the same bean under "data".
                if(dataBean.buyNotesUrl.isNullOrEmpty()){
                    val intent = Intent(this@CardInfoSelectMyActivity,CardBuyActivityCFNew::class.java)
                    intent.putExtra("data", dataBean)
                    startActivity(intent)
                }else{
                    DialogServiceCard(this@CardInfoSelectMyActivity,dataBean.buyNotesUrl,object :DialogServiceCard.OnServiceCommitListener{
                        override fun commit() {
                            val intent = Intent(this@CardInfoSelectMyActivity,CardBuyActivityCFNew::class.java)
                            intent.putExtra("data", dataBean)
                            startActivity(intent)
                        }
                    }).show()
                }
            }
        })

        val topMarginValue = resources.getDimensionPixelSize(R.dimen.space_cycleview)
        rv.addItemDecoration(SpaceItemDecoration(topMarginValue))
        rv.adapter = adapter
    }

    override fun showEmpty() {
        showSpotDialog()
    }
    override fun hideEmpty() {
        dismissSpotDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Querying here, not once during setup, reloads the list every time the user returns to this
     * screen, including after coming back from the buy screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.queryVipAreaCards()
    }

    override fun setupActivityComponent() {
        ActivityComponentImpl
            .builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .injectCardInfoSelectMyActivity(this)
    }

    override fun showOrgCards(vipAreaCards: List<QueryVipAreaCardByOrgIdBean.DataBean>) {
       // An empty result only switches the visible view to the empty one; the adapter keeps
       // whatever items it held before.
       if(vipAreaCards.isNotEmpty()){
           adapter.setItems(vipAreaCards)
           rv.visibility = View.VISIBLE
           ll_empty.visibility = View.GONE
       }else{
           rv.visibility = View.GONE
           ll_empty.visibility = View.VISIBLE
       }
    }
}
