/* Stands in for the Kotlin Android Extensions' synthetic properties (kotlinx.android.synthetic, a compiler plug-in
   no longer served): the views of layout activity_register_user that the Kotlin screens import. */
package kotlinx.android.synthetic.main.activity_register_user

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sysavex.tianshui.R

/**
 * Looked up on each read from whatever layout the activity currently shows. A missing id, or a
 * view of another class, makes the read throw.
 */
val Activity.edt_address: EditText get() = findViewById(R.id.edt_address)
val Activity.edt_car_nbr: EditText get() = findViewById(R.id.edt_car_nbr)
val Activity.edt_name_com: EditText get() = findViewById(R.id.edt_name_com)
/**
 * iv_one to iv_four are four separate ImageView ids, each read independently.
 */
val Activity.iv_four: ImageView get() = findViewById(R.id.iv_four)
val Activity.iv_one: ImageView get() = findViewById(R.id.iv_one)
val Activity.iv_three: ImageView get() = findViewById(R.id.iv_three)
val Activity.iv_two: ImageView get() = findViewById(R.id.iv_two)
val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)
