/*
 * For a driver, fetches the dashboard menu icons with exponential retry and maps them through
 * BreakIconFinder into a single batch-accept result stream.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class PartnerPickDriverBreakIconFunction(
    private val issvm: BatchAcceptISSVM<*>
) : Function<ISDriver, Observable<out BatchAcceptISSResult>> {

    override fun apply(driver: ISDriver): Observable<out BatchAcceptISSResult> {
        // Retry is applied to the fetch before conversion, so the map step sees only the fetch's
        // final outcome.
        return issvm.dashboardRepo.getDashboardMenuIcons().retryExponential()
            .toObservable()
            .map(BreakIconFinder)
    }
}
