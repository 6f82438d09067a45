/*
 * Either a Poll that carries a wait in seconds, or the single Terminated object.
 */
package com.instacart.shopper.safety.alert.data

import kotlin.jvm.JvmInline

sealed interface CacheResult {

    @JvmInline
    value class Poll(val waitDurationInSeconds: Long) : CacheResult

    object Terminated: CacheResult
}
