/*
 * Screen state holding the loaded data and the active sheet, both null until set.
 */
package com.instacart.shopper.picking.digital.scales.intro

import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class DigitalScalesIntroState(
    val data: ViewStateData? = null,
    val sheetDelegate: SheetDelegate? = null
)
