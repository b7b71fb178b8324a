/* Stands in for the Kotlin Android Extensions' synthetic properties (kotlinx.android.synthetic, a compiler plug-in
   no longer served): the views of layout activity_card_mine that the Kotlin screens import. */
package kotlinx.android.synthetic.main.activity_card_mine

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysavex.tianshui.R

/**
 * Each read repeats the findViewById lookup in the current content view. The values are never
 * stale after setContentView, but each access costs a tree search.
 */
val Activity.ll_data: LinearLayout get() = findViewById(R.id.ll_data)
val Activity.ll_empty: LinearLayout get() = findViewById(R.id.ll_empty)
val Activity.mRecycle: RecyclerView get() = findViewById(R.id.mRecycle)
/**
 * swipe must be an AndroidX SwipeRefreshLayout in the layout, or reading it fails its cast.
 */
val Activity.swipe: SwipeRefreshLayout get() = findViewById(R.id.swipe)
val Activity.tv_content: TextView get() = findViewById(R.id.tv_content)
