/*
 * Shows a full-screen banner image for five seconds and then closes itself. onCreate inflates the
 * binding and calls initUiAndListener. That method reads the banner bean from the "data" extra,
 * loads its url with Glide, starts the countdown, and wires the skip label and the image touch.
 * The load-failure, skip and touch paths cancel the shared countDownTimer before finishing, so its
 * onFinish does not fire afterwards.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sysavex.tianshui.bean.ActivityListByJumpType
import ui.binding.ActivityBannerBinding
import utils.ActivityCollector
import util.JumpUtil

class BannerActivity : AppCompatActivity() {
    private var countDownTimer: CountDownTimer? = null

    private var binding: ActivityBannerBinding? = null
    fun getBinding(): ActivityBannerBinding? {
        return binding
    }
    /**
     * Only the timer, the skip label, a touch on a banner with a target, or a failed image load
     * can close the screen.
     */
    override fun onBackPressed() {
        // Back navigation is ignored while the banner is shown
    }

    internal var bannerBean: ActivityListByJumpType.DataBean? = null

    fun getBannerBean(): ActivityListByJumpType.DataBean? {
        return bannerBean
    }

    fun getCountDownTimer():  CountDownTimer?{
        return countDownTimer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannerBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        initUiAndListener()
    }

    fun finishBanner(){
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    fun initUiAndListener() {
        // An instance that was brought back to the front of an existing task closes at once
        // instead of showing the banner again. It returns before registering with
        // ActivityCollector, but onDestroy still calls removeActivity.
        if (this@BannerActivity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // The bean must be present, because it is dereferenced with !! below; a missing extra
        // throws.
        bannerBean = intent.getSerializableExtra("data") as ActivityListByJumpType.DataBean?

        ActivityCollector.addActivity(this)
        Glide.with(this)
                .load(bannerBean!!.url)
                .apply(RequestOptions()
                        .override(1080, 1920)
                )
                .listener(object: RequestListener<Drawable>{
                    // This can run before countDownTimer is assigned further down, so any failure
                    // from cancel is ignored and the banner still closes. Returning false lets
                    // Glide carry on with its normal failure handling.
                    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        try {
                            countDownTimer!!.cancel()
                        } catch (ignore:Exception) {
                        }

                        finishBanner()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(binding!!.banner)
        binding!!.tvNext.setOnClickListener {
            countDownTimer!!.cancel()
            finishBanner()

        }
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                finishBanner()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down: with 4300 ms remaining it shows 4,
                // followed by the skip label.
                binding!!.tvNext.text = (millisUntilFinished / 1000).toInt().toString() + "秒后跳过"
            }
        }.start()

        // Only banners with a mapped page (not -1) or a non-empty jumpUrl react to a touch. The
        // jump runs on the first touch event, and returning false leaves that event unconsumed.
        binding!!.banner.setOnTouchListener { _: View?, _: MotionEvent? ->
            if (bannerBean!!.appMappedAddress != -1||!TextUtils.isEmpty(bannerBean!!.jumpUrl)) {
                countDownTimer!!.cancel()
                JumpUtil.jump(this@BannerActivity, bannerBean!!.jumpUrl, bannerBean!!.appMappedAddress)
                finish()
            }
            false
        }
    }
}
