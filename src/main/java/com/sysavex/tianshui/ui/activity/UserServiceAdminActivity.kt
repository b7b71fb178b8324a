/*
 * Shows a consent screen whose text links to a service agreement and a privacy policy, each opened
 * in WebViewActivityWithTitle through a "path" extra. All setup happens in onCreate: the view
 * binding is inflated and set as content, then the close and withdraw handlers are attached. After
 * that the link text is assembled and given to tvContent. Tapping the title withdraws consent: it
 * stores the privacy flag as false and restarts the app at IndexActivity.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.sysavex.tianshui.R
import com.sysavex.tianshui.SampleApplication
import com.sysavex.tianshui.base.BaseActivity
import ui.binding.RuleServiceAdminBinding
import com.sysavex.tianshui.util.SharedPreferencesUtil

/**
 * 用户协议 隐私政策
 */
class UserServiceAdminActivity:BaseActivity() {

    private val layoutId=R.layout.activity_rule_service_admin
    /**
     * Assigned in onCreate before any listener reads it; because it is lateinit, reading it before
     * onCreate throws.
     */
    lateinit var binding:RuleServiceAdminBinding

    override fun getLayout(): Int {
        return layoutId
    }

    override fun setupActivityComponent() {
        
    }

    override fun initUiAndListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= RuleServiceAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnFinish.setOnClickListener {
            finish()
        }

        // The order matters: the application's finishAllActivities runs first and the
        // privacy-agreed flag is set to false. IndexActivity is then started from this context
        // before this screen finishes itself.
        binding.tvTitle.setOnClickListener {
            SampleApplication.getInstance().finishAllActivities()
            SharedPreferencesUtil.setPrivacyAgreed(this@UserServiceAdminActivity,false)
            startActivity(Intent(this, IndexActivity::class.java))
            finish()
        }


        val builder = SpannableStringBuilder()
        //第一个clickableSpan，准备拼接服务协议
        val clickableSpan: SpannableString =
            SpannableString("《示例停车服务协议》")
        // The colour covers the whole bracketed title, and EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge from inheriting it.
        clickableSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#F76A68")),
            0, clickableSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The click span covers the same range, but it only reacts to taps because tvContent gets
        // LinkMovementMethod below.
        clickableSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 内容拼接，点击“协议”时要跳转的页面
                val intent = Intent(this@UserServiceAdminActivity, WebViewActivityWithTitle::class.java)
                intent.putExtra("path", "https://www.parking.example/docs/Yhxy.html")
                startActivity(intent)
            }

            // Clears the underline that ClickableSpan draws by default, leaving only the colour to
            // mark the link.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, clickableSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        //第二个clickableSpan，准备拼接"《隐私政策》"
        val clickableSpanBold: SpannableString = SpannableString("《隐私政策》")
        clickableSpanBold.setSpan(
            ForegroundColorSpan(Color.parseColor("#F76A68")),
            0, clickableSpanBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same pattern as the agreement link, but the path extra opens the privacy page instead.
        clickableSpanBold.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 内容拼接，点击“协议”时要跳转的页面
                val intent = Intent(this@UserServiceAdminActivity, WebViewActivityWithTitle::class.java)
                intent.putExtra("path", "https://www.parking.example/docs/Yszc.html")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, clickableSpanBold.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without this movement method the ClickableSpans are still drawn but ignore taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance();

        //拼接全部文字
        builder.append("缩进为保障您自身的权益，在使用示例停车服务前，请您务必认真阅读")
        // Appending a SpannableString carries its colour and click spans into the builder, shifted
        // to the position where it is inserted.
        builder.append(clickableSpan)
        builder.append("和")
        builder.append(clickableSpanBold)
        builder.append("后再点击同意。点击同意即表示您已阅读并同意上述协议条款。")
        // 前两个字透明，用作首行缩进
        builder.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.toString()
        // The builder itself is set, not its string form, so the colour, transparency and click
        // spans survive.
        binding.tvContent.text = builder

    }

}
