/*
 * Lets the user change the login password. The confirm button checks the old, new and repeated new
 * passwords in a fixed order and passes only a pair that clears every check to the injected
 * presenter. The presenter's results come back through the AgreementView callbacks. onCreate
 * inflates the view binding, sets up the listeners, attaches the presenter and wires the two
 * show-password checkboxes, and onDestroy detaches it. A forgot-password link opens the register
 * screen in reset mode, and a successful return from it also closes this screen.
 */
package com.sysavex.tianshui.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton
import com.sysavex.tianshui.R
import app.component.ActivityComponentImpl
import app.presenter.ModifyLoginPsdPresenter
import app.view.AgreementView
import com.sysavex.tianshui.base.BaseActivity
import databinding.ActivityModifyLoginPsdBinding
import com.sysavex.tianshui.app.module.ActivityModule
import javax.inject.Inject

class ModifyLoginPsdActivity : BaseActivity(), AgreementView {

    @Inject
    lateinit var presenter: ModifyLoginPsdPresenter

    /**
     * Assigned in onCreate before any listener is set; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var binding: ActivityModifyLoginPsdBinding


    override fun setupActivityComponent() {
        ActivityComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .build()
                .injectModifyLoginPsdActivity(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_login_psd
    }

    override fun initUiAndListener() {
    }

    /**
     * AgreementView callback: shows the success toast and closes the screen.
     */
    override fun openAgreement() {

        showToast("修改成功");
        finish()

    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener { finish() }
        // Request code 291 must match the check in onActivityResult, which closes this screen when
        // the reset screen returns RESULT_OK.
        binding.tvForgetPsd.setOnClickListener {
            val resetIntent = Intent(this,RegisterActivity::class.java)
            resetIntent.putExtra("isRest",true)
            startActivityForResult(resetIntent,291)
        }
        binding.btnConfirm.setOnClickListener {
            // psd holds the new password for the format rule: 8 to 18 characters, at least one
            // match of the letter pattern, at least one digit, and only characters in a-z, A-Z or
            // 0-9. For example, abc12345 passes, abcdefgh fails because it has no digit, and
            // abc_1234 fails the last pattern. The checks run in order and only the first failure
            // shows a toast, so an empty old password is reported even when the new fields also
            // differ.
            val psd:String = binding.psdNew.text.toString()
            if (TextUtils.isEmpty(binding.psdOld.text.toString())){
                showToast("请输入原密码")
            }else if (TextUtils.isEmpty(binding.psdNew.text.toString())){
                showToast("请输入账号新登录密码")
            }else if (TextUtils.isEmpty(binding.psdNewAgain.text.toString())){
                showToast("请再次输入账号新登录密码")
            }else if(binding.psdNew.text.toString() != binding.psdNewAgain.text.toString()){
                showToast("两次新密码不一致")
            }else if(binding.psdNew.text.toString() == binding.psdOld.text.toString()){
                showToast("新密码和原来密码一致，请修改")
            }else if(psd.length < 8 || psd.length > 18 || Regex(".*[a-zA-z].*").matches(
                    psd
                ) == false || Regex(".*[0-9].*").matches(
                    psd
                ) == false || Regex("[a-zA-Z0-9]+").matches(psd) == false
            ){
                showToast("请设置8～18位数字加字母密码")
            }else {
                // Reached only when every check passes; the presenter receives the raw old and new
                // text.
                presenter.changePassword(binding.psdOld.text.toString(),binding.psdNew.text.toString())
            }
        }
    }

    override fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * The empty-state hooks map to showing and hiding the spot dialog.
     */
    override fun showEmpty() {
        showSpotDialog()
    }

    override fun hideEmpty() {
        dismissSpotDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 291 && resultCode == RESULT_OK){
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyLoginPsdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
        presenter.attachView(this)

        // 0x90: visible password text, 0x81: hidden password text
        binding.cbShowOldPsd.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.psdOld.inputType = 0x90
            } else {
                binding.psdOld.inputType = 0x81
            }
            // After each switch the cursor is placed back at the end of the existing text.
            binding.psdOld.setSelection(binding.psdOld.getText().length)

        })

        // One checkbox controls both new-password fields, so they show or hide together.
        binding.cbShowNewPsd.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.psdNew.inputType = 0x90
                binding.psdNewAgain.inputType = 0x90
            } else {
                binding.psdNew.inputType = 0x81
                binding.psdNewAgain.inputType = 0x81
            }
            binding.psdNew.setSelection(binding.psdNew.getText().length)
            binding.psdNewAgain.setSelection(binding.psdNewAgain.getText().length)

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }
}
