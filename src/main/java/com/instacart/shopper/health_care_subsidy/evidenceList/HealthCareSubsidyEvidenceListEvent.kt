/*
 * Defines the closed set of events the evidence list screen can send, so a `when` over them can
 * cover each case without an else branch.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import com.instacart.shopper.health_care_subsidy.EvidenceType

sealed class HealthCareSubsidyEvidenceListEvent {

    object ScreenLoadEvent : HealthCareSubsidyEvidenceListEvent()

    object PrimaryCTAClickEvent : HealthCareSubsidyEvidenceListEvent()

    data class EvidenceTypeSelectedEvent(
        val evidenceType: EvidenceType
    ) : HealthCareSubsidyEvidenceListEvent()

    data class ContinueEvidenceSubmissionEvent(val evidenceTypeId: String) :
        HealthCareSubsidyEvidenceListEvent()

    /**
     * The url is nullable, so handlers must allow for a missing help link.
     */
    data class HelpClickEvent(val url: String?) : HealthCareSubsidyEvidenceListEvent()
}
