/*
 * The bottom navigation entry for the orders tab; the caller picks its position.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R

internal class ActiveOrders(order: Int) : BottomNavMenuItem(
    R.id.navigation_active_orders, order, R.string.text_orders, com.instacart.design.icon.R.drawable.ds_units_order
)
