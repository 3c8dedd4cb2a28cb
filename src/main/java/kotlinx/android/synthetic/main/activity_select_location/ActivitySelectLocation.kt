// Stands in for what kotlin-android-extensions generates from res/layout/activity_select_location.xml: the views SelectLocationActivity reads, found by id.
package kotlinx.android.synthetic.main.activity_select_location

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R

val Activity.edit_tv: EditText get() = findViewById(R.id.edit_tv)
val Activity.save_btn: TextView get() = findViewById(R.id.save_btn)
