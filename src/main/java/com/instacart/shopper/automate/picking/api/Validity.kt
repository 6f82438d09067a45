/*
 * Models a validation outcome: valid, or a warning or an error that each carry a display message.
 */
package com.instacart.shopper.automate.picking.api

import com.instacart.design.compose.atoms.text.TextSpec

sealed interface Validity {
    data object Valid : Validity

    data class Warning(
        val message: TextSpec
    ) : Validity

    data class Error(
        val message: TextSpec
    ) : Validity
}
