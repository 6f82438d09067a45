/*
 * Progress states of one missing-bags step; initSteps starts only the first step IN_PROGRESS.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

enum class ReportMissingBagsStepStatus {
    PENDING,
    IN_PROGRESS,
    COMPLETED
}
