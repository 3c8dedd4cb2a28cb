// Stand-in for the maker's ksdk library (not served by any registry): the click callback item bindings call.
package com.pribezo.ksdk.view.recycler

import android.view.View

interface ItemClickPresenter {
    fun onItemClick(view: View, item: Any?)
}
