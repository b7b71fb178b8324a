/*
 * No-op button handler; the logout dialog just closes on cancel.
 */
package app.parking.map

import android.content.DialogInterface

object LogoutDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
