/*
 * Immutable snapshot of the PLU verification screen. Every field has a default, so
 * PluVerifyState() describes the screen before its item spec loads, with submit disabled and not
 * loading.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

data class PluVerifyState(
    val itemSpec: FulfillmentItemSpec? = null,
    val throwable: Throwable? = null,
    val warningMessage: TextSpec? = null,
    val modalSheetDelegate: SheetDelegate? = null,
    val inputtedPlu: String? = null,
    val isSubmitBtnEnabled: Boolean = false,
    val isSubmitBtnLoading: Boolean = false
)
