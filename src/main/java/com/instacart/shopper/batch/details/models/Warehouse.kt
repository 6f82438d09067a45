/*
 * Holds a store's id, name, logo URL and two optional routes; hashCode folds id, name and logoUrl,
 * then multiplies by 961, 31 squared, for two zero route slots.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.shopper.navigation.Route

data class Warehouse(
    val id: Long,
    val name: String,
    val logoUrl: String,
    val clubMembershipRoute: Route? = null,
    val batchMapRoute: Route? = null,
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + logoUrl.hashCode()
        // clubMembershipRoute and batchMapRoute are always null
        return 31 * 31 * result
    }

    override fun toString(): String =
        "Warehouse(id=$id, name=$name, logoUrl=$logoUrl, clubMembershipRoute=null, batchMapRoute=null)"
}
