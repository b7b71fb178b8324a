/*
 * Shows the entries of one message type page by page, with pull-to-refresh, a footer that loads
 * the next page, and a confirmed delete-all. onCreate inflates the binding and binds the footer
 * inside it. initViews then attaches the presenter and requests page 1 for the msgType taken from
 * the intent. The page counter and the loadingMore flag are shared by the handlers that start
 * requests and by the presenter callbacks showMessageDetails and onLoadError that finish them. A
 * request started with loadingMore true is appended; any other replaces the list.
 */
package com.sysavex.tianshui.ui.activity

import app.adapter.DetailAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.MessageDetialsListResponse
import app.component.ActivityComponentImpl
import ui.binding.ActivityMessagedetailBinding
import ui.binding.LayoutFootBinding
import javax.inject.Inject
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.MessageDetailPresenter
import app.view.MessageDetailView

/**
 * 消息详情
 */
class MessagedetailActivity : BaseActivity(), MessageDetailView, DetailAdapter.DetailClickListener
    , SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: MessageDetailPresenter

    @Inject
    lateinit var adapter: DetailAdapter

    // When true, the next result is appended instead of replacing the list. It is cleared after
    // every result or failure and on reload.
    var loadingMore: Boolean = false

    private var list: MutableList<MessageDetialsListResponse.DataEntity.DataListEntity> = ArrayList()

    lateinit var binding: ActivityMessagedetailBinding

    lateinit var footerBinding: LayoutFootBinding

    // Set from the msgType extra in initViews; every load and delete passes it with !!, so the
    // extra must be present.
    private var msgType: String? = null

    // One-based number of the last requested page: refresh and reload set it to 1, and load more
    // raises it before requesting.
    private var page = 1

    override fun getLayout(): Int {return R.layout.activity_messagedetail}

    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    override fun initUiAndListener() { }

    fun initViews() {
        presenter.attachView(this)
        msgType = intent.getStringExtra("msgType")

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
        binding.rv.isNestedScrollingEnabled = false
        adapter.listener = this
        // This is the first request, for page 1; loadingMore is still false, so its result
        // replaces the list.
        presenter.loadMessageDetails(msgType!!,page)

        findViewById<View>(R.id.backView).setOnClickListener { finish() }

        binding.idSwipeLy.setOnRefreshListener(this)

        binding.idSwipeLy.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagedetailBinding.inflate(layoutInflater)
        // The footer is bound to the same root view, so its views come from this inflated layout;
        // it must follow the inflate and precede onClick, which uses it.
        footerBinding = LayoutFootBinding.bind(binding.root)
        setContentView(binding.root)
        initViews()
        onClick()
    }

    fun onClick(){
        footerBinding.tvLoadMoreMessage.setOnClickListener({
            // The flag is set before the request so its result is appended; from page 2 this asks
            // for page 3.
            loadingMore = true
            page += 1
            presenter.loadMessageDetails(msgType!!,page)
        })
        binding.deleteAll.setOnClickListener({
            AlertDialog.Builder(this)
                    .setMessage("确定删除全部信息吗？")
                    .setTitle("提示")
                    .setPositiveButton("确定", DialogInterface.OnClickListener {
                        // Only the positive button sends the delete for the current msgType;
                        // CancelClickListener does nothing, so the dialog just closes.
                        di, _ ->
                        presenter.deleteMessages(msgType!!)
                    })
                    .setNegativeButton("取消",CancelClickListener)
                    .create().show()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // With page 1 and totalPages 3, the footer shows "加载更多". With page 3 and totalPages 3, it
    // shows "没有更多了", whether that page replaced or was appended. An empty appended page also
    // shows "没有更多了".
    override fun showMessageDetails(dataBeanList: MutableList<MessageDetialsListResponse.DataEntity.DataListEntity>, totalPages: Int) {
        // Stops the pull-to-refresh indicator for both an appended and a replacing result.
        hideSwipeRefresh()
        if (loadingMore) {
            if (dataBeanList.size > 0) {
                adapter.addItems(dataBeanList)
                binding.tvNo.visibility = View.GONE
                if (page >= totalPages) {
                    footerBinding.tvLoadMoreMessage.text = "没有更多了"
                }else{
                    footerBinding.tvLoadMoreMessage.text = "加载更多"
                }
            }else{
                // An empty appended page keeps the shown list and tvNo as they were.
                footerBinding.tvLoadMoreMessage.text = "没有更多了"
            }
        }else{
            if(dataBeanList.size > 0) {
                adapter.replaceItems(dataBeanList)
                binding.tvNo.visibility = View.GONE
                binding.idSwipeLy.visibility = View.VISIBLE
                if (page >= totalPages) {
                    footerBinding.tvLoadMoreMessage.text = "没有更多了"
                }else{
                    footerBinding.tvLoadMoreMessage.text = "加载更多"
                }
            } else {
                // An empty first or refreshed page hides the list behind tvNo; the adapter keeps
                // its old items and the footer text is left unchanged.
                binding.tvNo.visibility = View.VISIBLE
                binding.idSwipeLy.visibility = View.GONE
            }
        }
        // Cleared after each result, so the next request replaces the list unless load more is
        // pressed again.
        loadingMore = false

    }

    override fun onRefresh() {
        page = 1
        presenter.loadMessageDetails(msgType!!,page)
    }

    override fun onLoadError() {
        // A failed request would otherwise leave the spinner running.
        hideSwipeRefresh()
        // A failed load more gives its page back, and a following refresh replaces the list.
        if (loadingMore) page -= 1
        loadingMore = false
    }

    override fun showLoading() {
        showSpotDialog()
    }

    // Unlike onRefresh, this also clears loadingMore, so the page-1 result always replaces the
    // list.
    override fun reload() {
        loadingMore = false
        page = 1
        presenter.loadMessageDetails(msgType!!,page)
    }

    override fun hideLoading() {
        dismissSpotDialog()
    }

    // Taps on entries are received but start nothing on this screen.
    override fun onItemClick(entity: MessageDetialsListResponse.DataEntity.DataListEntity?) {
    }

    // Turns the indicator off only while it is refreshing; any exception is printed and swallowed
    // so the caller goes on.
    fun hideSwipeRefresh(){
        try {
            if (binding.idSwipeLy != null) {
                if (binding.idSwipeLy.isRefreshing) {
                    binding.idSwipeLy.isRefreshing = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // One shared no-op listener for the cancel button of every delete dialog.
    object CancelClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
}
