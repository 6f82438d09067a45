/*
 * Kinds of missing-bags step; initSteps builds every kind except CONTACT_STORE.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

enum class ReportMissingBagsStepType {
    CHECK_LOCATION,
    CONTACT_SHIFT_LEAD,
    CONTACT_PICKER,
    CONTACT_SUPPORT_STEP,
    CONTACT_STORE,
}
