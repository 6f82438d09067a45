/*
 * Names which input change skipped the cost-unit validation.
 */
package com.instacart.shopper.picking.item.add.analytics

enum class ValidationSkippedNoCostUnitEventType {
    INPUT_UPDATE,
    PRICE_UPDATE,
    WEIGHT_QUANTITY_UPDATE
}
