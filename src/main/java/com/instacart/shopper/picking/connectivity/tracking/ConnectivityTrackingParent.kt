/*
 * Requires implementers to provide an inject method that takes an OfflineSessionSyncWorker.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorker

interface ConnectivityTrackingParent {
    fun inject(worker: OfflineSessionSyncWorker)
}
