/*
 * Provides an AppCompatActivity base with the same startup order as BaseSingleActivity2: inject,
 * set the layout, fit system windows, bind views, then run the two subclass hooks. It also expects
 * a title view with id tv_title. Tapping that view closes the screen, and setTitleText sets its
 * text. onPause and onResume report to MobclickAgent, so every subclass is counted without extra
 * code. It offers the same reusable loading dialog and error-swallowing toast.
 */
package com.sysavex.tianshui.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.umeng.analytics.MobclickAgent
import com.sysavex.tianshui.R
import com.sysavex.tianshui.SampleApplication
import com.sysavex.tianshui.ui.dialog.LoadingDialog

abstract class NormalActivity : AppCompatActivity() {

    /**
     * Public so subclasses can inspect it; dismissSpotDialog resets it to null.
     */
    var spotDialog: LoadingDialog? = null

    abstract fun getLayout(): Int

    abstract fun initUiAndListener()

    abstract fun setupActivityComponent()


    fun setTitleText(str: String) {
        // The layout from getLayout must contain a TextView with id tv_title.
        findViewById<TextView>(R.id.tv_title).text = str

    }

    /**
     * Read anew from the application on each access rather than cached.
     */
    val applicationComponent get() =
            SampleApplication.getInstance().getAppComponent()

    @SuppressLint("ObsoleteSdkInt")
    private fun initTheme() {
        val mChildView = findViewById<View>(android.R.id.content) as ViewGroup
        val mRealSetContentView = mChildView.getChildAt(0)
        if (mRealSetContentView != null && Build.VERSION.SDK_INT >= 14) {
            mRealSetContentView.fitsSystemWindows = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the component's members are set before the hooks run.
        applicationComponent.inject(this@NormalActivity)
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        initTheme()
        ButterKnife.bind(this)
        // Set before the hooks, so a subclass can replace this close-on-tap listener in
        // initUiAndListener.
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            finish()
        }
        setupActivityComponent()
        initUiAndListener()
    }


    override fun onPause() {
        super.onPause()
        // Paired with onResume below so MobclickAgent can track each visible period of the screen.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    /**
     * 显示自定义加载进度条
     */
    @SuppressLint("ResourceAsColor")
    fun showSpotDialog() {
        spotDialog = spotDialog ?: LoadingDialog(this)
        spotDialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    /**
     * 隐藏自定义加载进度条
     */
    fun dismissSpotDialog() {
        spotDialog?.let {
            it.dismiss()
            spotDialog = null
        }
    }

    /**
     * Toast
     */
    fun showToast(toast: String) {
        try {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {

        }
    }
}
