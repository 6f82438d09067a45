/*
 * Keeps a result only if its report id is non-blank, a check is required, and it expires after
 * trueTime's current time; a null expiresAt fails the test, since null == true is false.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import io.reactivex.rxjava3.functions.Predicate

internal class ValidSelfieCheckResultPredicate(
    private val processor: DynamicSelfieCheckProcessorImpl,
) : Predicate<DynamicSelfieCheckResult> {

    override fun test(result: DynamicSelfieCheckResult) =
        result.reportId.isNotBlank()
                && result.checkRequired
                && result.expiresAt?.isAfter(processor.trueTime.safeNow().toInstant()) == true

}
