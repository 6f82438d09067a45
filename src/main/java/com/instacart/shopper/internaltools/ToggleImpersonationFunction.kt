/*
 * Reads the current impersonated id, maps it to a Boolean and runs ImpersonationSwitchFunction,
 * emitting Loading first, then content or an Error state.
 */
package com.instacart.shopper.internaltools

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ToggleImpersonationFunction(
    private val vm: InternalToolsVM
) : Function<InternalToolsEvent.ToggleImpersonationEvent, Observable<ISLce<InternalToolsResult>>> {

    override fun apply(t: InternalToolsEvent.ToggleImpersonationEvent): Observable<ISLce<InternalToolsResult>> {
        val shopperImpersonation = vm.impersonator.currentImpersonatedId()
            .take(1)
            .map(IsPresentMapper)
            .flatMap(ImpersonationSwitchFunction(vm))
            .map(WrapWithLceContentFunction)
            .onErrorReturn(WrapWithLceErrorFunction)
        return Observable.concatArray(
            Observable.just(ISLce.Loading()),
            shopperImpersonation
        )
    }
}
