/*
 * Names the four compliance flows; each one selects a single payload field on conversion.
 */
package com.instacart.shopper.dao.picking

enum class ComplianceFlowType {
    REFUND,
    MULTIPLE_OPTION_REPLACEMENT,
    SPECIFIC_REPLACEMENT,
    REFUND_WITH_OPTIONS
}
