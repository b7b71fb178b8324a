/*
 * Shows the details of one activity item, passed in the launching intent under "data". The begin
 * and end times become a year-month-day date range, the remark fills the content text, and the
 * item's image is loaded through Glide once the image view has been measured. onCreate inflates
 * the binding before super.onCreate runs, so any base-class setup that touches binding during
 * super.onCreate finds it initialised.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import ui.binding.ActivityDetialsBinding
import com.bumptech.glide.Glide
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.NormalActivity
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivityDetialsActivity : NormalActivity() {


    override fun getLayout(): Int = R.layout.activity_activity_detials

    override fun setupActivityComponent() {
    }


    override fun initUiAndListener() {
        // The cast accepts a missing extra as null, but the !! on beginTime, endTime and later url
        // then throw. Both times are passed to Date as epoch milliseconds.
        activityBean = intent.getSerializableExtra("data") as QueryActivityByOrgIdRespnse.DataBean?

        binding.tvTime.text = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date(activityBean?.beginTime!!)) +
                "-" + SimpleDateFormat("yyyy年MM月dd日").format(Date(activityBean?.endTime!!))

        binding.tvContent.text = activityBean?.remark

        binding.btnBack.setOnClickListener { onBackPressed() }
        // The image height is set to 60% of its measured width, using integer math: 1080 px wide
        // gives 648 px high. Measured width is only known at pre-draw, so this runs once, before
        // the first draw.
        binding.imgActivity.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first stops it from firing on every later draw. Returning
                // true lets the current draw go ahead.
                binding.imgActivity.viewTreeObserver.removeOnPreDrawListener(this)
                //得到imgActivity的参数
                var params =
                    LinearLayout.LayoutParams(binding.imgActivity.measuredWidth, binding.imgActivity.measuredWidth * 6 / 10);
                binding.imgActivity.setLayoutParams(params);
                // Glide ties the load to this activity's lifecycle. The load starts only after the
                // resized layout params are set.
                Glide.with(this@ActivityDetialsActivity).load(activityBean!!.url).into(binding.imgActivity)
                return true
            }
        })
    }

    var activityBean: QueryActivityByOrgIdRespnse.DataBean? = null

    lateinit var binding: ActivityDetialsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDetialsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
