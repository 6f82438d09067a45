/*
 * Success carries a reportId, while Failure is a single object with no details.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

sealed interface DynamicSelfieResponse {

    data class Success(
        val reportId: String,
    ) : DynamicSelfieResponse

    data object Failure : DynamicSelfieResponse
}
