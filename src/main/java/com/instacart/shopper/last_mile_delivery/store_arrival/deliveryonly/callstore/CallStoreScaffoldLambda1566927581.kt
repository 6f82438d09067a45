/*
 * Wraps the two-order sample call-store scaffold in ShopperTheme, so the preview renders under
 * that theme's styling.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme

internal val callStoreScaffoldLambda1566927581: @Composable () -> Unit = { ShopperTheme { callStoreScaffoldLambda1986970508() } }
