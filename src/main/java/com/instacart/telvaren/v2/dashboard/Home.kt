/*
 * The bottom navigation entry for the home tab, at a position the caller supplies.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R

internal class Home(order: Int) : BottomNavMenuItem(
    R.id.navigation_home, order, R.string.is_home, com.instacart.design.icon.R.drawable.ds_location_home
)
