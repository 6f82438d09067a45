/*
 * Buffers one pending login or signup by phone number until an account id arrives, then sends it
 * to the identity SDK as an Authorized device-profiling event. Denied attempts are sent at once,
 * with no account id. State is kept in atomic references. A later setPendingAuth overwrites an
 * earlier one, and logout drops the pending attempt and clears the SDK's account id.
 */
package com.instacart.shopper.identity

import com.instacart.identity.IdentityDeviceProfilingEvent
import com.instacart.identity.IdentitySDKDelegate
import com.instacart.shopper.api.analytics.Ahoy
import com.instacart.shopper.common.UserLogoutCallback
import java.util.concurrent.atomic.AtomicReference

class IdentityEventServiceImpl constructor(
    private val identitySDK: IdentitySDKDelegate,
    private val ahoy: Ahoy
) : IdentityEventService, UserLogoutCallback {
    /**
     * Holds at most one attempt. Because flushPendingAuth uses getAndSet(null), two concurrent
     * flushes send it only once.
     */
    private val pendingAuth = AtomicReference<PendingAuth?>(null)
    private val cachedAccountId = AtomicReference<String?>(null)

    private data class PendingAuth(
        val isLogin: Boolean,
        val phoneNumber: String?
    )


    override fun setPendingAuth(phoneNumber: String, isLogin: Boolean) {
        pendingAuth.set(PendingAuth(isLogin, phoneNumber))
    }

    override fun flushPendingAuth(accountId: String) {
        cachedAccountId.set(accountId)
        // The SDK gets the account id even when nothing is pending, because this runs before the
        // early return.
        identitySDK.setDeviceProfilingAccountId(accountId)
        val pendingAuth = pendingAuth.getAndSet(null) ?: return
        trackAuth(pendingAuth.isLogin, IdentityDeviceProfilingEvent.Status.Authorized, accountId, pendingAuth.phoneNumber)
    }

    private fun trackAuth(
        isLogin: Boolean,
        status: IdentityDeviceProfilingEvent.Status,
        accountId: String?,
        phoneNumber: String?
    ) {
        // The Ahoy visitor token serves as the deviceId for both login and signup events.
        val token = ahoy.visitorToken
        val event = if (isLogin) {
            IdentityDeviceProfilingEvent.Login(
                status = status,
                accountId = accountId,
                phoneNumber = phoneNumber,
                deviceId = token
            )
        } else {
            IdentityDeviceProfilingEvent.Signup(
                status = status,
                accountId = accountId,
                phoneNumber = phoneNumber,
                deviceId = token
            )
        }
        identitySDK.sendDeviceProfilingEvent(event)
    }

    override fun trackAuthDenied(phoneNumber: String, isLogin: Boolean) {
        trackAuth(isLogin, IdentityDeviceProfilingEvent.Status.Denied, null, phoneNumber)
    }


    override fun logout() {
        pendingAuth.set(null)
        cachedAccountId.set(null)
        identitySDK.clearDeviceProfilingAccountId()
    }
}
