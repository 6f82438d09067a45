/*
 * Results the selfie check view model produces: loaded screen data, a selfie session to continue
 * into, and the returned selfie response.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import com.instacart.shopper.mvi.MviResult

sealed class DynamicSelfieCheckResult : MviResult() {

    data class LoadScreenResult(
        val reportId: String,
        val referenceId: String?,
        val sessionUrl: String?,
        val dynamicSelfieSpec: DynamicSelfieCheckSpec,
    ) : DynamicSelfieCheckResult()

    /**
     * Unlike at load time, both the reference id and the session URL are required here.
     */
    data class ContinueForSelfieResult(
        val referenceId: String,
        val sessionUrl: String
    ) : DynamicSelfieCheckResult()

    data class HandleSelfieResponseResult(
        val response: DynamicSelfieResponse
    ) : DynamicSelfieCheckResult()
}
