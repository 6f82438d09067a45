/*
 * Maps any clicked push id string to the Ignore effect and discards the string.
 */
package com.instacart.shopper.batch.acceptance.queued

import io.reactivex.rxjava3.functions.Function

object ClickToIgnoreFunction : Function<String, QueuedPushLifecycleEffects.Effect> {
    override fun apply(t: String) = QueuedPushLifecycleEffects.Effect.Ignore
}
