// Stand-in for the maker's ksdk library (not served by any registry): a clickable form row, label (android:text) on the left and the value set by setRightText on the right (android:hint while empty).
package com.pribezo.ksdk.view.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class ExtTextView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val leftTv = TextView(context)
    private val rightTv = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // Sorted ascending, as obtainStyledAttributes requires.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        leftTv.text = a.getText(0)
        rightTv.hint = a.getText(1)
        a.recycle()
        rightTv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(leftTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightTv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setRightText(text: String?) {
        rightTv.text = text
    }
}
