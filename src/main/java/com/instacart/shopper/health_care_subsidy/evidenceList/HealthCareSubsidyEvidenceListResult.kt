/*
 * Defines the closed set of results that events can produce: loaded content, a selected evidence
 * type id, or a wrapped effect.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyEvidenceListResponse

sealed class HealthCareSubsidyEvidenceListResult {
    data class ContentLoadedResult(val content: HealthCareSubsidyEvidenceListResponse) :
        HealthCareSubsidyEvidenceListResult()

    data class EvidenceTypeSelectedResult(val evidenceTypeId: String) :
        HealthCareSubsidyEvidenceListResult()

    /**
     * Wraps an effect so it can be returned alongside the state-changing results.
     */
    data class EffectResult(val effect: HealthCareSubsidyEvidenceListEffect) :
        HealthCareSubsidyEvidenceListResult()
}
