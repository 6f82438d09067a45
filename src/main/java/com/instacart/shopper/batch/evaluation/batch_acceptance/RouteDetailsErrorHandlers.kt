package com.instacart.shopper.batch.evaluation.batch_acceptance

import android.util.Log
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.LoadDrivingDetailsResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Logs a failed driving-route load as a warning for the batch.
 */
class RouteDetailsErrorLogger(
    private val vm: BatchAcceptanceVM
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        vm.log(Log.WARN, error, "route details error", vm.batchData.batchId)
    }
}

/**
 * A failed route load ends the loading state with no routes, so the map keeps its markers.
 */
internal object RouteDetailsErrorFallback : Function<Throwable, Observable<ISLce<ViewResult>>> {
    override fun apply(error: Throwable): Observable<ISLce<ViewResult>> =
        Observable.just(ISLce.Content(LoadDrivingDetailsResult(loading = false)))
}
