/*
 * Supplies the analytics, offline-mode and repository instances that
 * PartnerPickDriverBoostrapWorker.inject copies into the worker.
 */
package com.instacart.shopper.partner_pick.worker

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.network.OfflineModeImpl
import com.instacart.shopper.partner_pick.PartnerPickRepoImpl

internal interface PartnerPickWorkerParent {
    fun analyticsApi(): AnalyticsApi
    fun offlineMode(): OfflineModeImpl
    fun PartnerPickRepo(): PartnerPickRepoImpl
}
