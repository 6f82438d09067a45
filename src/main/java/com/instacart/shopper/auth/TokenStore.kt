/*
 * Declares credential storage: a read-only parent token and pin, a writable current and refresh
 * token, login-state checks, and a per-URI check on whether a request needs an access token.
 */
package com.instacart.shopper.auth

import android.net.Uri

import com.instacart.shopper.data.auth.AccessToken

interface TokenStore {
    val parentToken: AccessToken?
    val pin: String?

    var refreshToken: AccessToken?
    var token: AccessToken?

    fun hasChildToken(): Boolean
    fun isLoggedIn(): Boolean
    fun needsAccessToken(uri: Uri): Boolean
    fun readAccessToken(): AccessToken?
    fun setPartnerPickerCredentials(accessToken: AccessToken?, pin: String?)
}
