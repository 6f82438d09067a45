/*
 * Treats two results as equal when their report ids match, so distinctUntilChanged drops a repeat
 * of that report even if other fields differ.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import io.reactivex.rxjava3.functions.BiPredicate

internal object SameReportIdPredicate : BiPredicate<DynamicSelfieCheckResult, DynamicSelfieCheckResult> {

    override fun test(t1: DynamicSelfieCheckResult, t2: DynamicSelfieCheckResult) =
        t1.reportId == t2.reportId

}
