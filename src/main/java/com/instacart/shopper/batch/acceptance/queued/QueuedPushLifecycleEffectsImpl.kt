/*
 * Holds the lifecycle and click sources that QueuedPushHandler builds its effect stream from.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.instacart.shopper.common.AppLifecycle

class QueuedPushLifecycleEffectsImpl(
    val appLifecycle: AppLifecycle,
    val queuedNotificationClickRepo: QueuedNotificationClickRepo,
)
