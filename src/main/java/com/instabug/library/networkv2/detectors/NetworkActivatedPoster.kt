/*
 * Runnable that publishes the core NetworkActivated event; it is queued as an IO task when the
 * network state moves from inactive to active.
 */
package com.instabug.library.networkv2.detectors

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

internal class NetworkActivatedPoster : Runnable {
    override fun run() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated)
    }
}
