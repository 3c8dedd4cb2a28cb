// Stand-in for the maker's SDK (not served by any registry): the context the SDK works in, the screen in front.
package com.pribezo.ksdk

import android.content.Context

object SdkKit {
    lateinit var context: Context
}
