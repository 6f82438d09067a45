/*
 * Gives the multi-scan picking screens the configuration for one step of an order item's
 * multi-scan flow. Each public method names the part it wants (scanner, barcode-not-found, package
 * weight input or packages list) with a selector lambda and an operation label. All of them share
 * resolveMultiScanStep, which checks the flow type, loads the order item, picks the step and
 * applies the selector. A wrong flow type or a missing step comes back as an error of the returned
 * Single.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ItemMultiScanFlow
import com.instacart.shopper.data.orderitem.MultiScanPickingItemFlowStep
import com.instacart.shopper.data.orderitem.PickingItemBarcodeNotFoundFlow
import com.instacart.shopper.data.orderitem.PickingItemPackageWeightInputFlow
import com.instacart.shopper.data.orderitem.PickingItemPackagesListFlow
import com.instacart.shopper.data.orderitem.PickingItemScannerFlow
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Single

class MultiScanFlowRepoImpl(
    private val orderItemsRepoApi: ISOrderItemsRepoApi
) {

    fun scannerFlow(
        shopperOrderItemId: Long,
        type: FlowType,
        source: FlowSource
    ): Single<PickingItemScannerFlow> {
        return resolveMultiScanStep(
            shopperOrderItemId = shopperOrderItemId,
            source = source,
            type = type,
            operation = "get scanner config",
            flowProvider = { step -> step.scanner }
        )
    }

    fun barcodeNotFoundFlow(
        shopperOrderItemId: Long,
        type: FlowType,
        source: FlowSource
    ): Single<PickingItemBarcodeNotFoundFlow> {
        return resolveMultiScanStep(
            shopperOrderItemId = shopperOrderItemId,
            source = source,
            type = type,
            operation = "get barcode not found config",
            flowProvider = { step -> step.scanner?.barcodeNotFoundFlow }
        )
    }

    fun packageWeightInputFlow(
        shopperOrderItemId: Long,
        type: FlowType,
        source: FlowSource
    ): Single<PickingItemPackageWeightInputFlow> {
        return resolveMultiScanStep(
            shopperOrderItemId = shopperOrderItemId,
            source = source,
            type = type,
            operation = "get package weight input config",
            flowProvider = { step -> step.packageWeightInput }
        )
    }

    fun packagesListFlow(
        shopperOrderItemId: Long,
        type: FlowType,
        source: FlowSource
    ): Single<PickingItemPackagesListFlow> {
        return resolveMultiScanStep(
            shopperOrderItemId = shopperOrderItemId,
            source = source,
            type = type,
            operation = "get packages list config",
            flowProvider = { step -> step.packagesList }
        )
    }

    /**
     * T is inferred from the selector, so this one helper returns all four flow types.
     */
    private fun <T : ItemMultiScanFlow> resolveMultiScanStep(
            shopperOrderItemId: Long,
            source: FlowSource,
            type: FlowType?,
            operation: String,
            flowProvider: (MultiScanPickingItemFlowStep) -> T?
        ): Single<T> {
            // A null type also fails this check, and the error is returned before any repo lookup.
            // Passing the check smart-casts type to MultiScan, which lets steps(item) be called
            // below.
            if (type !is FlowType.MultiScan) {
                return Single.error(
                    IllegalArgumentException("MultiScanFlowRepo only supports FlowType.MultiScan, but received: $type")
                )
            }
            return orderItemsRepoApi.orderItemMaybe(shopperOrderItemId)
                .orThrowIfNotFound(shopperOrderItemId, operation)
                .map { item ->
                    val steps = type.steps(item)

                    when (source) {
                        is FlowSource.Sequence -> {
                            // getOrNull turns an out-of-range index into null instead of throwing:
                            // with two steps, stepIndex.value 2 gives null. That null, or a null
                            // from the selector, becomes FlowNotFoundException, which map delivers
                            // as a stream error.
                            steps.getOrNull(source.stepIndex.value)?.let { flowProvider(it) }
                                ?: throw FlowNotFoundException(shopperOrderItemId, type, source, operation)
                        }

                        is FlowSource.Compliance -> throw FlowNotFoundException(shopperOrderItemId, type, source, operation)
                    }
                }
                .toSingle()
        }

}
