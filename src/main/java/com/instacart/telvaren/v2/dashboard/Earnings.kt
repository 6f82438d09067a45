/*
 * The bottom navigation entry for the earnings tab, always at position 1 whatever the caller
 * wants.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R

internal class Earnings : BottomNavMenuItem(
    R.id.navigation_earnings,
    order = 1,
    titleRes = com.instacart.shopper.earnings.landing.impl.R.string.is_earningsLanding_toolbarTitle,
    iconRes = com.instacart.design.icon.R.drawable.ds_payment_money
)
