/*
 * Registration and password-reset screen: it collects a phone number, SMS code and password,
 * checks them locally and passes requests to an injected RegisterPresenter, then reacts to the
 * presenter through the RegisterView callbacks. One isRest flag chooses the mode. It is read from
 * the launching intent and cleared by showPhoneMessage. init() retitles the screen and hides the
 * confirm-password row in reset mode, and the code and submit buttons pick reset or register
 * presenter calls from the same flag. The presenter is injected in setupActivityComponent,
 * attached in onCreate and detached in onDestroy. Callbacks start a 60-second resend countdown on
 * the code button, post one notification per present-list entry, or finish the screen.
 */
package com.sysavex.tianshui.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity
import com.sysavex.tianshui.bean.QuickLoginResponse
import app.component.ActivityComponentImpl
import ui.binding.RegisterActivityBinding
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.RegisterPresenter
import utils.ActivityCollector
import utils.PhoneUtils
import app.view.RegisterView
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class RegisterActivity : BaseActivity(), RegisterView {

    /**
     * Builds the activity component and injects this activity, which is what fills presenter
     * before onCreate dereferences it with !!.
     */
    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
            .activityModule(ActivityModule(this))
            .applicationComponent(applicationComponent)
            .build()
            .injectRegisterActivity(this)
    }

    override fun getLayout() = R.layout.activity_register

    override fun initUiAndListener() {

    }

    @JvmField
    @Inject
    var presenter: RegisterPresenter? = null

    /**
     * Created on first use in clearInputs and reused afterwards, so repeated code requests restart
     * one timer rather than stacking several.
     */
    var countDownTimer: CodeCountDownTimer? = null

    /**
     * True means password-reset mode, false means registration; init() and both button handlers
     * branch on it.
     */
    var isRest = false

    var binding: RegisterActivityBinding? = null

    /**
     * Posts one notification per present-list entry, titled with its validTimeDesc; an empty list
     * posts nothing.
     */
    override fun onRegisterSuccess(quickLoginResponse: QuickLoginResponse) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager // 获取系统服务
        val presentList = quickLoginResponse.data.presentList
        for (i in presentList.indices) {
            val messageBuilder = Notification.Builder(this)
            // Tapping any of these notifications opens IndexActivity, and FLAG_AUTO_CANCEL removes
            // the notification once it is tapped.
            val intent = Intent(applicationContext, IndexActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            val builder = messageBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
            val notification = builder.setContentTitle(presentList[i].validTimeDesc).notification
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // getAndDecrement hands out MAX_VALUE first, then MAX_VALUE-1 and so on, so each
            // notification gets its own id and does not replace an earlier one.
            notificationManager.notify(notificationId.andDecrement, notification)
        }

    }

    //int类型，每次用的时候递减
    private val notificationId = AtomicInteger(Integer.MAX_VALUE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initListeners and init, which both dereference it with !!.
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initListeners()

        ActivityCollector.addActivity(this)
        ActivityCollector.removeOthers(this)
        presenter!!.attachView(this)
        // isRest is read before init() because init chooses the title, the button text and the
        // confirm-password row from it.
        isRest = intent.getBooleanExtra("isRest", false)
        if (intent.getStringExtra("phone") != null) {
            binding!!.etPhone.setText(intent.getStringExtra("phone"))
        }

        init()

        // Changing inputType resets the cursor, so both fields move their selection back to the
        // end of the text afterwards.
        binding!!.cbShowPsd.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding!!.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding!!.etPasswordAgain.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding!!.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding!!.etPasswordAgain.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            binding!!.etPassword.setSelection(binding!!.etPassword.text.length)
            binding!!.etPasswordAgain.setSelection(binding!!.etPasswordAgain.text.length)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    /**
     * Hides the spot dialog that navigateHome shows.
     */
    override fun navigateBack() {
        dismissSpotDialog()
    }

    override fun navigateHome() {
        showSpotDialog()
    }

    /**
     * Reset mode hides the confirm-password row and its divider, because the submit handler never
     * reads that field in reset mode.
     */
    fun init() {
        if (isRest) {
            binding!!.tvTitle.text = "找回密码"
            binding!!.tvReset.visibility = View.VISIBLE
            binding!!.btnRegister.text = "完 成"
            binding!!.llPasswordAgain.visibility = View.GONE
            binding!!.viewPasswordAgain.visibility = View.GONE
        } else {
            binding!!.tvTitle.text = "注册新账户"
            binding!!.tvReset.visibility = View.GONE
            binding!!.btnRegister.text = "注 册"
            binding!!.llPasswordAgain.visibility = View.VISIBLE
            binding!!.viewPasswordAgain.visibility = View.VISIBLE
        }
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * Switches the screen back to registration mode, so the next code request goes to getCode
     * instead of getResetCode.
     */
    override fun showPhoneMessage(str: String) {
        showToast("$str,请先完成注册!")
        isRest = false
        init()
    }

    private fun initListeners() {
        // Checks run in order: empty phone, then phone format; only a valid number reaches the
        // presenter, and the current mode chooses which request is sent.
        binding!!.btnGetcode.setOnClickListener {
            if (TextUtils.isEmpty(binding!!.etPhone.text.toString())) {
                showToast("请输入手机号！")
            } else if (!PhoneUtils.isPhone(binding!!.etPhone.text.toString())) {
                showToast("手机号异常")
            } else if (isRest) {
                presenter!!.getResetCode(binding!!.etPhone.text.toString())
            } else {
                presenter!!.getCode(binding!!.etPhone.text.toString())
            }
        }

        binding!!.imgClearPhone.setOnClickListener {
            binding!!.etPhone.setText("")
            binding!!.etPhone.requestFocus()
        }

        binding!!.btnRegister.setOnClickListener {
            // The agreement checkbox is checked before any field, so an unchecked box shows the
            // dialog and stops even when every input is filled.
            if (!binding!!.cbAdmin.isChecked) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.str_login_admin_choice_title)
                    .setMessage(R.string.str_login_admin_choice_message)
                    .setNegativeButton(
                        "关闭"
                        ,CloseDialogListener
                    )
                    .create().show()
                return@setOnClickListener
            }

            val phone = binding!!.etPhone.text.toString()
            val code = binding!!.etCode.text.toString().trim()
            val pwd = binding!!.etPassword.text.toString().trim()
            val pwdAgain = binding!!.etPasswordAgain.text.toString().trim()

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号！")
            } else if (TextUtils.isEmpty(code)) {
                showToast("验证码不能为空！")
            } else if (TextUtils.isEmpty(pwd)) {
                showToast("密码不能为空！")
            } else if (pwd.length < 8 || pwd.length > 18 || !Regex(".*[a-zA-z].*").matches(pwd) || !Regex(
                    ".*[0-9].*"
                ).matches(pwd) || !Regex("[a-zA-Z0-9]+").matches(pwd)
            ) {
                showToast("请输入8～18位数字加字母密码")
            } else if (isRest) {
                presenter!!.resetPassword(phone, pwd, code)
            } else {
                // The confirmation is compared ignoring case, so "Abc12345" and "abc12345" count
                // as equal.
                if (!pwdAgain.equals(pwd, ignoreCase = true)) {
                    showToast("两次密码不一致")
                } else {
                    presenter!!.register(phone, pwd, code)
                }
            }
        }

        binding!!.tvRule2.setOnClickListener {
            val intent = Intent(this@RegisterActivity, WebViewActivityWithTitle::class.java)
            intent.putExtra("path", "https://www.portal.example/docs/privacy.html")
            startActivity(intent)
        }

        binding!!.tvUserRule.setOnClickListener {
            val intent = Intent(this@RegisterActivity, WebViewActivityWithTitle::class.java)
            intent.putExtra("path", "https://www.portal.example/docs/agreement.html")
            startActivity(intent)
        }
    }

    /**
     * onTick disables the code button and shows the whole seconds left; 59400 ms left shows "59
     * S". onFinish enables the button again for another request.
     */
    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            binding!!.btnGetcode.isEnabled = false
            binding!!.btnGetcode.text = (millisUntilFinished / 1000).toString() + " S"
        }

        override fun onFinish() {
            binding!!.btnGetcode.isEnabled = true
            binding!!.btnGetcode.text = "重新获取"
        }
    }

    /**
     * Sends a code request for whatever phone text is present, without the empty or format checks
     * the code button makes.
     */
    override fun openTerms() {
        val phone = binding!!.etPhone.text.toString()
        presenter!!.getCode(phone)
    }

    /**
     * Shows a reset-success toast and closes the screen.
     */
    override fun startCountdown() {
        showToast("重置成功")
        finish()
    }

    /**
     * Starts or restarts the 60-second, 1-second-tick countdown and moves focus to the code field.
     */
    override fun clearInputs() {
        if (countDownTimer == null) {
            countDownTimer = CodeCountDownTimer(60000, 1000)
        }
        countDownTimer!!.start()
        showToast("验证码已发送！")
        binding!!.etCode.requestFocus()
    }

    /**
     * True shows a login-success toast and closes; false hides the keyboard, marks the result OK
     * and tells the presenter that login has finished.
     */
    override fun setAgreementChecked(agreed: Boolean) {
        if (agreed) {
            showToast("登录成功！")
            finish()
        } else {
            // A failure to hide the keyboard is only printed, so setResult and loginFinished still
            // run.
            try {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding!!.etCode.windowToken, 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            setResult(Activity.RESULT_OK)
            presenter!!.loginFinished()
        }
    }

}
