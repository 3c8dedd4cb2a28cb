/*
 * Supplies the main tab bar's icons through HomeTabLayout.ITabResource. For tab index 0, 1 or 2 it
 * returns either the enabled or the disabled drawable, depending on whether that tab is selected.
 * The order matches the pages of Main1Activity.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.content.Context
import android.graphics.drawable.Drawable

import com.pribezo.cbbcomlib.widget.HomeTabLayout
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.ksdk.base.viewmodel.BaseViewModel

class MainVM : BaseViewModel(), HomeTabLayout.ITabResource {
    /**
     * Tab icon for [index], depending on whether the tab is selected.
     */
    override fun getIconByIndex(context: Context, index: Int, isSelected: Boolean): Drawable? {
        return when (index) {
            0 -> {
                context.getDrawable(if (!isSelected) R.drawable.ic_tab_scan_disable else R.drawable.ic_tab_scan_enable)
            }
            1 -> {
                context.getDrawable(if (!isSelected) R.drawable.ic_tab_install_distory_disable else R.drawable.ic_tab_install_distory_enable)
            }
            2 -> {
                context.getDrawable(if (!isSelected) R.drawable.ic_tab_password_disable else R.drawable.ic_tab_password_enable)
            }
            else -> {
                // Any index other than 0, 1 or 2 gets no icon, which the nullable return type
                // allows.
                null
            }
        }
    }
}
