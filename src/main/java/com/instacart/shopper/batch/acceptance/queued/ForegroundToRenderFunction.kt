/*
 * Maps any boolean to Render; QueuedPushHandler filters to true before using it.
 */
package com.instacart.shopper.batch.acceptance.queued

import io.reactivex.rxjava3.functions.Function

object ForegroundToRenderFunction : Function<Boolean, QueuedPushLifecycleEffects.Effect> {
    override fun apply(t: Boolean) = QueuedPushLifecycleEffects.Effect.Render
}
