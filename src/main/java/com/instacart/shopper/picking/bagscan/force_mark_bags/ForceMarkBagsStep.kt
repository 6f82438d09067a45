/*
 * Lists the four steps whose value selects the controller's input field.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

enum class ForceMarkBagsStep {
    BagCode,
    BagNumber,
    BagId,
    LmdBag
}
