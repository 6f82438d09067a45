/*
 * Bundles three state holders (toast host, modal sheet and shopper bottom sheet) so scaffold code
 * can pass and remember them as one value.
 */
package com.instacart.shopper.ids.compose.scaffold

import com.instacart.design.compose.foundation.ToastHostState
import com.instacart.design.compose.foundation.sheet.BottomSheetState
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState

class ScaffoldState(
    val toastHostState: ToastHostState,
    val modalSheetState: BottomSheetState,
    val bottomSheetState: ShopperBottomSheetState
)
