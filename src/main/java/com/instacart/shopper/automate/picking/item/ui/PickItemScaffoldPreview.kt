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
 * weight-and-quantity input. isLoading and bottomBarSpec.isEnabled are both false, so it shows the
 * loaded state with a disabled footer. eventConsumer discards every event, so interacting with the
 * preview changes nothing.
 */
val pickItemScaffoldPreview: @Composable () -> Unit = {
    PickItemScaffold(
        viewState = PickingItemState(
            isLoading = false,
            titleSpec = "3 orders".toTextSpec(),
            pickStep = PickStep(
                current = 3,
                total = 18
            ),
            item = Item(
                shopperOrderItemId = 123L,
                locationCode = "A-02-C-08",
                productDetails = Item.ProductDetails(
                    displayName = "Amy's Organic Lentil Vegetable Soup",
                    displaySize = "14.5 oz",
                    imageUrl = "www.images.example/image1"
                )
            ),
            unitsInputSpec = UnitsInputSpec.WeightAndQuantity(
                weightSpec = UnitsInputSpec.Weight(
                    currentValue = "1.01",
                    hint = "of 2 lb",
                    validity = Validity.Error(
                        text = "Weight must be at least 1.005 lb".toTextSpec()
                    ),
                    isError = false
                ),
                quantitySpec = UnitsInputSpec.Quantity(
                    currentValue = "1",
                    hint = "of 3",
                    validity = Validity.Error(
                        text = "Please enter a quantity greater than 2".toTextSpec()
                    ),
                    isError = false,
                    quantityOrdered = 2.0
                )
            ),
            orderDeliveryDetails = OrderDeliveryDetails(
                batchRank = 1,
                description = "Jamie R's order"
            ),
            bottomBarSpec = BottomBarSpec(
                isEnabled = false
            )
        ),
        eventConsumer = {}
    )
}
