package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.isNotEmptyNorNull

/**
 * Models necessary data for bag staging step management.
 */
data class BagStagingData(
    /** The batch associated with the bag staging step. */
    val batch: ISBatch,
    /** Warehouse location associated to fetch staging locations. */
    val warehouseLocation: ISWarehouseLocation?,
    /** The id of relevant delivery being staged. */
    val deliveryId: Long,
    val bagLabelQuantity: BagLabelQuantity,
    /** List of steps present in flow regardless of reached or not. */
    val steps: List<BagStagingStep>,
    /** Index of current step being displayed. */
    var stepIndex: Int,
    /** Contains bag locations entered by shopper. */
    val enteredLocations: MutableList<BagLocationEntry>,
    /** Label QR code. */
    val labelQRCode: String,
    val showMultiBatchUi: Boolean,
    val hideReportPrinterIssue: Boolean,
) {

    /** List of steps to display in progress indicator. */
    val progressSteps = when {
        // Evaluated once at construction and calls delivery(), so construction throws if
        // deliveryId is not in the batch. Printerless deliveries show only Printerless and
        // BagLocation steps. Filtering keeps the order of steps.
        delivery().isPrinterless -> steps.filterTo(ArrayList()) {
            it is BagStagingStep.Printerless || it is BagStagingStep.BagLocation
        }
        else -> steps.filterTo(ArrayList()) {
            it is BagStagingStep.LabelQuantity || it is BagStagingStep.LabelPrinting
                    || it is BagStagingStep.BagLocation || it is BagStagingStep.LockerCode
        }
    }

    /** Retrieves relevant delivery based on provided id. */
    fun delivery(): ISOrderDelivery = batch.orderDeliveries.firstOrNull { it.id == deliveryId }!!

    /**
     * Checks if staging locations for provided type exist.
     * @param type The type of staging location to check for.
     */
    fun hasStagingLocations(type: ISBagLocation.BagLocationType): Boolean {
        // False when the warehouse location is null, the map is empty, or the entry for type is
        // null or empty.
        val map = warehouseLocation?.stagingLocations
        return map != null && map.isNotEmpty() && map[type].isNotEmptyNorNull()
    }

}
