package com.instacart.shopper.picking.viewer

import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate

class ViewerSheet : ShopperBottomSheetDelegate
