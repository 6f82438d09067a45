/*
 * Decides the outcome of a replacement pick for one order item and returns it as an untyped Single
 * that processReplacement casts back. A scan or search first checks whether the shopper picked the
 * original item itself. If not, it looks for a matching approved replacement. Only when none is
 * found does it fall back to a deferred search that may save a new option.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.dao.picking.SelectReplacementBarcode
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.scan.NormalizationConfiguration
import com.instacart.shopper.scan.isEqualToItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProcessReplacementFunction<T, R>(
    private val attributes: ReplacementAttributes,
    private val useCase: ReplacementOptionsUseCaseImpl,
) :
    Function<Any, Any> {

    /**
     * Takes and returns Any so it can be passed to map. Each branch builds a Single of
     * ProcessReplacementResult, which the caller casts and flattens.
     */
    override fun apply(value: Any): Any {
        // The cast throws ClassCastException for anything but an ISOrderItem; processReplacement
        // only feeds it the order item it read.
        val item = value as ISOrderItem
        return when (attributes) {
            is ReplacementAttributes.FromScan -> {
                processFromScan(item, attributes, useCase.scanReplacementProcessor)
            }
            is ReplacementAttributes.FromSearch -> {
                processFromSearch(item, attributes, useCase.searchReplacementProcessor)
            }
        }
    }

    private fun processFromScan(
        item: ISOrderItem,
        scan: ReplacementAttributes.FromScan,
        processor: ScanReplacementProcessor,
    ): Any {
        val scanner = ReplacementOptionPickedVia.Scanner(
            SelectReplacementBarcode(
                barcode = scan.scannedBarcode.barcode,
                format = scan.scannedBarcode.format,
            )
        )
        // A scan counts as the original item when its barcode matches that item under default
        // normalization. In that case nothing is looked up or saved.
        return if (isEqualToItem(
                scan.scannedBarcode.barcode,
                scan.scannedBarcode.format,
                item.item,
                NormalizationConfiguration.DEFAULT,
                null,
            )
        ) {
            Single.just(
                ProcessReplacementResult.OriginalItemFound(
                    originalItem = item.item,
                    pickedVia = scanner
                )
            )

        } else {
            // Prefer an approved replacement; otherwise search for the scanned barcode and save it
            processor.approvedReplacementChecker.findApprovedReplacement(
                item,
                ScanBarcodeMatcher(barcode = scan.scannedBarcode),
            ).map(
                ApprovedReplacementMapper(
                    scannedBarcode = scan.scannedBarcode,
                )
            ).switchIfEmpty(
                Single.defer(ScanSearchSupplier(processor, scan, item, scanner))
            )
        }
    }

    private fun processFromSearch(
        item: ISOrderItem,
        attributes: ReplacementAttributes.FromSearch,
        processor: SearchReplacementProcessor,
    ): Any {
        // Search matches on product id alone. Selecting the original's own product yields
        // OriginalItemFound with Search as the source; any other id is checked against approved
        // replacements.
        return if (item.item.productId == attributes.productId) {
            Single.just(
                ProcessReplacementResult.OriginalItemFound(
                    originalItem = item.item,
                    pickedVia = ReplacementOptionPickedVia.Search
                )
            )
        } else {
            // Single.defer holds off building the fallback until the approved lookup completes
            // empty, so the fallback does no work when a replacement is found.
            processor.approvedReplacementChecker.findApprovedReplacement(
                item,
                SearchReplacementMatcher(
                    selectedProductId = attributes.productId
                ),
            ).map(
                SearchReplacementMapper
            ).switchIfEmpty(
                Single.defer(SearchReplacementSupplier(processor = processor, search = attributes))
            )
        }
    }
}
