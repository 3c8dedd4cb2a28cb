// Stand-in for the maker's ksdk library (not served by any registry): an edit field whose validate() refuses empty text and shows why through the inherited setError.
package com.pribezo.ksdk.view.textview.met

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

class MaterialEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    fun validate(): Boolean {
        if (text.isNullOrEmpty()) {
            error = "不能为空"
            return false
        }
        error = null
        return true
    }
}
