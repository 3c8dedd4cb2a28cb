// Stands in for what kotlin-android-extensions generates from res/layout/dialog_withdraw.xml: the views WithdrawDialog reads, found by id.
package kotlinx.android.synthetic.main.dialog_withdraw

import android.app.Dialog
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R

val Dialog.wx: TextView get() = findViewById(R.id.wx)
val Dialog.ali: TextView get() = findViewById(R.id.ali)
