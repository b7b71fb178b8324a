/*
 * Serves as an abstract FragmentActivity base with a fixed startup order. It injects through the
 * application component, sets the layout from getLayout, makes the layout root fit system windows,
 * and binds views with ButterKnife. It then calls setupActivityComponent and initUiAndListener.
 * Subclasses also get a lazily built loading dialog and a toast helper that swallows errors.
 */
package com.sysavex.tianshui.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.sysavex.tianshui.SampleApplication
import com.sysavex.tianshui.ui.dialog.LoadingDialog

/**
 * @desc Activity基类
 */
abstract class BaseSingleActivity2() : FragmentActivity() {

    /**
     * Null while no dialog is shown; dismissing clears it, so the next show builds a new dialog.
     */
    private var spotDialog: LoadingDialog? = null

    abstract fun getLayout(): Int

    abstract fun initUiAndListener()

    abstract fun setupActivityComponent()

    fun getApplicationComponent() =
        SampleApplication.getInstance().getAppComponent()

    @SuppressLint("ObsoleteSdkInt")
    private fun initTheme() {
        // The content container holds the view passed to setContentView as child 0, so this must
        // run after setContentView.
        val mChildView = findViewById<View>(android.R.id.content) as ViewGroup
        val mRealSetContentView = mChildView.getChildAt(0)
        if (mRealSetContentView != null && Build.VERSION.SDK_INT >= 14) {
            mRealSetContentView.fitsSystemWindows = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before any of the
        // startup steps below.
        getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        initTheme()
        // Binding comes after setContentView so the layout's views exist to be bound.
        ButterKnife.bind(this)
        setupActivityComponent()
        initUiAndListener()
    }

    /**
     * 显示自定义加载进度条
     */
    fun showSpotDialog() {
        // Repeated calls reuse the same instance instead of stacking dialogs.
        spotDialog = spotDialog ?: LoadingDialog(this)
        spotDialog?.let {
            // The back key can cancel the dialog, but a touch outside it cannot.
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
        // Any exception from building or showing the toast is swallowed, and nothing is shown.
        try {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {

        }
    }
}
