/*
 * Shows one rule text chosen by the caller: the "rule" int extra is treated as a string resource
 * id and set on tvRule, and R.string.rule_mianmi is used when the extra is missing.
 */
package com.sysavex.tianshui.ui.activity

import android.os.Bundle
import com.sysavex.tianshui.R
import com.sysavex.tianshui.base.NormalActivity
import ui.binding.RuleMainBinding

class UserRuleActivity : NormalActivity() {
    override fun getLayout(): Int {
        return layoutId
    }

    override fun initUiAndListener() {

    }

    override fun setupActivityComponent() {

    }

    val layoutId: Int = R.layout.activity_rule_main

    var rule: Int = 0
    lateinit var binding: RuleMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RuleMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra must be a valid string resource id, because setText(Int) looks it up in the
        // app's resources.
        rule = intent.getIntExtra("rule", R.string.rule_mianmi)
        binding.tvRule.setText(rule)
    }
}
