/*
 * Stores the delivered token in the shared reference, then counts down the latch, so a waiting
 * thread reads it once released.
 */
package com.alvotia.internal

import com.alvotia.RequestTokenWithStatus
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class RequestTokenCallback(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val latch: CountDownLatch
) : (RequestTokenWithStatus) -> Unit {
    override fun invoke(value: RequestTokenWithStatus) {
        resultRef.element = value
        latch.countDown()
    }
}
