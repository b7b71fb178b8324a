/*
 * Lets an existing user set a login password. onCreate inflates the view binding, attaches the
 * presenter and wires the listeners. Submit validates the two entries locally and then calls
 * presenter.setLoginPassword. On success the presenter calls showTip, which records in shared
 * preferences that the password is set and closes the screen. The presenter is detached in
 * onDestroy.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils

import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.BaseActivity

import javax.inject.Inject

import ui.binding.SetLoginPsdForOldUserBinding

import app.component.ActivityComponentImpl

import com.sysavex.tianshui.app.module.ActivityModule

import app.view.TipView

import app.presenter.SetLoginPsdPresenter

import com.sysavex.tianshui.util.SharedPreferencesUtil

class SetLoginPsdForOldUserActivity : BaseActivity(), TipView {

    @Inject
    lateinit var presenter: SetLoginPsdPresenter

    override fun getLayout(): Int {
        return R.layout.activity_set_login_psd_for_old_user
    }

    override fun initUiAndListener() {

    }

    override fun setupActivityComponent() {
        ActivityComponentImpl
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * The TipView empty callbacks are used here to show and hide the loading spinner.
     */
    override fun showEmpty() {
        showSpotDialog()
    }

    override fun hideEmpty() {
        dismissSpotDialog()
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * Saving the flag before finishing means later checks read from shared preferences see the
     * password as set.
     */
    override fun showTip() {
        SharedPreferencesUtil.saveLoginPasswordSet(this@SetLoginPsdForOldUserActivity)
        showToast("设置成功")
        finish()
    }

    lateinit var binding: SetLoginPsdForOldUserBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = SetLoginPsdForOldUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // bindCheckListeners attaches the presenter, so it must run before any submit tap can
        // reach setLoginPassword.
        bindCheckListeners()
        onClick()
    }

    fun onClick(){
        binding.tvTitle.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            val password1 = binding.psdOld.text.toString()
            if (TextUtils.isEmpty(binding.psdOld.text.toString())) {
                showToast("请输入8~18位数字加字母密码")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.psdOldAgain.text.toString())) {
                showToast("请再次输入登录密码")
                return@setOnClickListener
            }

            if (binding.psdOld.text.toString() != binding.psdOldAgain.text.toString()) {
                showToast("两次密码不一致")
                return@setOnClickListener
            }

            // The password must be 8 to 18 characters, contain a letter and a digit, and use only
            // letters and digits. For example, "abc12345" passes, "abcdefgh" fails for having no
            // digit, and "abc_1234" fails the letters-and-digits-only check.
            if (password1.length < 8 || password1.length > 18 || !Regex(".*[a-zA-z].*").matches(password1) || !Regex(".*[0-9].*").matches(password1)
                || !Regex("[a-zA-Z0-9]+").matches(password1)
            ) {
                showToast("请设置8～18位数字加字母密码")
                return@setOnClickListener
            }

            presenter.setLoginPassword(password1)
        }
    }

    //绑定勾选监听
    fun bindCheckListeners() {
        presenter.attachView(this)
        // Each box shows or hides its own field. The cursor is put back at the end of the text
        // after the input type changes.
        binding.cbShowPsd.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.psdOld.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.psdOld.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.psdOld.setSelection(binding.psdOld.text.length)
        }
        binding.cbShowPsd2.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.psdOldAgain.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.psdOldAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.psdOldAgain.setSelection(binding.psdOldAgain.text.length)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
