/*
 * Counts each change of connectivity to unavailable in client monitoring while the Dagger graph
 * exists. Creating the graph subscribes to the connectivity observer, and destroying it clears
 * that subscription. onCreateGraph must run before onDestroyGraph for counting to stop.
 */
package com.instacart.shopper.app.quality

import android.os.Trace
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_app_qualityimpl
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityObserverImpl
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityStatus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class NetworkUnavailabilityMonitor(
    private val connectivityObserver: ConnectivityObserverImpl,
    private val clientMonitoring: ClientMonitoringApi
) : DaggerGraphCallback {

    /**
     * Holds the connectivity subscription; clear disposes it but leaves the container usable for a
     * later onCreateGraph.
     */
    private val disposables = CompositeDisposable()

    // Use the code owner's team logger when one is assigned, otherwise the default Timber logger
    private val logger = TaggedLogger(
        TAG,
        Codeowner_sharedshopper_app_qualityimpl.CODEOWNER
            ?.let { team -> teamTimberLoggers[team]!! }
            ?: TimberLogger
    )

    override fun onCreateGraph() {
        // The trace section covers setup only; finally ends it even if subscribing throws.
        Trace.beginSection("NetworkMonitor.init")
        try {
            logger.d("Initializing")
            // Deduplication runs before the type filter, so consecutive equal statuses count once
            // and only a change into Unavailable increments the metric.
            disposables += connectivityObserver.observeConnectionAvailability()
                // Only trigger when the value changes
                .distinctUntilChanged()
                .ofType(ConnectivityStatus.Unavailable::class.java)
                .doOnNext {
                    logger.d("Network became unavailable")
                    clientMonitoring.increment("app.network_unavailable", null)
                }
                .subscribeBy(
                    onError = { logger.w(it, "Error observing connectivity") }
                )
            logger.d("Initialized")
        } finally {
            Trace.endSection()
        }
    }

    override fun onDestroyGraph() {
        logger.d("DaggerGraph being destroyed, disposing")
        disposables.clear()
        logger.d("Disposed")
    }

    private companion object {
        const val TAG = "NetworkUnavailabilityMonitor"
    }
}
