/*
 * Shows the list of message categories and opens the detail screen for a tapped one. Presenter and
 * adapter arrive by injection in setupActivityComponent. onCreate then inflates the binding and
 * calls initViews, which attaches this activity as the presenter's view and wires up the list and
 * the back button. Each onResume asks the presenter for messages, and the answer comes back
 * through showMessageList; the presenter is detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity

import app.adapter.MessageAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.MessageListResponse
import app.component.ActivityComponentImpl
import ui.binding.ActivityMessageBinding
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.MessageListPresenter
import app.view.MessageListView

/**
 * 消息
 */
class MessageActivity : BaseActivity(), MessageListView, MessageAdapter.OnItemClickListener {


    @Inject
    lateinit var presenter: MessageListPresenter

    @Inject
    lateinit var adapter: MessageAdapter

    lateinit var binding: ActivityMessageBinding

    override fun getLayout(): Int {return R.layout.activity_message}

    override fun initUiAndListener() { }

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
                .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViews reads binding.rv and binding.backView, so it must run after binding is
        // assigned above.
        initViews()
    }

    fun initViews() {
        presenter.attachView(this)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
        adapter.listener = this

        binding.backView.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first resume after onCreate and again on every return, so the list is
        // fetched anew after coming back from the detail screen.
        presenter.loadMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * An empty list only swaps visibility: the adapter keeps its former items, hidden, and tvNo is
     * shown instead.
     */
    override fun showMessageList(dataBeanList: MutableList<MessageListResponse.DataBean>) {
        if(dataBeanList.size > 0) {
            adapter.replaceItems(dataBeanList)
            binding.tvNo.visibility = View.GONE
            binding.rv.visibility = View.VISIBLE
        } else {
            binding.tvNo.visibility = View.VISIBLE
            binding.rv.visibility = View.GONE
        }
    }

    override fun showLoading() {
        showSpotDialog()
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    override fun onItemClick(entity: MessageListResponse.DataBean?) {
        val intent =  Intent(this, MessagedetailActivity::class.java)
        // entity must be non-null here; msgType goes under the key msgType, which
        // MessagedetailActivity reads back in initViews.
        intent.putExtra("msgType",entity!!.msgType)
        startActivity(intent)
    }
}
