// Stands in for the device-signal SDK's SessionInfo: the current session's account id (null before
// the app sets one) and id.
package com.alvotia.internal

class SessionInfo(@JvmField val accountId: Long?, @JvmField val sessionId: String?)
