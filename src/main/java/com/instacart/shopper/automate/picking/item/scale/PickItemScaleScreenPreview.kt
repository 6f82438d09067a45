/*
 * Builds a sample picking state for a scale-quantity item and passes it to the scale screen. The
 * state has one customer, step 1 of 5, and an item with three product codes and a quantity of
 * 18.0, plus a shelf location, a location color and product details.
 */
package com.instacart.shopper.automate.picking.item.scale

import androidx.compose.runtime.Composable
import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.ItemLocation
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep
import com.instacart.shopper.omega.state.meta.picking.ProductDetails
import com.instacart.shopper.omega.state.meta.picking.ScanType

/**
 * Renders the scale screen with fixed sample data. eventConsumer drops every event, so interactions
 * change nothing here.
 */
@Composable
private fun PickItemScaleScreenPreview() {
    // Quantity is a Double (18.0) here, so the screen is fed a fractional-capable amount.
    PickItemScaleScreen(
        state = PickItemScaleState(
            customer = Customer("Teddy"),
            step = PickingStep(
                current = 1,
                total = 5
            ),
            item = PickingItem(
                id = 1,
                productCodes = listOf("86990", "12345", "12341"),
                quantity = 18.0,
                scannable = true,
                scanType = ScanType.SCALE_QUANTITY,
                location = ItemLocation(
                    "A-02-C08",
                    "",
                    ItemLocation.Color(0.3046875F, 0.59375F, 0.88671875F)
                ),
                details = ProductDetails(
                    displayName = "Fuji Apples",
                    displaySize = "About 2 lbs total",
                    "",
                    ""
                )
            ),
        ),
        eventConsumer = { }
    )
}
