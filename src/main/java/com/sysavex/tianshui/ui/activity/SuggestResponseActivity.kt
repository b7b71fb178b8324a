/*
 * Shows the reply thread for one feedback item and lets the user post a further reply. On each
 * resume it asks the injected presenter to load the thread for the "suggestId" extra and shows the
 * "suggestDesc" extra as the header text. The presenter answers through showSuggestDetail, which
 * either fills the list or shows the empty container. The submit button checks the typed text and
 * passes it, with the "feedbackCode" and "suggestId" extras, to the presenter. The presenter's
 * onReplySent callback then reloads the thread and clears the input, and the presenter is attached
 * in onCreate and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SuggestAdapter3
import app.component.ActivityComponentImpl as DaggerActivityComponentImpl
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.SuggestPresenter
import app.view.SuggestDetailView
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.NormalActivity
import com.sysavex.tianshui.bean.CCustSuggestDetail
import ui.binding.SuggestResponseBinding
import javax.inject.Inject

class SuggestResponseActivity : NormalActivity(), SuggestDetailView {

    /**
     * Created in initViews; it must exist before the presenter delivers data to showSuggestDetail.
     */
    lateinit var adapter: SuggestAdapter3

    @Inject
    lateinit var presenter: SuggestPresenter

    lateinit var binding: SuggestResponseBinding

    private fun initViews() {
        // Attached before any load, because onResume runs after onCreate and starts the first
        // loadSuggestDetail, so callbacks find this view attached.
        presenter.attachView(this)
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSuggestions.layoutManager = linearLayoutManager
        adapter = SuggestAdapter3(this)
        binding.rvSuggestions.adapter = adapter

        binding.btnSubmit.setOnClickListener {
            var content = binding.etSuggestion.text.toString()
            if (!TextUtils.isEmpty(content)) {
                // Empty text only shows a toast and nothing is sent; 300 characters is the longest
                // reply accepted, and 301 is rejected with a toast.
                if (content.length > 300) {
                    showToast("字数不能超过300`")
                } else {
                    presenter.submitReply(
                        intent.getStringExtra("feedbackCode"),
                        intent.getStringExtra("suggestId"),
                        binding.etSuggestion.text.toString()
                    )
                }
            } else {
                showToast("内容不能为空")
            }
        }
    }

    override fun onReplySent() {
        // Reuses onResume's logic to reload the thread from the presenter, so the newly sent reply
        // appears in the list.
        onResume()
        binding.etSuggestion.setText("")
    }

    override fun showSuggestDetail(data: ArrayList<CCustSuggestDetail.DataBean>) {
        if (data.isNotEmpty()) {
            adapter.setItems(data)
            binding.rvSuggestions.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            // Jumps to the newest entry at the end, so with 5 entries it scrolls to position 4;
            // the isNotEmpty check keeps the index from being -1.
            binding.rvSuggestions.scrollToPosition(data.size - 1)
        } else {
            binding.rvSuggestions.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showEmpty() {
        showSpotDialog()
    }

    override fun refreshDone() {
        dismissSpotDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuggestResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen refreshes the thread; without a
        // suggestId nothing is loaded and the list keeps what it showed.
        if (!TextUtils.isEmpty(intent.getStringExtra("suggestId"))) {
            presenter.loadSuggestDetail(intent.getStringExtra("suggestId"))
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("suggestDesc"))) {
            binding.tvOne.text = intent.getStringExtra("suggestDesc")
        }
    }

    override fun setupActivityComponent() {
        DaggerActivityComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .injectSuggestResponseActivity(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_suggest_response
    }

    override fun initUiAndListener() {
    }
}
