/*
 * No-op button handler; the cache-clearing dialog just closes on cancel.
 */
package app.parking.map

import android.content.DialogInterface

object CacheDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
