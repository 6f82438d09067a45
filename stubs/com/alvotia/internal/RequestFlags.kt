// Stands in for the device-signal SDK's RequestFlags: whether the request is on, whether its cached
// flag is on, and whether the result matched what the request requires.
package com.alvotia.internal

data class RequestFlags(val enabled: Boolean, val cachedEnabled: Boolean, val matched: Boolean)
