/*
 * Holds the optional sheet and bottom-sheet delegates for the navigation view; both default to
 * null.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class NavigationViewState(
  val sheetDelegate: SheetDelegate? = null,
  val bottomSheetDelegate: ShopperBottomSheetDelegate? = null,
)
