/*
 * Either launches a route, optionally finishing the activity, or shows a warehouse location
 * compliance sheet.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.navigation.Route

sealed class StartWorkData {
    data class LaunchRoute(val route: Route, val finishActivity: Boolean) : StartWorkData()
    data class ShowSheet(val sheetConfig: SheetConfig.WarehouseLocationComplianceSheetConfig) : StartWorkData()
}
