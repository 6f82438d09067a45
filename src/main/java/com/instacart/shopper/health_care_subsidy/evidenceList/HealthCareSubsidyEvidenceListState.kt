/*
 * Holds everything the evidence list screen shows as one immutable value, changed by copying.
 */
package com.instacart.shopper.health_care_subsidy.evidenceList

import com.instacart.shopper.health_care_subsidy.EvidenceType

/**
 * A default-constructed state is loading, with no content, error or selection.
 */
data class HealthCareSubsidyEvidenceListState(
    val isLoading: Boolean = true,
    val error: Throwable? = null,
    val title: String? = null,
    val info: String? = null,
    val description: String? = null,
    val helpArticleUrl: String? = null,
    val evidenceTypeList: List<EvidenceType> = emptyList(),
    val selectedTypeId: String? = null,
    val primaryActionTitle: String? = null,
)
