// Stand-in for the maker's SDK (not served by any registry): small helpers for toasts, colours,
// sizes, Base64, logs and preferences.
package com.pribezo.ksdk.common

import android.content.Context
import android.content.res.Resources
import android.preference.PreferenceManager
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.pribezo.ksdk.SdkKit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun showtoast(msg: String) {
    Toast.makeText(SdkKit.context, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("showtoastOf")
fun String.showtoast() = showtoast(this)

fun colorFor(ctx: Context, @ColorRes id: Int): Int = ContextCompat.getColor(ctx, id)

fun colorFor(@ColorRes id: Int): Int = colorFor(SdkKit.context, id)

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun String.decodeFromBase64(): String = String(Base64.decode(this, Base64.DEFAULT))

fun log(msg: String) {
    Log.d("ksdk", msg)
}

/** A text kept in the app's default preferences. */
class KtPreference<T>(private val context: Context, private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = prefs.getString(key, default as String?) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().putString(key, value as String?).apply()
    }
}
