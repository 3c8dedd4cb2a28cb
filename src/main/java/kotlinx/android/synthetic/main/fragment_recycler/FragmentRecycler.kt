// Stands in for what kotlin-android-extensions generates from res/layout/fragment_recycler.xml: the views ReferralFragment reads, found by id.
package kotlinx.android.synthetic.main.fragment_recycler

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R

val Fragment.recyclerview: RecyclerView get() = view!!.findViewById(R.id.recyclerview)
val Fragment.withdraw_tv: TextView get() = view!!.findViewById(R.id.withdraw_tv)
