/*
 * Event for a help tap, which eventToResults maps to HelpClickResult.
 */
package com.instacart.shopper.account

data object HelpClickEvent : AccountEvent()
