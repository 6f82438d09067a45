/*
 * Fetches TrackerData for each trigger. The endpoint call is deferred, retried through
 * retryExponential, unwrapped into an optional, and any remaining error becomes an empty optional,
 * so the returned Single does not fail.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.earnings.endpoint.models.TrackerData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class TrackerDataMapper(
    private val repo: ProgressTrackerRepoImpl
) : Function<Unit, Single<ISOptional<TrackerData>>> {

    override fun apply(unit: Unit): Single<ISOptional<TrackerData>> {
        val supplier = ProgressEndpointSupplier(repo)
        // Deferring builds the request per subscription, so each resubscription calls the endpoint
        // again.
        return Single.defer(supplier)
            .retryExponential(3, scheduler = repo.computationScheduler)
            .map(ResultDataToOptional)
            .onErrorReturn(EmptyOptionalOnError())
    }
}
