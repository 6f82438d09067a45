/*
 * Event carrying one yes-or-no value; as a data class, instances with equal isPositive compare
 * equal.
 */
package com.instacart.shopper.french.check

data class ChangeSelection(val isPositive: Boolean) : FrenchCheckEvent()
