// Stand-in for the maker's cbbcomlib library (not served by any registry): the main screen's tab bar, each tab's icon taken from an ITabResource and swapped when the selection changes.
package com.pribezo.cbbcomlib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.util.AttributeSet

class HomeTabLayout(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    interface ITabResource {
        fun getIconByIndex(context: Context, index: Int, isSelected: Boolean): Drawable?
    }

    private var tabResource: ITabResource? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = refreshIcons()
            override fun onTabUnselected(tab: Tab) = refreshIcons()
            override fun onTabReselected(tab: Tab) {}
        })
    }

    fun setITabResource(resource: ITabResource?) {
        tabResource = resource
        refreshIcons()
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        refreshIcons()
    }

    private fun refreshIcons() {
        val resource = tabResource ?: return
        for (i in 0 until tabCount) {
            getTabAt(i)?.setIcon(resource.getIconByIndex(context, i, i == selectedTabPosition))
        }
    }
}
