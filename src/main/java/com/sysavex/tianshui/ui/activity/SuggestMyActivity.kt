/*
 * Lists the user's submitted suggestions and opens the detail screen for a tapped one. onCreate
 * attaches the view to the presenter and builds the vertical list with its adapter. onResume then
 * calls loadSuggestions every time the screen becomes visible. The presenter reports back through
 * showSuggestList, showMessage, and the showEmpty and refreshDone pair, which show and dismiss the
 * loading dialog.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.tianshui.R
import app.adapter.SuggestAdapter2
import app.component.ActivityComponentImpl as DaggerActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.SuggestMyPresenter
import app.view.SuggestListView
import com.sysavex.tianshui.base.NormalActivity
import com.sysavex.tianshui.bean.CustSuggestForAPP
import ui.binding.SuggestMyBinding
import javax.inject.Inject

class SuggestMyActivity : NormalActivity(), SuggestListView {

    @Inject
    @JvmField
    var presenter: SuggestMyPresenter? = null

    private var layoutRoot: SuggestMyBinding? = null

    /**
     * Assigned in onCreate, which runs before onResume starts the first load, so showSuggestList
     * always finds it set.
     */
    private lateinit var mCertificatenCenterAdapter: SuggestAdapter2

    override fun setupActivityComponent() {
        val appComponent = applicationComponent
        DaggerActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectSuggestMyActivity(this)
    }

    override fun initUiAndListener() {
    }

    override fun getLayout(): Int = R.layout.activity_suggest_my

    override fun showMessage(message:String) {
        showToast(message)
    }

    /**
     * A non-empty list goes to the adapter and is shown. An empty one only swaps in the empty
     * placeholder, leaving the adapter's earlier items hidden but not cleared.
     */
    override fun showSuggestList(data: ArrayList<CustSuggestForAPP.DataBean>) {
        if (data.isNotEmpty()) {
            mCertificatenCenterAdapter.setSuggests(data)
            layoutRoot!!.rv.visibility = View.VISIBLE
            layoutRoot!!.llEmpty.visibility = View.GONE
        } else {
            layoutRoot!!.rv.visibility = View.GONE
            layoutRoot!!.llEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the spot loading dialog; refreshDone dismisses it.
     */
    override fun showEmpty() {
        showSpotDialog()
    }

    override fun refreshDone() {
        dismissSpotDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRoot = SuggestMyBinding.inflate(layoutInflater)
        setContentView(layoutRoot!!.root)

        presenter!!.attachView(this)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutRoot!!.rv.layoutManager = linearLayoutManager
        mCertificatenCenterAdapter = SuggestAdapter2(this, object : SuggestAdapter2.OnSuggestClickListener{
            // Passes the tapped entry's id, description and feedback code as extras under the keys
            // suggestId, suggestDesc and feedbackCode.
            override fun onSuggestClick(bean: CustSuggestForAPP.DataBean) {
                val toSuggestDetail = Intent(this@SuggestMyActivity, SuggestResponseActivity::class.java)
                toSuggestDetail.putExtra("suggestId", bean.id)
                toSuggestDetail.putExtra("suggestDesc", bean.suggestDesc)
                toSuggestDetail.putExtra("feedbackCode", bean.feedbackCode)
                startActivity(toSuggestDetail)
            }

        })
        layoutRoot!!.rv.adapter = mCertificatenCenterAdapter
    }

    /**
     * Loading here rather than in onCreate requests the list on first display and again whenever
     * the user comes back, for example from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        presenter!!.loadSuggestions()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }
}
