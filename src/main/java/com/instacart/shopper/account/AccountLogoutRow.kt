package com.instacart.shopper.account

/**
 * Log out row
 */
object AccountLogoutRow : AccountRow()
