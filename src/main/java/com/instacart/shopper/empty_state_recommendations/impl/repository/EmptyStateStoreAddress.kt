/*
 * Plain postal address in which every part is a required, non-null string.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class EmptyStateStoreAddress(
    val street: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val country: String
)
