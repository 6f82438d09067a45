/*
 * Immutable value that carries a single Route and is compared by value.
 */
package com.instacart.shopper.demo

import com.instacart.shopper.navigation.Route

data class DemoOrderSelectedEffect(
    val route: Route
)
