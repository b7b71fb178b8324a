/*
 * Shows a full-width confirmation of an invoice request, built from one invoice info bean and an
 * amount string, and hands the confirm tap to the caller's CommitCallback. The invoiceType value
 * picks the type label and whether the tax id row is shown. Name, tax id and formatted amount are
 * then filled in. The close button only dismisses, while the commit button only calls
 * callback.commit, so any dismiss after committing is left to the caller.
 */
package com.sysavex.tianshui.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import com.sysavex.tianshui.R
import com.sysavex.tianshui.bean.QueryCustInvoiceInfoListBean
import ui.binding.TicketCommitBinding
import app.util.MoneyFormatter

/**
 * 发票
 */
class DialogTicketCommit(private var activity: Activity, context: Context,private var invoiceInfo: QueryCustInvoiceInfoListBean.DataBean,private var money:String,var callback:CommitCallback) : Dialog(context, R.style.MyDialog) {
    
    private lateinit var binding:TicketCommitBinding
    private var mContext: Context = context
    
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            super.onCreate(savedInstanceState)
        }
        binding= TicketCommitBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)

        val attributes = window!!.attributes  //获取对话框当前的参数值
        attributes.width = displayMetrics.widthPixels  //宽度设置为屏幕宽度
        window!!.attributes = attributes

        binding.btnClose.setOnClickListener { 
            dismiss()
        }

        // The comparison ignores case. "0" gives the personal label with the tax row hidden, and
        // "1" gives the company label with the row shown. Any other value, null included, falls to
        // the third label with the row hidden.
        if ("0".equals(invoiceInfo.invoiceType,true)){
            binding.tvType.text="个人"
            binding.llCount.visibility = View.GONE
        }else if ("1".equals(invoiceInfo.invoiceType,true)){
            binding.tvType.text="企业"
            binding.llCount.visibility = View.VISIBLE
        }else{
            binding.tvType.text="非企业性质单位"
            binding.llCount.visibility = View.GONE
        }
        
        binding.tvName.text=invoiceInfo.name
        // Filled for every type; only llCount's visibility decides whether the tax id is seen.
        binding.tvCount.text=invoiceInfo.taxid
        // The raw money string goes to MoneyFormatter.format as given, and its result is shown
        // after the yuan sign.
        binding.tvMoney.text="¥${MoneyFormatter.format(money)}"

        binding.btnCommit.setOnClickListener { 
            callback.commit()
        }
    }

    /**
     * Implemented by the caller to run the submission when btnCommit is tapped.
     */
    interface CommitCallback{
        fun commit()
    }
}
