/*
 * Acts as the entry screen and routes the user onward, finishing itself on every path. If it was
 * only brought to the front, it closes at once. If the service flag is set, it opens
 * UserServiceAdminActivity after one second. Otherwise it reads a cached ad as JSON and starts the
 * third-party SDKs. If the ad has not expired, it opens IndexActivity and then BannerActivity with
 * the ad after 1.5 seconds; if the ad has expired or none is cached, it opens IndexActivity right
 * away with a fade.
 */
package com.sysavex.tianshui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.sysavex.tianshui.bean.ActivityListByJumpType
import com.sysavex.tianshui.ui.activity.BannerActivity
import com.sysavex.tianshui.ui.activity.IndexActivity
import com.sysavex.tianshui.ui.activity.UserServiceAdminActivity
import com.sysavex.tianshui.util.SharedPreferencesUtil

class MainActivity : Activity() {

    lateinit var prefs: SharedPreferencesUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefs = SharedPreferencesUtil(this)
        // Activity was only brought to front again: close this entry instance
        val isDestroy = intent?.flags!! and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
        if (isDestroy) {
            finish()
            return
        }
        // The flag is checked before the ad, so while it is set the SDKs are not started here.
        val showServiceTerms = SharedPreferencesUtil.getServiceFlag(this)
        if (showServiceTerms) {
            Handler().postDelayed({
                val mainIntent = Intent(this, UserServiceAdminActivity::class.java)
                startActivity(mainIntent)
                finish()
            }, 1000)
        } else {
            //获取此广告
            val firstAd = prefs.getString("KEY_First_ad")
            // 初始化第三方sdk 放在获取此广告后
            SampleApplication.getInstance().initThirdPartySdks()
            // A null or empty cached string skips parsing and goes straight to IndexActivity.
            if (!TextUtils.isEmpty(firstAd)) {
                val data = Gson().fromJson<ActivityListByJumpType.DataBean>(
                    firstAd,
                    ActivityListByJumpType.DataBean::class.java
                )
                // endTime is compared with the epoch clock in milliseconds, so an endTime of 5000
                // is expired whenever the current time is past 5000, and the banner is skipped.
                if (data.endTime < System.currentTimeMillis()) {
                    startActivity(Intent(this, IndexActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    finish()
                } else {
                    // IndexActivity is started first so BannerActivity lands on top of it, and
                    // leaving the banner returns to the index screen.
                    Handler().postDelayed({
                        val intent = Intent(this, IndexActivity::class.java)
                        startActivity(intent)
                        val intent1 = Intent(this, BannerActivity::class.java)
                        intent1.putExtra("data", data)
                        startActivity(intent1)
                        // Finishing only after both starts keeps this entry screen out of the back
                        // stack.
                        finish()
                    }, 1500)
                }
            } else {
                startActivity(Intent(this, IndexActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                finish()
            }
        }

    }

}
