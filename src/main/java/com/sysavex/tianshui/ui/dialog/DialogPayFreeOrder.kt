/*
 * Shows a full-width payment result dialog in which the caller's message becomes the title and the
 * success flag picks the icon, subtitle and hint. onCreate fills the views and then starts a
 * five-second CountDownTimer whose onFinish dismisses the dialog, so it closes itself unless the
 * close icon is tapped first. The timer is cancelled only by the wrapper that setOnDismissListener
 * installs around the caller's listener.
 */
package com.sysavex.tianshui.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.TextView
import com.sysavex.tianshui.R

/**
 * 免密支付结果
 */
class DialogPayFreeOrder(private var activity: Activity, context: Context,
                         themeResId: Int,private var success:Boolean,private var message:String) : Dialog(context, themeResId) {


    /**
     * Set only in startCountDown; cancelling before that throws, and the dismiss wrapper catches
     * it.
     */
    private lateinit var countDownTimer: CountDownTimer
    fun startCountDown(){
        // The timer runs 5000 ms with 1000 ms ticks, but onTick does nothing, so only the final
        // onFinish has an effect.
        countDownTimer= object : CountDownTimer(5000,1000L){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Any exception from dismiss when the timer fires is swallowed.
                try {
                    dismiss()
                }catch (e:Exception){
                   // 关闭失败时忽略
                }
            }

        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            super.onCreate(savedInstanceState)
        }
        setContentView(R.layout.dialog_pay_free_order)

        // Reads the host activity's screen metrics so the window width can be set to the full
        // screen width in pixels.
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)

        val attributes = window!!.attributes  //获取对话框当前的参数值
        attributes.width = displayMetrics.widthPixels  //宽度设置为屏幕宽度
        window!!.attributes = attributes

        var tvTitle=findViewById<TextView>(R.id.tv_title)
        tvTitle.text=message

        if (success){
            findViewById<ImageView>(R.id.img_icon).setImageResource(R.mipmap.icon_pay_free_order_sucess)
            //期待您的再次光临！
            findViewById<TextView>(R.id.tv_title2).text="期待您的再次光临！"
            findViewById<TextView>(R.id.tv_message).text="温馨提示：请尽快出场，超过时间将重新计费哦！"
        }else{
            findViewById<ImageView>(R.id.img_icon).setImageResource(R.mipmap.icon_pay_free_order_error)
            findViewById<TextView>(R.id.tv_title2).text="请稍后再试"
            findViewById<TextView>(R.id.tv_message).text="温馨提示：请及时联系收费员办理出场。"
        }

        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        // The countdown starts only after the content, texts and close listener are in place.
        startCountDown()
    }

   /**
    * The timer is cancelled when the dialog is dismissed, not when the listener is registered, so
    * registering before or after show keeps the auto-close and stops the timer on dismiss.
    */
   override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener { dialog ->
            try {
                countDownTimer.cancel()
            }catch (e:Exception){
                e.printStackTrace()
            }
            listener?.onDismiss(dialog)
        }
    }
}
