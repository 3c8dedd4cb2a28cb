// Stand-in for the maker's ksdk library (not served by any registry): a support Toolbar with a back arrow that closes its activity until a caller sets its own navigation listener.
package com.pribezo.ksdk.view.toolbar

import android.app.Activity
import android.content.Context
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.Toolbar
import android.util.AttributeSet

class MToolbar(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    init {
        if (navigationIcon == null) {
            navigationIcon = AppCompatResources.getDrawable(context, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material)
        }
        setNavigationOnClickListener { (context as? Activity)?.onBackPressed() }
    }
}
