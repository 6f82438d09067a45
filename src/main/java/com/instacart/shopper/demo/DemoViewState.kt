/*
 * Screen state, which starts loading with no error and an empty warehouse list.
 */
package com.instacart.shopper.demo

data class DemoViewState(val loading: Boolean = true,
                         val error: Throwable? = null,
                         val orders: List<DemoWarehouse> = listOf())
