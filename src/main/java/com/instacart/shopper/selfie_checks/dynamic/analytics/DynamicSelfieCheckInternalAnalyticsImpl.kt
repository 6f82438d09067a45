/*
 * Captures identifiers from a DynamicSelfieCheckResult at construction, next to the AnalyticsApi
 * handle.
 */
package com.instacart.shopper.selfie_checks.dynamic.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult

class DynamicSelfieCheckInternalAnalyticsImpl(
    val analytics: AnalyticsApi,
    result: DynamicSelfieCheckResult
) {
    /**
     * Computed once, so "42" gives 42, while a null or non-numeric id such as "abc" gives -1.
     */
    val selfieReportId = result.reportId.normalized()
    /**
     * Null when the result has no session.
     */
    val selfieReferenceId = result.session?.referenceId
}
