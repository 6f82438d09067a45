/*
 * Holds the returns-code intro screen's state; the defaults describe first render: loading, no
 * warehouse name, no orders, no alert.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsImmutable

data class ReturnsCodeIntroState(
    val isLoading: Boolean = true,
    val warehouseName: String = "",
    val orders: List<ReturnsCodeDetailsImmutable> = emptyList(),
    val errorSpec: AlertSpec? = null
)
