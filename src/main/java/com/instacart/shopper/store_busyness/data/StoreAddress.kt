package com.instacart.shopper.store_busyness.data

/**
 * A store's postal address: the first street line, the city (locality), the state or province
 * (administrative area), the postal code and the region code.
 */
data class StoreAddress(
    val streetAddress: String,
    val locality: String,
    val administrativeArea: String,
    val postalCode: String,
    val regionCode: String
)
