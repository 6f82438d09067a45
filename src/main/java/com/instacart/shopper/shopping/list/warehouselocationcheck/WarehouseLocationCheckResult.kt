/*
 * Declares a single result type that wraps a located check effect for emission.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

sealed class WarehouseLocationCheckResult {
    data class EffectResult(val effect: WarehouseLocationCheckEffect.ShoppingLocationCheckEffect) : WarehouseLocationCheckResult()
}
