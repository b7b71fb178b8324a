/*
 * Shows the welcome animation, loaded from the assets file data.json with its images under the
 * images folder. It slowly enlarges scaleView at the same time. When the animation reaches its
 * last frame, it routes once on the service flag. With the flag set it opens
 * UserServiceAdminActivity; otherwise it starts the third-party SDKs and opens IndexActivity with
 * a fade. Both branches then finish the splash.
 */
package com.sysavex.tianshui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sysavex.tianshui.ui.activity.IndexActivity
import com.sysavex.tianshui.ui.activity.UserServiceAdminActivity
import com.github.florent37.viewanimator.ViewAnimator
import ui.binding.WelcomeLayoutBinding
import com.sysavex.tianshui.util.SharedPreferencesUtil

class SplashActivity : Activity() {

    lateinit var binding: WelcomeLayoutBinding

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.animationView.imageAssetsFolder = "images"
        binding.animationView.setAnimation("data.json")
        // Leave the splash screen once the animation has fully played
        binding.animationView.addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            if (animation!!.animatedFraction == 1F) {
                val showServiceTerms = SharedPreferencesUtil.getServiceFlag(this@SplashActivity)
                if (showServiceTerms) {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            UserServiceAdminActivity::class.java
                        )
                    )
                } else {
                    // 初始化第三方sdk
                    SampleApplication.getInstance().initThirdPartySdks()
                    startActivity(Intent(this@SplashActivity, IndexActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }

                // Runs for both branches, so the splash never stays under the next screen.
                finish()
            }
        })
        binding.animationView.playAnimation()

        // This scale from 1.0 to 1.04 over 2000 ms runs on its own and does not affect when
        // routing happens.
        ViewAnimator.animate(binding.scaleView)
            .scale(1.0f, 1.04f)
            .duration(2000)
            .start()
    }

}
