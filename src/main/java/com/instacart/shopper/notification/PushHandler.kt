/*
 * Contract for pluggable push handlers; each returns a Single emitting true when it consumed the
 * push.
 */
package com.instacart.shopper.notification

import io.reactivex.rxjava3.core.Single

import java.io.IOException

interface PushHandler {
    @Throws(IOException::class)
    fun handlePush(data: Map<String, String>, foreground: Boolean): Single<Boolean>
}
