package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.automate.picking.item.BottomBarSpec
import com.instacart.shopper.automate.picking.item.Item
import com.instacart.shopper.automate.picking.item.OrderDeliveryDetails
import com.instacart.shopper.automate.picking.item.PickStep
import com.instacart.shopper.automate.picking.item.PickingItemState
import com.instacart.shopper.automate.picking.item.UnitsInputSpec

/**
 * Sample state for rendering PickItemScaffold without live data. Both the weight and quantity
 * fields carry Validity.Error, so one render shows both error messages at once inside a
 * weight-and-quantity input. isScanning and bottomBar.isLoading are both false, so it shows the
 * non-scanning, non-loading state. onEvent discards every event, so interacting with the preview
 * changes nothing.
 */
val pickItemScaffoldPreview: @Composable () -> Unit = {
    PickItemScaffold(
        state = PickingItemState(
            isScanning = false,
            header = "3 orders".toTextSpec(),
            pickStep = PickStep(
                currentReview = 3,
                totalPicks = 18
            ),
            item = Item(
                id = 123L,
                locationCode = "A-02-C-08",
                details = Item.ProductDetails(
                    title = "Amy's Organic Lentil Vegetable Soup",
                    size = "14.5 oz",
                    imageUrl = "www.images.example/image1"
                )
            ),
            unitsInput = UnitsInputSpec.WeightAndQuantity(
                weight = UnitsInputSpec.Weight(
                    value = "1.01",
                    caption = "of 2 lb",
                    validity = Validity.Error(
                        text = "Weight must be at least 1.005 lb".toTextSpec()
                    ),
                    keepValue = false
                ),
                quantity = UnitsInputSpec.Quantity(
                    value = "1",
                    caption = "of 3",
                    validity = Validity.Error(
                        text = "Please enter a quantity greater than 2".toTextSpec()
                    ),
                    keepValue = false,
                    leftToReview = 2.0
                )
            ),
            orderDeliveryDetails = OrderDeliveryDetails(
                orderCount = 1,
                text = "Jamie R's order"
            ),
            bottomBar = BottomBarSpec(
                isLoading = false
            )
        ),
        onEvent = {}
    )
}
