/*
 * The bottom navigation entry for the account tab, placed at a position the caller supplies.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.telvaren.R

internal class Account(order: Int) : BottomNavMenuItem(
    R.id.navigation_account, order, com.instacart.shopper.account.impl.R.string.account,
    com.instacart.design.icon.R.drawable.ds_identifier_account
)
