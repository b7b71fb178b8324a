package com.sysavex.tianshui.ui.activity

import android.content.DialogInterface

/**
 * It holds no state, so one shared instance can serve every dialog's close button.
 */
object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Nothing to do; the dialog closes itself when the button is pressed
    }

}
