/*
 * Holds the title and description strings that the loading sheet shows.
 */
package com.instacart.shopper.picking.compliance.loading

data class ComplianceLoadingState(
    val title: String,
    val description: String
)
