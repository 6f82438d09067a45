/*
 * One-off actions for the evidence list screen: navigate to a help route, show submission
 * orientation, or continue submitting the chosen evidence id.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import com.instacart.shopper.navigation.Route

sealed class HealthCareSubsidyEvidenceListEffect {
    data class HelpClickEffect(val route: Route) : HealthCareSubsidyEvidenceListEffect()
    object ShowSubmissionOrientationEffect : HealthCareSubsidyEvidenceListEffect()
    data class ContinueEvidenceSubmissionEffect(val evidenceId: String) : HealthCareSubsidyEvidenceListEffect()
}
