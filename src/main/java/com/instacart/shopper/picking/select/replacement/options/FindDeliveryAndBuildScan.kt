/*
 * Takes the screen-details response, picks out the current delivery's picking options, and starts
 * processing the scanned barcode as a replacement. The delivery is matched by order_delivery_id
 * against the view model's deliveryId; the alcohol permission and digital-scale flag come from
 * that delivery, and the warehouse locale comes from the response. The use case's result is
 * emitted paired with the derived DeliveryContext so HandleScanResult can use both.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import com.instacart.shopper.picking.flows.navigation.core.ReplacementAttributes
import com.instacart.shopper.scan.ScanResult

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class FindDeliveryAndBuildScan(
    private val vm: SelectReplacementOptionsVM,
    private val scanResult: ScanResult.BarcodeDetected
) : Function<GetScreenDetailsResponse, Single<Pair<ProcessReplacementResult, DeliveryContext>>> {
    override fun apply(data: GetScreenDetailsResponse): Single<Pair<ProcessReplacementResult, DeliveryContext>> {
        // find returns the first match or null; with no matching delivery, or no picking_options
        // on it, both flags below fall back to false.
        val generalAttributes = data.picking_order_deliveries.find { delivery ->
            delivery.order_delivery_id == vm.deliveryId
        }

        val isAlcoholAllowed = generalAttributes?.picking_options?.is_alcohol_allowed ?: false

        val deliveryContext = DeliveryContext(
            enablesDigitalScaleScan = generalAttributes?.picking_options?.has_digital_scales_experience
                ?: false
        )

        // warehouse_data may be null, in which case a null locale is passed on to the replacement
        // attributes.
        val replacement = ReplacementAttributes.FromScan(
            originalOrderItemId = vm.originalOrderItemId,
            batchId = vm.batchIdObj.value,
            deliveryId = vm.deliveryId,
            scannedBarcode = scanResult.barcode,
            isAlcoholAllowed = isAlcoholAllowed,
            warehouseLocationLocale = data.warehouse_data?.locale
        )

        return vm.replacementOptionsUseCase
            .processReplacement(replacement)
            // We pair replacement result and delivery context so that we have the info down the
            // line later by map.
            .map { processResult -> processResult to deliveryContext }
    }
}
