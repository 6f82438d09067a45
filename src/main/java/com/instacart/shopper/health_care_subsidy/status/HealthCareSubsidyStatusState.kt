/*
 * Immutable state of the subsidy status view; every field defaults to false or null, so a new
 * instance holds no content, error or loading flag.
 */
package com.instacart.shopper.health_care_subsidy.status

data class HealthCareSubsidyStatusState(
    val isLoading: Boolean =  false,
    val error: Throwable? = null,
    val showBackButton: Boolean = false,
    val title: String? = null,
    val imageUrl: String? = null,
    val body: String? = null,
    val helpArticleUrl: String? = null,
    val primaryActionTitle: String? = null,
    val primaryActionUrl: String? = null
)
