package com.instacart.shopper.report.incident.models

/**
 * copy() shares the collections rather than duplicating them.
 */
data class SubmittableForm(
    val categories: String,
    val categoryIds: List<Long>,
    val orderDeliveries: String,
    val orderDeliveryId: Long,
    val description: String,
    val locations: String,
    val locationIds: List<Long>,
    val answers: String,
    val answerData: Map<String, Boolean>
)
