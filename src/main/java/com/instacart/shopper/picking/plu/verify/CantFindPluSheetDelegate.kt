/*
 * A singleton () -> Unit callback that does nothing when invoked.
 */
package com.instacart.shopper.picking.plu.verify

object CantFindPluSheetDelegate : () -> Unit {
    override fun invoke() {

    }
}
