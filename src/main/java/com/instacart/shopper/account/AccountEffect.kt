/*
 * Sealed base for account effects, with no subclasses declared inside it.
 */
package com.instacart.shopper.account

sealed class AccountEffect {

}
