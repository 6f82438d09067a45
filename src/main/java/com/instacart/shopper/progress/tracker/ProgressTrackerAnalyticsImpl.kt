/*
 * Returns current milliseconds by casting the held object to ISTrueTimeImpl and reading safeNow().
 */
package com.instacart.shopper.progress.tracker

import com.instacart.telvaren.v2.util.ISTrueTimeImpl

class ProgressTrackerAnalyticsImpl(@JvmField val analyticsApi: Any) {
    fun currentTimeMillis(): Long = (analyticsApi as ISTrueTimeImpl).safeNow().time
}
