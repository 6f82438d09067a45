package com.instacart.shopper.navigation

/**
 * Host "refer" with a placement query, defaulting to "unknown".
 */
data class Dashboard(val placement: String = "unknown") : Route(
    host = "refer",
    queryParams = listOf("placement" to placement)
)
