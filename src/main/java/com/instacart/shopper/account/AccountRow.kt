/*
 * Sealed base class for account rows, including link and logout rows.
 */
package com.instacart.shopper.account

sealed class AccountRow
