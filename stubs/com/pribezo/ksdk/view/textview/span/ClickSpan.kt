// Stand-in for the maker's ksdk library (not served by any registry): a clickable span drawn in one colour without underline; callers implement onClick.
package com.pribezo.ksdk.view.textview.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickSpan(private val color: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
