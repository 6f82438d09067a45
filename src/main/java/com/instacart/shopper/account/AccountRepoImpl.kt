/*
 * Holds an AccountEndpoint passed in; it defines no other behavior.
 */
package com.instacart.shopper.account

class AccountRepoImpl(
    val accountEndpoint: AccountEndpoint
)
