/* Stands in for the Kotlin Android Extensions' synthetic properties (kotlinx.android.synthetic, a compiler plug-in
   no longer served): the views of layout activity_card_buy_cf that the Kotlin screens import. */
package kotlinx.android.synthetic.main.activity_card_buy_cf

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavex.tianshui.R

/**
 * Same mechanism as the activity_card_buy set: a fresh findViewById on each read, and an exception
 * when the id is absent from the current layout. The names repeat that set's in another package,
 * so a screen gets one set or the other by its import. Importing both makes the shared names
 * ambiguous.
 */
val Activity.cb_service: CheckBox get() = findViewById(R.id.cb_service)
val Activity.img_park_add: ImageView get() = findViewById(R.id.img_park_add)
val Activity.iv_ali_pay: ImageView get() = findViewById(R.id.iv_ali_pay)
val Activity.iv_balance: ImageView get() = findViewById(R.id.iv_balance)
val Activity.iv_weChat: ImageView get() = findViewById(R.id.iv_weChat)
val Activity.iv_yl: ImageView get() = findViewById(R.id.iv_yl)
val Activity.ll_car_type3: LinearLayout get() = findViewById(R.id.ll_car_type3)
val Activity.ll_service: LinearLayout get() = findViewById(R.id.ll_service)
val Activity.rl_balance_pay: RelativeLayout get() = findViewById(R.id.rl_balance_pay)
val Activity.rl_current_end_time: RelativeLayout get() = findViewById(R.id.rl_current_end_time)
/**
 * rl_start_time is declared LinearLayout, so the layout's view must be that class or a subclass,
 * whatever the prefix suggests.
 */
val Activity.rl_start_time: LinearLayout get() = findViewById(R.id.rl_start_time)
/**
 * Every read returns the same RecyclerView object from the tree, so an adapter or layout manager
 * set through one read is seen by later reads.
 */
val Activity.rv_park_list: RecyclerView get() = findViewById(R.id.rv_park_list)
val Activity.tv_buy_num: TextView get() = findViewById(R.id.tv_buy_num)
val Activity.tv_car_num: TextView get() = findViewById(R.id.tv_car_num)
val Activity.tv_card_type: TextView get() = findViewById(R.id.tv_card_type)
val Activity.tv_card_type2: TextView get() = findViewById(R.id.tv_card_type2)
val Activity.tv_card_type3: TextView get() = findViewById(R.id.tv_card_type3)
val Activity.tv_current_end_time: TextView get() = findViewById(R.id.tv_current_end_time)
val Activity.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val Activity.tv_park_count: TextView get() = findViewById(R.id.tv_park_count)
val Activity.tv_single: TextView get() = findViewById(R.id.tv_single)
val Activity.tv_start_time: TextView get() = findViewById(R.id.tv_start_time)
val Activity.tv_title2: TextView get() = findViewById(R.id.tv_title2)
val Activity.tv_total: TextView get() = findViewById(R.id.tv_total)
val Activity.tv_total2: TextView get() = findViewById(R.id.tv_total2)
val Activity.v_current_end_time: View get() = findViewById(R.id.v_current_end_time)
val Activity.view_start_time: View get() = findViewById(R.id.view_start_time)
/**
 * view_type3 and v_current_end_time are plain View and never fail a cast.
 */
val Activity.view_type3: View get() = findViewById(R.id.view_type3)
