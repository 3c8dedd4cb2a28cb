/*
 * Checks a cold start: SplashActivity finishes and opens LoginActivity, whose first two EditTexts
 * are two-way bound to loginAccount and loginPassword of its view model.
 */
package com.pribezo.chebaobaoinstaller.view

import android.widget.EditText
import com.pribezo.chebaobaoinstaller.ServerRule
import com.pribezo.chebaobaoinstaller.view.main.LoginActivity
import com.pribezo.chebaobaoinstaller.view.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun withoutSavedCredentialsSplashOpensLoginBoundToItsViewModel() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(true, splash.isFinishing)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        views(login.window.decorView, EditText::class.java)[0].setText("13800000000")
        assertEquals("13800000000", login.viewModel.loginAccount.get())
        login.viewModel.loginPassword.set("secret")
        // Data binding applies model changes on the next frame; executePendingBindings pushes the
        // password into the view now, so the read below sees it.
        login.mBinding.executePendingBindings()
        assertEquals("secret", views(login.window.decorView, EditText::class.java)[1].text.toString())
    }
}
