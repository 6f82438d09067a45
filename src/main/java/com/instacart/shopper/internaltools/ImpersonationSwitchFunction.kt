/*
 * Turns a Boolean into the next impersonation step: true starts impersonating through the view
 * model with a null id, and false emits a GetShopperIdEffect.
 */
package com.instacart.shopper.internaltools

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ImpersonationSwitchFunction(
    private val vm: InternalToolsVM
) : Function<Boolean, Observable<InternalToolsResult>> {

    override fun apply(t: Boolean): Observable<InternalToolsResult> {
        val configs = vm.toolsSupport.configs
        // Location checks are re-enabled on both branches, before either is chosen.
        configs.isLocationCheckDisabled = false
        return if (t) {
            vm.impersonateShopper(null)
        } else {
            Observable.just(InternalToolsResult.ViewEffectResult(InternalToolsEffect.GetShopperIdEffect))
        }
    }
}
