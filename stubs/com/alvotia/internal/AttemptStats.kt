// Stands in for the device-signal SDK's AttemptStats: how often the keystore key was found invalidated
// and made again, and when that was last recorded.
package com.alvotia.internal

class AttemptStats(@JvmField val count: Int, @JvmField val time: Long)
