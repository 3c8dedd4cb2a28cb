// Stand-in for the maker's ksdk library (not served by any registry): the plain edit field of its forms.
package com.pribezo.ksdk.view.textview

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.util.AttributeSet

class ExtEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
