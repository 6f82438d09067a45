/*
 * Builds the picking state for one item from a screen-details response and makes it the repo's
 * current item. It picks the input type from whichever input field is set, maps the product type
 * and fills missing product details and validation flags with defaults. It then stores the state
 * and clears the repo's count and barcodes before emitting the state once. A response without a
 * step, item or delivery details yields an empty stream and leaves the repo untouched. A response
 * with no input, an unsupported unit or an unsupported product type throws.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.shopper.automate.picking.Item
import com.instacart.shopper.automate.picking.OrderDeliveryDetails
import com.instacart.shopper.automate.picking.PickingState
import com.instacart.shopper.automate.picking.Step
import com.instacart.shopper.automate.picking.api.PickingRepoImpl.Companion.pickingStateCostUnit
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.ProductType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PickingStateMapper(
  private val pickingRepo: PickingRepoImpl
) : Function<GetScreenDetailsResponse, Observable<PickingState>> {
  override fun apply(response: GetScreenDetailsResponse): Observable<PickingState> {
    val step = response.step
    val item = response.item
    val orderDeliveryDetails = response.order_delivery_details
    // Without a step, item and delivery details there is no state to emit.
    if (step == null || item == null || orderDeliveryDetails == null) {
      return Observable.empty()
    }

    val barcodeScanInput = item.barcode_scan_input
    val weightInput = item.weight_input
    val quantityInput = item.quantity_input
    val weightAndQuantityInputs = item.weight_and_quantity_inputs
    val barcodeScanAndWeightInput = item.barcode_scan_and_weight_input

    // The first input that is set wins, in this order: barcode scan, weight, quantity, weight with
    // quantity, barcode scan with weight. A response with none of them throws.
    val inputType = when {
      barcodeScanInput != null -> {
        Item.InputType.BarcodeScan(
          productCodes = barcodeScanInput.product_codes,
          quantityOrdered = barcodeScanInput.quantity
        )
      }

      // A missing estimated weight becomes 0.0, but its cost unit is still required:
      // pickingStateCostUnit throws when the estimated quantity is absent.
      weightInput != null -> {
        Item.InputType.Weight(
          hint = weightInput.hint,
          weightOrdered = weightInput.estimated_weight_quantity?.weight ?: 0.0,
          costUnit = weightInput.estimated_weight_quantity.pickingStateCostUnit
        )
      }

      quantityInput != null -> {
        Item.InputType.Quantity(
          quantityOrdered = quantityInput.quantity,
          hint = quantityInput.hint
        )
      }

      // A missing half gets an empty hint and a zero amount, yet the weight half still needs a
      // known cost unit.
      weightAndQuantityInputs != null -> {
        val weight = Item.InputType.Weight(
          hint = weightAndQuantityInputs.weight_input?.hint.orEmpty(),
          weightOrdered = weightAndQuantityInputs.weight_input
            ?.estimated_weight_quantity
            ?.weight ?: 0.0,
          costUnit = weightAndQuantityInputs.weight_input
            ?.estimated_weight_quantity
            .pickingStateCostUnit
        )
        val quantity = Item.InputType.Quantity(
          quantityOrdered = weightAndQuantityInputs.quantity_input
            ?.quantity ?: 0.0,
          hint = weightAndQuantityInputs.quantity_input?.hint.orEmpty()
        )
        Item.InputType.WeightAndQuantity(
          weight = weight,
          quantity = quantity
        )
      }

      // A missing barcode half gives no product codes and a quantity of 0, so ProcessScanMapper's
      // count check (0 < 0) lets no scan through for this item.
      barcodeScanAndWeightInput != null -> {
        val barcodeScan = Item.InputType.BarcodeScan(
          productCodes = barcodeScanAndWeightInput
            .barcode_scan_input?.product_codes ?: emptyList(),
          quantityOrdered = barcodeScanAndWeightInput
            .barcode_scan_input?.quantity ?: 0.0
        )
        val weight = Item.InputType.Weight(
          hint = barcodeScanAndWeightInput.weight_input?.hint.orEmpty(),
          weightOrdered = barcodeScanAndWeightInput.weight_input
            ?.estimated_weight_quantity
            ?.weight ?: 0.0,
          costUnit = barcodeScanAndWeightInput.weight_input
            ?.estimated_weight_quantity
            .pickingStateCostUnit
        )
        Item.InputType.BarcodeScanAndWeight(
          barcodeScan = barcodeScan,
          weight = weight
        )
      }

      else -> error("No input_type was provided by the RPC.")
    }

    // Only the unknown product type throws; the others map one to one.
    val productType = when (item.product_type) {
      ProductType.PRODUCT_TYPE_NORMAL -> Item.ProductType.Normal
      ProductType.PRODUCT_TYPE_LOOSEWEIGHT -> Item.ProductType.LooseWeight
      ProductType.PRODUCT_TYPE_VARIABLE_PACKAGE -> Item.ProductType.VariablePackage
      ProductType.PRODUCT_TYPE_VARIABLE_EACH -> Item.ProductType.VariableEach
      ProductType.PRODUCT_TYPE_UNKNOWN -> error(
        item.product_type.toString() + " is not a supported " + ProductType::class.qualifiedName
      )
    }

    // Missing product details become empty strings and missing validation flags become false.
    val pickingState = PickingState(
      screenTitle = response.screen_title,
      step = Step(step.current, step.total),
      item = Item(
        orderItemId = item.order_item_id,
        inputType = inputType,
        locationCode = item.location_code,
        productDetails = Item.ProductDetails(
          displayName = item.product_details?.display_name ?: "",
          displaySize = item.product_details?.display_size ?: "",
          imageUrl = item.product_details?.image_url ?: ""
        ),
        productType = productType,
        validation = Item.Validation(
          isReplacement = item.item_validation_input?.is_replacement ?: false,
          isSnapEligible = item.item_validation_input?.is_snap_eligible ?: false,
          isEbtFunded = item.item_validation_input?.is_ebt_funded ?: false
        )
      ),
      orderDeliveryDetails = OrderDeliveryDetails(
        batchRank = orderDeliveryDetails.batch_rank,
        description = orderDeliveryDetails.description
      )
    )

    // These writes happen when apply is called, not when the returned stream is subscribed.
    // Resetting the count and barcodes keeps scans of the previous item from carrying over.
    pickingRepo.pickingStateRelay.accept(pickingState)
    pickingRepo.unitsPickedRelay.accept(0)
    pickingRepo.barcodesScannedRelay.accept(emptyList())

    return Observable.just(pickingState)
  }
}
