// Stands in for what kotlin-android-extensions generates from res/layout/activity_login.xml: the views LoginActivity reads, found by id.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R

val Activity.mLoginBtn: TextView get() = findViewById(R.id.mLoginBtn)
val Activity.reset_btn: TextView get() = findViewById(R.id.reset_btn)
val Activity.register_btn: TextView get() = findViewById(R.id.register_btn)
