/*
 * Drives a phone login screen that switches between SMS-code and password modes, checks input
 * locally and hands the real work to two injected presenters. onCreate inflates the root binding
 * and binds the code and password sub-bindings to that same root before setupClickListeners runs,
 * because every listener reads those lateinit bindings. Presenters answer through the view
 * callbacks: some start the code countdown, some finish the screen, others open registration,
 * phone binding or notifications. Screens started with request code 291 close this activity when
 * they return RESULT_OK.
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
import app.component.ActivityComponentImpl as DaggerActivityComponent
import app.view.QuickLoginView
import app.view.SmsLoginView
import ui.binding.ActivityLoginBinding
import ui.binding.CodeLayoutBinding
import ui.binding.PsdLayoutBinding
import com.sysavex.tianshui.app.module.ActivityModule
import app.presenter.LoginPresenter
import app.presenter.LoginPresenter2
import utils.ActivityCollector
import utils.PhoneUtils
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class LoginActivity : BaseActivity(),QuickLoginView,SmsLoginView {


    /**
     * Handles sending codes, code, password and social logins, and third-party activity results.
     */
    @Inject lateinit var loginPresenter: LoginPresenter2
    /**
     * Receives the quick-login request made from showPhoneError.
     */
    @Inject lateinit var quickLoginPresenter: LoginPresenter
    lateinit var layoutBinding : ActivityLoginBinding
    lateinit var codeLayoutBinding : CodeLayoutBinding
    lateinit var psdLayoutBinding : PsdLayoutBinding
    /**
     * Created on the first clearInputs call and reused by every later call.
     */
    var countDownTimer : CodeCountDownTimer ?= null
    // notification ids count down from Integer.MAX_VALUE
    private val notificationIdCounter = AtomicInteger(Integer.MAX_VALUE)
    /**
     * Instead of showing an error, forwards the phone number to quick login with the fixed type
     * argument "3".
     */
    override fun showPhoneError(phone: String?) {
        quickLoginPresenter.requestQuickLogin(phone,"3")
    }

    /**
     * Matching is a substring test of the typed phone against the whole resource string, so no
     * code request is sent for a match.
     */
    override fun goToRegister() {
        // numbers on the white list only start the countdown
        if(getString(R.string.str_phone_white).contains(layoutBinding.etPhone.text.toString())){
            clearInputs()
        }else{
            loginPresenter.sendVerifyCode(layoutBinding.etPhone.text.toString())
        }
    }

    override fun showCodeError(message: String?) {
       // A null message throws NullPointerException here.
       showToast(message!!)
    }

    /**
     * Nothing is cleared locally; the presenter is asked to refresh the login state.
     */
    override fun clearPassword() {
        loginPresenter.refreshLoginState()
    }

    /**
     * Must run after the three bindings are assigned in onCreate, since every listener
     * dereferences them.
     */
    fun setupClickListeners() {
        // The empty check and the format check via PhoneUtils both run before checkPhone, so the
        // presenter only sees a well-formed number.
        codeLayoutBinding.btnGetcode.setOnClickListener {
            if (TextUtils.isEmpty(layoutBinding.etPhone.text.toString())) {
                LoginActivity.toast(this, "请输入手机号！")
            } else {
                if (!PhoneUtils.isPhoneNumber(layoutBinding.etPhone.text.toString())) {
                    LoginActivity.toast(this, "手机号异常")
                } else {
                    loginPresenter.checkPhone(layoutBinding.etPhone.text.toString())
                }
            }
        }
        layoutBinding.ivWechatLogin.setOnClickListener {
            loginPresenter.loginByWechat()
        }
        layoutBinding.ivQqLogin.setOnClickListener {
            loginPresenter.loginByQq()
        }
        layoutBinding.ivClearPhone.setOnClickListener {
            layoutBinding.etPhone.setText("")
            layoutBinding.etPhone.requestFocus()
        }
        layoutBinding.btnLogin.setOnClickListener {
            // Login proceeds only while the agreement checkbox is ticked; otherwise the dialog
            // below is shown.
            if (layoutBinding.cbAdmin.isChecked) {
                val phoneNumberEt = layoutBinding.etPhone.text.toString()
                // loginType 1 is code mode and 2 is password mode, as set by the cbChange
                // listener.
                if (loginType == 1) {
                    if (TextUtils.isEmpty(phoneNumberEt)) {
                        LoginActivity.toast(this, "请输入手机号！")
                        return@setOnClickListener
                    }
                    val verifyCodeEt = codeLayoutBinding.etCode.text.toString().trim()
                    if (TextUtils.isEmpty(verifyCodeEt)) {
                        LoginActivity.toast(this, "验证码不能为空！")
                    } else {
                        val verifyCode = codeLayoutBinding.etCode.text.toString().trim()
                        loginPresenter.loginByCode(phoneNumberEt, verifyCode)
                    }
                } else {
                    if (TextUtils.isEmpty(phoneNumberEt)) {
                        LoginActivity.toast(this, "请输入手机号！")
                        return@setOnClickListener
                    }
                    val password = psdLayoutBinding.etPassword.text.toString().trim()
                    // Only emptiness is checked before calling loginByPassword.
                    if (TextUtils.isEmpty(password)) {
                        LoginActivity.toast(this, "请输入8~18位数字加字母密码！")
                    } else {
                        val passWord = psdLayoutBinding.etPassword.text.toString().trim()
                        loginPresenter.loginByPassword(phoneNumberEt, passWord)
                    }
                }
            } else {
                // The close button uses the shared empty listener, so clicking it only lets the
                // dialog dismiss itself.
                AlertDialog.Builder(this)
                        .setTitle(R.string.str_login_admin_choice_title)
                        .setMessage(getString(R.string.str_login_admin_choice_message))
                        .setNegativeButton("关闭", CancelClickListener.instance)
                        .create()
                        .show()
            }
        }
        // Privacy and agreement pages both open in WebViewActivityWithTitle, with the page address
        // passed in the "path" extra.
        layoutBinding.tvPrivacy.setOnClickListener {
            val intent = Intent(this@LoginActivity, WebViewActivityWithTitle::class.java)
            val webUrl = "https://www.app.example/docs/privacy.html"
            intent.putExtra("path", webUrl)
            startActivity(intent)
        }
        layoutBinding.tvAgreement.setOnClickListener {
            val intent = Intent(this@LoginActivity, WebViewActivityWithTitle::class.java)
            val webUrl = "https://www.app.example/docs/agreement.html"
            intent.putExtra("path", webUrl)
            startActivity(intent)
        }
        // Register and forgot-password open the same screen and differ only in the "isRest" flag;
        // code 291 lets onActivityResult finish this screen on RESULT_OK.
        layoutBinding.tvRegister.setOnClickListener {
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            intent.putExtra("isRest", false)
            startActivityForResult(intent, 291)
        }
       psdLayoutBinding.tvForgetPassword.setOnClickListener{
           val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
           intent.putExtra("isRest", true)
           startActivityForResult(intent, 291)
        }
    }

    /**
     * Sends an unregistered account to registration with the trimmed phone prefilled.
     */
    override fun showAccountError(account: String) {
        showToast(account+",请先完成注册!")
        val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
        val phoneNumberEt = layoutBinding.etPhone.text.toString()
        intent.putExtra("phone", phoneNumberEt.trim())
        intent.putExtra("isRest", false)
        startActivityForResult(intent, 291)
    }
    override fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * true shows the success toast and finishes at once; false hides the keyboard from the code
     * field, sets RESULT_OK without finishing and asks the presenter to refresh.
     */
    override fun setSubmitEnabled(enabled: Boolean, passwordExits: String) {
        if (enabled) {
            showToast("登录成功！")
            finish()
            return
        }
        // A failure while hiding the keyboard is only printed, so the steps after it still run.
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(codeLayoutBinding.etCode.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setResult(Activity.RESULT_OK)
        loginPresenter.refreshLoginState()
    }

    /**
     * Opens phone binding with the third-party openid and bindingType; the shared code 291 closes
     * this screen when binding returns RESULT_OK.
     */
    override fun showLoginError(openid: String?, bindingType: String?) {
        val intent = Intent(this@LoginActivity, BindPhoneActivity::class.java)
        intent.putExtra("openid", openid)
        intent.putExtra("bindingType", bindingType)
        startActivityForResult(intent, 291)
    }

    /**
     * Shows the dialog from showSpotDialog, which navigateBack dismisses.
     */
    override fun navigateHome() {
        this.showSpotDialog()
    }

    override fun navigateBack() {
       this.dismissSpotDialog()
    }

    override fun getLayout() = R.layout.activity_login
    /**
     * Left empty; all view setup happens in onCreate.
     */
    override fun initUiAndListener() {
    }
    /**
     * The two checks are independent: for example, code 11101 with RESULT_OK fails the 291 test
     * and is still forwarded to the presenter, whatever its result code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == 291) {
            finish()
        }
        if (requestCode == 11101) {
            loginPresenter.handleActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun setupActivityComponent() {
            DaggerActivityComponent.builder()
                    .activityModule(ActivityModule(this))
                    .applicationComponent(applicationComponent)
                    .build()
                    .inject(this)
    }

    /**
     * The presenters must already be injected here, or reading the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = ActivityLoginBinding.inflate(layoutInflater)
        // Both sub-bindings look up their views in the one inflated tree, so the code and password
        // layouts share the content view.
        codeLayoutBinding = CodeLayoutBinding.bind(layoutBinding.root)
        psdLayoutBinding = PsdLayoutBinding.bind(layoutBinding.root)
        setContentView(layoutBinding.root)
        setupClickListeners()
        ActivityCollector.addActivity(this)
        ActivityCollector.setupSystemBars(this)
        // Each presenter is paired with its own release call in onDestroy.
        loginPresenter.attachView(this)
        quickLoginPresenter.bindView(this)
        // Checked means code mode, loginType 1, code layout visible; unchecked means password
        // mode, loginType 2, password layout visible.
        layoutBinding.cbChange.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                loginType = 1
                layoutBinding.tvTitle.text = "账户验证码登录"
                layoutBinding.cbChange.text = "密码登录"
                psdLayoutBinding.llPsd.visibility = View.GONE
                codeLayoutBinding.llCode.visibility = View.VISIBLE
            } else {
                loginType = 2
                layoutBinding.tvTitle.text = "账户密码登录"
                layoutBinding.cbChange.text = "短信验证码登录"
                psdLayoutBinding.llPsd.visibility = View.VISIBLE
                codeLayoutBinding.llCode.visibility = View.GONE
            }
        }
        // After the input type switches between visible and hidden, setSelection puts the cursor
        // at the end of the text.
        psdLayoutBinding.cbShowPassword.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                psdLayoutBinding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            } else {
                psdLayoutBinding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            psdLayoutBinding.etPassword.setSelection(psdLayoutBinding.etPassword.text.length)
        }
    }

    /**
     * Releases both presenters so they stop calling back into a destroyed activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        loginPresenter.detachView()
        quickLoginPresenter.unbindView()
    }

    /**
     * Starts at 2 to match the unchecked, password-mode state of cbChange.
     */
    var loginType = 2

    /**
     * Posts one notification per presentList entry, titled with its validTimeDesc and opening
     * IndexActivity when tapped; a null list posts nothing.
     */
    override fun onQuickLoginSuccess(quickLoginResponse: QuickLoginResponse) {
        val mNotifyMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (quickLoginResponse.data.presentList != null) {
            for (o in quickLoginResponse.data.presentList!!) {
                val notificationIntent = Intent(applicationContext,
                        IndexActivity::class.java)
                val contentIntent = PendingIntent.getActivity(this,
                        0, notificationIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT)
                var builder = Notification.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                        .setContentIntent(contentIntent)
                builder = builder.setContentTitle(o.validTimeDesc)
                val notification = builder.notification
                // 使用Flag_auto自动的从通知栏中消除
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                // 指定一个Id 通知
                mNotifyMgr.notify(notificationIdCounter.andDecrement, notification)
            }
        }
    }

    /**
     * Starts the 60-second countdown with 1-second ticks, tells the user the code was sent and
     * moves focus to the code field.
     */
    override fun clearInputs() {
        if (countDownTimer == null) {
            countDownTimer = CodeCountDownTimer(60000, 1000)
        }
        countDownTimer?.start()
        showToast("验证码已发送！")
        codeLayoutBinding.etCode.requestFocus()
    }

    /**
     * Keeps the get-code button disabled while counting, showing whole seconds left; onFinish
     * enables it again with the retry text.
     */
    inner class CodeCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            codeLayoutBinding.btnGetcode.isEnabled = true
            codeLayoutBinding.btnGetcode.text = "重新获取"
        }
        override fun onTick(millisUntilFinished: Long) {
            codeLayoutBinding.btnGetcode.isEnabled = false
            // Integer division drops the remainder: 59500 ms shows "59 S".
            codeLayoutBinding.btnGetcode.text = "${(millisUntilFinished / 1000)} S"
        }
    }
    companion object {
        /**
         * Routes through the activity's showToast, so the message shows on the given activity.
         */
        fun toast(activity: LoginActivity, message: String) {
            activity.showToast(message)
        }
    }
}
