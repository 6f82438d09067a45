/*
 * Drops every trigger while the processor's guard reports an active check; the trigger's own
 * contents are never inspected.
 */
package com.instacart.shopper.selfie_checks.dynamic

import io.reactivex.rxjava3.functions.Predicate

internal class NoActiveSelfieCheckPredicate(
    private val processor: DynamicSelfieCheckProcessorImpl,
) : Predicate<DynamicSelfieTrigger> {

    override fun test(t: DynamicSelfieTrigger) =
        !processor.dynamicSelfieCheckGuard.isSelfieCheckActive()

}
