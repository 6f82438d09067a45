package com.instacart.shopper.report.incident.models

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The collections are mutable java.util types, and copy() shares them rather than duplicating
 * them.
 */
data class SubmittableForm(
    val categories: String,
    val categoryIds: ArrayList<String>,
    val orderDeliveries: String,
    val orderDeliveryId: Long,
    val description: String,
    val locations: String,
    val locationIds: ArrayList<String>,
    val answers: String,
    val answerData: LinkedHashMap<String, String>
)
