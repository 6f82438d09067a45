/*
 * Seeds LoginStateImpl from a TokenStore stub whose only meaningful answer is isLoggedIn, fixed
 * when the stub is made. One subscriber then checks that consecutive equal values are dropped.
 */
package com.instacart.shopper.login.utils

import android.net.Uri
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.data.auth.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login state starts from the token store, follows setLoggedIn, and reports each change once.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStateTest {

    /**
     * Every other member returns null or false or does nothing, so the test relies on
     * LoginStateImpl reading only isLoggedIn.
     */
    private fun store(loggedIn: Boolean) = object : TokenStore {
        override val parentToken: AccessToken? = null
        override val pin: String? = null
        override var refreshToken: AccessToken? = null
        override var token: AccessToken? = null
        override fun hasChildToken() = false
        override fun isLoggedIn() = loggedIn
        override fun needsAccessToken(uri: Uri) = false
        override fun readAccessToken(): AccessToken? = null
        override fun setPartnerPickerCredentials(accessToken: AccessToken?, pin: String?) = Unit
    }

    @Test
    fun startsFromTheStoreAndReportsOnlyChanges() {
        val state = LoginStateImpl(store(loggedIn = true))
        val observer = state.isLoggedIn().test()

        state.setLoggedIn(true)
        state.setLoggedIn(false)
        state.setLoggedIn(false)
        state.setLoggedIn(true)

        // The store starts at true, so setLoggedIn(true) adds nothing and the second false is
        // dropped: four calls yield three values.
        assertEquals(listOf(true, false, true), observer.values())
    }
}
