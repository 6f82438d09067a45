/*
 * Outcome of handling an event: either loaded status content or a wrapped effect, so both can be
 * returned as one result type.
 */
package com.instacart.shopper.health_care_subsidy.status

import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyStatusResponse

sealed class HealthCareSubsidyStatusResult {
    data class ContentLoadedResult(val content: HealthCareSubsidyStatusResponse) :
        HealthCareSubsidyStatusResult()

    data class EffectResult(val effect: HealthCareSubsidyStatusEffect) :
        HealthCareSubsidyStatusResult()
}
