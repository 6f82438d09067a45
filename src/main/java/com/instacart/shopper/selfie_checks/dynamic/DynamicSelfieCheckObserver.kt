package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn

interface DynamicSelfieCheckObserver {
    /**
     * Returns the concrete subscribeOn operator type rather than a plain Observable.
     */
    fun observeDynamicSelfieChecks(): ObservableSubscribeOn<DynamicSelfieCheckResult>
}
