/*
 * Row type that renders as a section heading showing title.
 */
package com.instacart.shopper.account

data class AccountSectionRow(
    val title: String
) : AccountRow()
