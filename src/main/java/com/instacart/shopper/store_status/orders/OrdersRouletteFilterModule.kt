package com.instacart.shopper.store_status.orders

import com.instacart.shopper.picking.bagstaging.SplashDuration

/**
 * Declares no members beyond what SplashDuration supplies.
 */
class OrdersRouletteFilterModule : SplashDuration
