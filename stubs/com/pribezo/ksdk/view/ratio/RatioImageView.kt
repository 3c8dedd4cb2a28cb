// Stand-in for the maker's ksdk library (not served by any registry): the ad image view; sized by its layout.
package com.pribezo.ksdk.view.ratio

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

class RatioImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
