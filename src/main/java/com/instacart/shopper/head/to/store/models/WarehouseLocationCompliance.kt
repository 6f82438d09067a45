/*
 * Models a warehouse location's compliance result as a sealed hierarchy, so a `when` over it
 * covers both cases.
 */
package com.instacart.shopper.head.to.store.models

sealed class WarehouseLocationCompliance {
    /**
     * Carries a sheet config to show rather than a location id.
     */
    data class NotInCompliance(
        val sheetConfig: SheetConfig.WarehouseLocationComplianceSheetConfig
    ) : WarehouseLocationCompliance()

    data class InCompliance(
        val warehouseLocationId: Long
    ) : WarehouseLocationCompliance()
}
