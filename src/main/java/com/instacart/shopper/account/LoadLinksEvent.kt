/*
 * A single shared account event with no fields, used to load links.
 */
package com.instacart.shopper.account

object LoadLinksEvent : AccountEvent()
