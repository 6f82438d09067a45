/*
 * Builds the UI state for a delivery's item-scan bottom sheet from two views of the delivery, one
 * holding the client-side scan list and the other the review step's items and target count.
 * transform derives the target count, the scanned count, the item badges, developer test barcodes,
 * the title and a progress indicator, then assembles them into a DeliveryScanState.UIState. The
 * batch and delivery ids and the analytics handler it holds are also read by the can't-scan
 * actions. Taps on the help icon and the can't-scan button are only forwarded to the given event
 * consumer as events.
 */
package com.instacart.shopper.delivery.scan

import android.content.res.Resources
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.ext.formattedDisplayNameRichText
import com.instacart.shopper.delivering.state.rpc.ext.getItemScanStep
import com.instacart.shopper.delivering.state.rpc.ext.sortScannable
import com.instacart.shopper.delivering.util.WarehouseBagItemSpec
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.identifiericons.getColors
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import javax.inject.Named

class DeliveryItemScanTransformer(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val res: Resources,
    val currencyUtil: CurrencyUtil,
    val analyticsHandler: DeliveryScanAnalyticsHandlerImpl,
) {
    /**
     * Returns a fresh state with isLoading false and stores nothing in the transformer;
     * eventConsumer is only captured in click lambdas, never called while the state is built.
     */
    fun transform(
        delivery: ISOrderDelivery,
        deliveringDelivery: DeliveringOrderDelivery,
        developerSettingsEnabled: Boolean,
        eventConsumer: (DeliveryScanEvent) -> Unit,
    ): DeliveryScanState.UIState {
        val itemScanStep = deliveringDelivery.deliveringOptions.reviewSteps.getItemScanStep()
        // ds_sheet_item_title is pluralized so we need the number of items to scan.
        // A missing or 0 numOfItems falls back to 1.
        var maxItems = itemScanStep?.numOfItems ?: 0
        // Forcing a positive value also keeps the later scanned / maxItems division from producing
        // NaN or infinity.
        if (maxItems == 0) {
            val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
            // Uses the owning team's logger when a team is set; this requires teamTimberLoggers to
            // hold an entry for that team, since !! throws if it is absent.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.i("item scan maxProgress is null or 0, setting to 1")
            maxItems = 1
        }
        // Progress counts entries in the client-side scan list, not the review step's items, and
        // is not capped; e.g. 2 entries with maxItems 3 gives progress about 0.67.
        val scanned = delivery.clientSettings.deliveryItemScan.size
        val reviewItemsToScan = itemScanStep?.items ?: emptyList()
        val firstItem = reviewItemsToScan.firstOrNull()
        // The first review item's first product code becomes the developer success barcode,
        // falling back to an empty string when any link in the chain is null.
        val primaryBarcode = firstItem?.finalItem?.productCodes?.firstOrNull() ?: ""
        // The failure barcode comes from the third delivering item (index 2), not from the review
        // items, and is empty when fewer than three items exist.
        val secondaryBarcode = deliveringDelivery.deliveringItem.items.getOrNull(2)?.finalItem?.productCodes?.firstOrNull()
            ?: ""

        // Sorts the review items with sortScannable, then drops any without a finalItem, so the
        // badge list can be shorter than the review list.
        val items = reviewItemsToScan
            .sortScannable()
            .mapNotNull {
                val finalItem = it.finalItem ?: return@mapNotNull null
                val name = it.formattedDisplayNameRichText(res, finalItem)
                finalItem.toFulfillmentItemSpec(
                    util = currencyUtil,
                    size = FulfillmentItemSpec.ImageSize.SMALL,
                    titleSpec = name,
                )
            }
        // Both branches build the Developer spec; with developer settings off its barcodes are
        // null, otherwise both codes are tagged as EAN-13 whatever their actual format.
        val barcode = if(developerSettingsEnabled) {
            BarcodeScanViewSpec.Developer(
                successBarcode = ISBarcode(primaryBarcode, BarcodeEncoding.EAN_13.key),
                failureBarcode = ISBarcode(secondaryBarcode, BarcodeEncoding.EAN_13.key)
            )
        } else {
            BarcodeScanViewSpec.Developer(
                successBarcode = null,
                failureBarcode = null,
            )
        }
        // A specific-item scan gets a fixed title; otherwise maxItems is both the plural quantity
        // and the format argument, e.g. 3 picks the plural form for 3 and inserts 3.
        val title: TextSpec = if(itemScanStep?.isSpecificItemScan == true) {
            ResourceText(resource = R.string.ds_sheet_item_title_v3)
        } else {
            PluralsText(
                resource = R.plurals.ds_sheet_item_title,
                qty = maxItems,
                formatArgs = listOf(maxItems),
                zero = null,
            )
        }

        // Up to 5 items get the bag-style indicator, more get a plain counter.
        val itemProgressIndicator = if (maxItems <= 5) {
            // The bag-style indicator takes its text and icon colours from the batch rank; e.g. 2
            // scanned of 4 gives progress 0.5 and a label formatted with 2 and 4.
            val batchIndex = deliveringDelivery.batchRank
            val batchColors = batchIndex.identifierIconsId().getColors()
            ProgressIndicatorSpec.BagScan(
                progress = scanned.toFloat() / maxItems.toFloat(),
                label = LabelSpec(
                    text = ResourceTextWithFormatArgs(
                        R.string.sds_scan_bags_progress_text,
                        formatArgs = listOf(scanned, maxItems),
                    ),
                    color = batchColors.textColor
                ),
                color = batchColors.iconColor,
                icon = batchIndex.identifierIconsId().takeIf {
                    // The batch icon is shown only for multi-batch deliveries; otherwise icon is
                    // null.
                    deliveringDelivery.isMultiBatch
                }
            )
        } else {
            // The label is plain text such as 7/12 with progress about 0.58; progress goes above 1
            // when more entries are scanned than maxItems.
            ProgressIndicatorSpec.Standard(
                progress = scanned.toFloat() / maxItems.toFloat(),
                label = ValueText("$scanned/$maxItems")
            )
        }

        // The help icon and the can't-scan button only emit HelpMenu or CantScanBarcode, so what
        // those menus show is decided by whoever consumes the events.
        return DeliveryScanState.UIState(
            isLoading = false,
            barcodeIntent = ISBarcodeIntent.ItemPick,
            scanDeveloper = barcode,
            shopperBottomSheetDelegate = DeliveryScanSheet(
                sheetTitle = SheetTitle(
                    icons = Icons.Help,
                    title = title,
                    onClick = { eventConsumer.invoke(DeliveryScanEvent.HelpMenu) }
                ),
                progressIndicatorSpec = itemProgressIndicator,
                warehouseBagItemSpec = WarehouseBagItemSpec(
                    line1 = WarehouseBagItemSpec.WarehouseBagItemLine1(
                        deliveringOrderDelivery = deliveringDelivery,
                        titleRes = com.instacart.shopper.delivering.util.R.string.pu_mwb_bags_title_warehouse,
                    ),
                    line2 = WarehouseBagItemSpec.WarehouseBagItemLine2(
                        deliveringOrderDelivery = deliveringDelivery,
                    ),
                    warehouseLogo = deliveringDelivery.warehouse?.logoUrl
                ),
                imageBadges = items,
                cantScanClick = { eventConsumer.invoke(DeliveryScanEvent.CantScanBarcode) },
            )
        )
    }
}
