/*
 * Ignores its input and returns the live batch stream for the vm's batchId, dropping empty
 * emissions and unwrapping present ones into ISBatch values.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

data class LoadDbResultsStreamMapper(private val vm: ISPSHandoffListVm) : Function<Any, Observable<ISBatch>> {
    override fun apply(t: Any): Observable<ISBatch> {
        return vm.batchRepoApi.batchStream(vm.batchId.value, true)
            .filter { it.isPresent }
            .map { it.value() }
    }
}
