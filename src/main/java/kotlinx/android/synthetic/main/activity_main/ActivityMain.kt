// Stands in for what kotlin-android-extensions generates from res/layout/activity_main.xml: the views Main1Activity reads, found by id.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.support.v4.view.ViewPager
import com.pribezo.cbbcomlib.widget.HomeTabLayout
import com.pribezo.chebaobaoinstaller.R

val Activity.mViewPager: ViewPager get() = findViewById(R.id.mViewPager)
val Activity.mTabLayout: HomeTabLayout get() = findViewById(R.id.mTabLayout)
