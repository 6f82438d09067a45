/*
 * A callback for when a selfie check arrives and when one, keyed by its report id, finishes.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult

interface DynamicSelfieStateCallback {

    fun onSelfieCheckReceived(selfieCheck: DynamicSelfieCheckResult)

    fun onSelfieCheckCompleted(reportId: String)

}
