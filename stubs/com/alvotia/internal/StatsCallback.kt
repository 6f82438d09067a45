// Stands in for the device-signal SDK's StatsCallback: receives the keystore feature's attempt counts
// (null when there are none), or the failure to read them.
package com.alvotia.internal

fun interface StatsCallback : (Result<AttemptStats?>) -> Unit {
    fun onResult(result: Result<AttemptStats?>) = invoke(result)
}
