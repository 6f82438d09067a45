/*
 * Gathers a driver, batch, order delivery, staging steps and current step position into one
 * immutable value, along with three separately held temperature-regulated label quantities (draft,
 * saved and printer).
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.picking.bagstaging.BagLabelQuantity
import com.instacart.shopper.picking.bagstaging.BagStagingStep

/**
 * Only driver, batch, delivery and steps must be passed; stepIndex starts at 0, every Boolean flag
 * at false, and every other field at null.
 */
data class LegacyBagPreparationData(
    val driver: ISDriver,
    val batch: ISBatch,
    val delivery: ISOrderDelivery,
    val warehouseLocation: ISWarehouseLocation? = null,
    val steps: List<BagStagingStep>,
    val stepIndex: Int = 0,
    val hasDismissedMissingLabelWarning: Boolean = false,
    val draftBagLabelQuantities: BagLabelQuantity.TemperatureRegulated? = null,
    val savedBagLabelQuantities: BagLabelQuantity.TemperatureRegulated? = null,
    val printerBagLabelQuantities: BagLabelQuantity.TemperatureRegulated? = null,
    val batchRank: IconSlot? = null,
    val shouldSeparateHotItems: Boolean = false,
    val isLeaveBagsDropZone: Boolean = false,
)
