/*
 * Results from demo events, either a chosen order's navigation route or the fetched warehouse
 * list.
 */
package com.instacart.shopper.demo

import com.instacart.shopper.navigation.Route

sealed class DemoResult {

    data class DemoOrderSelectedResult(
        val route: Route
    ) : DemoResult()

    data class DemoWarehouseResult(val warehouses: List<DemoWarehouse>) : DemoResult()
}
