/*
 * Supplies a fresh progress tracker request from the repo's earnings endpoint each time get is
 * called, for use with Single.defer.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.earnings.endpoint.models.TrackerData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class ProgressEndpointSupplier(
    private val repo: ProgressTrackerRepoImpl
) : Supplier<Single<ISResultData<TrackerData>>> {

    override fun get(): Single<ISResultData<TrackerData>> = repo.earningsEndpoint.progressTracker()
}
