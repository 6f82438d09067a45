/*
 * Progress as a current position paired with a total count.
 */
package com.instacart.shopper.automate.picking

data class Step(val current: Int, val total: Int)
