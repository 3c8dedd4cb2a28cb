// Stand-in for the maker's ksdk library (not served by any registry): the "get code" button; start() counts 60 s down while disabled; with an ICaptcha set, a tap calls onStart() and starts the count.
package com.pribezo.ksdk.view.captcha

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

class CaptchaLayout(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    interface ICaptcha {
        fun onStart()
    }

    private var iCaptcha: ICaptcha? = null
    private var userListener: View.OnClickListener? = null
    private var secondsLeft = 0
    // The state callers (or a binding) asked for; applied again when the count ends.
    private var wantEnabled = true

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft > 0) {
                text = "${secondsLeft}s"
                postDelayed(this, 1000)
            } else {
                text = IDLE_TEXT
                super@CaptchaLayout.setEnabled(wantEnabled)
            }
        }
    }

    init {
        gravity = Gravity.CENTER
        text = IDLE_TEXT
        super.setOnClickListener { v ->
            if (!isEnabled || secondsLeft > 0) return@setOnClickListener
            iCaptcha?.let {
                it.onStart()
                start()
            }
            userListener?.onClick(v)
        }
    }

    fun setICaptcha(captcha: ICaptcha?) {
        iCaptcha = captcha
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        userListener = l
        isClickable = true
    }

    override fun setEnabled(enabled: Boolean) {
        wantEnabled = enabled
        super.setEnabled(enabled && secondsLeft <= 0)
    }

    fun start() {
        removeCallbacks(tick)
        secondsLeft = SECONDS
        text = "${secondsLeft}s"
        super.setEnabled(false)
        postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        if (secondsLeft > 0) {
            secondsLeft = 0
            text = IDLE_TEXT
            super.setEnabled(wantEnabled)
        }
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SECONDS = 60
        private const val IDLE_TEXT = "获取验证码"
    }
}
