/*
 * Names the two screens of the scan-out flow: bag count entry and instructions.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

enum class ScanOutStep {
    ENTER_BAGS,
    INSTRUCTIONS,
}
