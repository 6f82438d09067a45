/*
 * Immutable bundle of shopper data in which the IDs, roles and picker role are required, while
 * country ID and currency code may be null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredShopperDerivedData(
    val isAdmin: Boolean,
    val primaryZoneId: Long,
    val warehouseId: Long,
    val warehouseLocationId: Long,
    val roles: List<String>,
    val partnerPickerRole: StructuredPartnerPickerRole,
    val countryId: Long?,
    val currencyCode: String?
)
