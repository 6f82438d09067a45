/*
 * Outcomes of a queued push: present it in the app, or do nothing.
 */
package com.instacart.shopper.batch.acceptance.queued

class QueuedPushLifecycleEffects {
    enum class Effect {
        Render,
        Ignore
    }
}
