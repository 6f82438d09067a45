/*
 * Builds on demand the Completable that counts an accept-button tap, and decides whether that
 * count carries location tags.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class BatchAcceptISSVMAcceptButtonTappedMetricSupplier(
    private val vm: BatchAcceptISSVM<*>,
    private val batch: ISBatch?
) : Supplier<Completable> {
    override fun get(): Completable {
        val driver = vm.driverRepo.cachedDriver()
        // A null cached driver counts as not a contractor.
        val isContractor = driver?.affiliationType == "contractor"
        val machineId = batch?.machineId

        // Tag the metric from the machine's current state, falling back to the driver's warehouse on error
        if (!vm.clientMonitoringRoulette.isWarehouseLocationFallbackDisabled() && !isContractor && machineId != null) {
            // Runs only when the fallback flag is off, the driver is not a contractor and the
            // batch has a machine id; since onErrorReturn comes before doOnSuccess, a failed
            // lookup still increments the counter, with fallback tags.
            return vm.omegaEngine
                .currentState(machineId)
                .map { TrackAcceptButtonMetricTagsFunction(vm).apply(it.target) }
                .onErrorReturn(BatchAcceptISSVMMetricTagsFallback(vm, driver))
                .doOnSuccess { tags -> vm.clientMonitoring.increment("batch_acceptance.accept_button_tapped", tags) }
                .ignoreElement()
        } else {
            // Otherwise the count is sent untagged, and fromAction holds it back until
            // subscription.
            return Completable.fromAction(BatchAcceptISSVMAcceptButtonTappedIncrement(vm))
        }
    }
}
