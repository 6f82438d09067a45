/*
 * Single-case sealed effect: product scanning can only emit navigation to the BatchIdBadge route.
 */
package com.instacart.shopper.task.platform.productScan

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.task.platform.TaskPlatformRoute

sealed class ProductScanEffect : MviEffect() {

    data class Navigate(val route: TaskPlatformRoute.BatchIdBadge) : ProductScanEffect()
}
