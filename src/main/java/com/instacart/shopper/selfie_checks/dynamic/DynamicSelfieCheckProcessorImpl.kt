/*
 * Builds the stream of selfie checks to show: triggers from the observer pass the guard, each one
 * becomes a proto request, and replies are kept only when they are valid and do not repeat the
 * last report id. The helper classes read this processor's public fields.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckProtoImpl
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

class DynamicSelfieCheckProcessorImpl(
    val dynamicSelfieCheckObserver: DynamicSelfieCheckObserver,
    val dynamicSelfieCheckProto: DynamicSelfieCheckProtoImpl,
    val dynamicSelfieCheckGuard: DynamicSelfieCheckGuard,
    val trueTime: ISTrueTimeImpl,
    val ioScheduler: Scheduler,
) {

    // Skips triggers while a selfie check is active and emits each new, still valid selfie check once.
    fun observeDynamicSelfieCheckData(): Observable<DynamicSelfieCheckResult> {
        // The guard runs before flatMap, so no request is sent while a check is active;
        // distinctUntilChanged compares only neighbours, so an earlier id can return.
        return dynamicSelfieCheckObserver.observeDynamicSelfieChecks()
            .filter(NoActiveSelfieCheckPredicate(this))
            .flatMap(getTriggerSelfieCheck())
            .filter(ValidSelfieCheckResultPredicate(this))
            .distinctUntilChanged(SameReportIdPredicate)
    }

    fun getTriggerSelfieCheck(): Function<DynamicSelfieTrigger, ObservableSource<DynamicSelfieCheckResult>> =
        TriggerSelfieCheckFunction(this)
}
