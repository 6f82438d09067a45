/*
 * Holds an immutable snapshot of one screen's data: a loading flag, texts, warehouse and
 * staging-area details, retailer config, pickup instructions and a sheet delegate.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.batch.ISLmdPickupInstructions
import com.instacart.shopper.data.batch.ISRetailerLmdConfig
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * Every property has a default, so State() gives a non-loading state with all other fields null,
 * and copy() changes single fields.
 */
data class State constructor(
        val loading: Boolean = false,
        val title: TextSpec? = null,
        val warehouseName: String? = null,
        val stagingAreaUrl: String? = null,
        val stagingAreaInstructions: String? = null,
        val lmdConfig: ISRetailerLmdConfig? = null,
        val lmdInstructions: ISLmdPickupInstructions? = null,
        val sheetDelegate: SheetDelegate? = null,
        val bottomButtonText: TextSpec? = null,
)
