/* Stands in for the Kotlin Android Extensions' synthetic properties (kotlinx.android.synthetic, a compiler plug-in
   no longer served): the views of layout activity_card_info_select that the Kotlin screens import. */
package kotlinx.android.synthetic.main.activity_card_info_select

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavex.tianshui.R

/**
 * Both properties look the view up anew on each read, and throw if the current layout lacks the
 * id; ll_empty is typed LinearLayout.
 */
val Activity.ll_empty: LinearLayout get() = findViewById(R.id.ll_empty)
val Activity.rv: RecyclerView get() = findViewById(R.id.rv)
