/*
 * Warehouse id and warehouse location id, each nullable and independent of the other.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithWarehouse {
    val warehouseId: Long?
    val warehouseLocationId: Long?
}
