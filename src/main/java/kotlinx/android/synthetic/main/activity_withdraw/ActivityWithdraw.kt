// Stands in for what kotlin-android-extensions generates from res/layout/activity_withdraw.xml: the views WithdrawActivity reads, found by id.
package kotlinx.android.synthetic.main.activity_withdraw

import android.app.Activity
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R

val Activity.wx: TextView get() = findViewById(R.id.wx)
val Activity.ali: TextView get() = findViewById(R.id.ali)
val Activity.input_et: TextView get() = findViewById(R.id.input_et)
val Activity.confirm_btn: TextView get() = findViewById(R.id.confirm_btn)
val Activity.reset: TextView get() = findViewById(R.id.reset)
