package com.instacart.shopper.selfie_checks.dynamic.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult

class DynamicSelfieCheckInternalAnalyticsImpl(
    private val analytics: AnalyticsApi,
    result: DynamicSelfieCheckResult
) {
    /**
     * Missing or non-numeric report ids are stored as -1.
     */
    private val selfieReportId = result.reportId.normalized()
    /**
     * Null when the result has no session.
     */
    private val selfieReferenceId = result.session?.referenceId
}
