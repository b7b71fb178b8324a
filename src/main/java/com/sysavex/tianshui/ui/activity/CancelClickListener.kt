/*
 * Shared no-op dialog click listener; the private constructor makes instance the only object
 * callers can use.
 */
package com.sysavex.tianshui.ui.activity

import android.content.DialogInterface

class CancelClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {}
    companion object {
        val instance: CancelClickListener = CancelClickListener()
    }
}
