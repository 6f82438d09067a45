/*
 * Maps the Empty and NoSuggestion quantify suggestions to null by an equality check and returns
 * any other suggestion unchanged.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

fun QuantifySuggestion.vetSuggestion(): QuantifySuggestion? {
        return if (this in arrayOf(QuantifySuggestion.Empty, QuantifySuggestion.NoSuggestion)) {
                null
        } else {
                this
        }
}
