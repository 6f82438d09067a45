/*
 * Contract for recording, denying and later flushing phone-number login or signup attempts.
 */
package com.instacart.shopper.identity

interface IdentityEventService {
    fun flushPendingAuth(accountId: String)
    fun setPendingAuth(phoneNumber: String, isLogin: Boolean)
    fun trackAuthDenied(phoneNumber: String, isLogin: Boolean)
}
