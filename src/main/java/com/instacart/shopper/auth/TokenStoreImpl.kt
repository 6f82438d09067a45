/*
 * Implements TokenStore by passing every member to an ISConfiguration instance, so all state lives
 * there and nothing is held here. The token getter and parentToken both call getToken, differing
 * only in the isChild flag. Writing token logs the change and, when the new value is null, also
 * wipes the partner picker credentials.
 */
package com.instacart.shopper.auth

import android.net.Uri

import com.instacart.telvaren.v2.ISConfiguration
import com.instacart.shopper.data.auth.AccessToken
import com.instacart.shopper.log.Codeowner_sharedshopper_authimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class TokenStoreImpl(
    private val legacyTokenStore: ISConfiguration,
) : TokenStore {
    override val parentToken get() = legacyTokenStore.getToken(isChild = false)
    override val pin get() = legacyTokenStore.pin

    override var refreshToken: AccessToken?
        get() = legacyTokenStore.refreshToken
        set(value) {
            legacyTokenStore.refreshToken = value
        }

    override var token: AccessToken?
        get() = legacyTokenStore.getToken(isChild = true)
        set(value) {
            // Picks the code owner team's Timber logger when a team is set, else the plain
            // TimberLogger; the !! throws if teamTimberLoggers has no entry for that team.
            val team: Team? = Codeowner_sharedshopper_authimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Only whether the token is being set or cleared is logged, never the token value.
            logger.d(if (value != null) "Setting access token." else "Clearing access token.")
            legacyTokenStore.token = value
            // Clearing the token also clears the partner picker token and pin, so they cannot
            // outlive it.
            if (value == null) {
                legacyTokenStore.setPartnerPickerCredentials(null, null)
            }
        }

    override fun hasChildToken() = legacyTokenStore.hasChildToken()
    override fun isLoggedIn() = legacyTokenStore.isLoggedIn()
    override fun needsAccessToken(uri: Uri) = legacyTokenStore.needsAccessToken(uri)
    override fun readAccessToken() = legacyTokenStore.readAccessToken()

    override fun setPartnerPickerCredentials(accessToken: AccessToken?, pin: String?) {
        legacyTokenStore.setPartnerPickerCredentials(accessToken, pin)
    }
}
