/*
 * A single shared account event with no fields for a logout click.
 */
package com.instacart.shopper.account

object LogoutClickEvent : AccountEvent()
