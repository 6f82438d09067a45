/*
 * Applies the StrictMode VM leak detection setting from the event, then reports the same enable
 * flag as a result.
 */
package com.instacart.shopper.internaltools

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SetStrictModeVmDetectLeaksPolicyFunction(
    private val vm: InternalToolsVM
) : Function<InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent, Observable<InternalToolsResult>> {

    override fun apply(t: InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent): Observable<InternalToolsResult> {
        // andThen emits the result only after the policy update completes; if the update fails,
        // the error propagates instead.
        return vm.strictMode.updateVmPolicy(t.enable)
            .andThen(Observable.just(InternalToolsResult.SetStrictModeVmPolicyDetectLeaksResult(t.enable)))
    }
}
