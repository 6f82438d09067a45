/*
 * Holds the evidence-list payload: title, info and description are required, the help link and
 * primary action default to null, and the evidence type list defaults to empty.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCareSubsidyEvidenceListResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "info")
    val info: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "help_article_url")
    val helpArticleUrl: String? = null,
    @Json(name = "evidence_type_list")
    val evidenceTypeList: List<EvidenceType> = emptyList(),
    @Json(name = "primary_action")
    val primaryAction: PrimaryAction? = null,
)
