/*
 * Value pair of a product id and an item id; equality compares both.
 */
package com.instacart.shopper.picking.flows.navigation.core

data class ComplianceReplacementOption(val productId: Long, val itemId: Long)
