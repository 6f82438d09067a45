/*
 * Immutable state for a multi-scan add-packages screen, holding scanned packages, validation
 * results, an optional alert and sheet, the picked and order items, customer name and notification
 * details, and a batch rank.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.validations.ValidationResult

/**
 * Every field has a default, so a no-argument instance is an empty state with blank names and
 * batchRank 0; changes come through the data-class copy.
 */
data class MultiScanAddPackagesState(
    val packages: List<MultiScanPackage> = emptyList(),

    val validationResults: List<ValidationResult> = emptyList(),

    val alertSpec: AlertSpec? = null,

    val pickedItem: ISItem? = null,

    val customerName: TextSpec = ValueText(""),

    val orderItem: ISOrderItem? = null,

    val sheetSpec: SheetDelegate? = null,

    val customerHasNotificationsEnabled: Boolean = false,

    val customerFirstNameString: String = "",

    val batchRank: Int = 0
)
