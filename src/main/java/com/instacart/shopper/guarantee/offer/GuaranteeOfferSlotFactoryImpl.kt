/*
 * Renders a GuaranteeOffer composable for the given spec. It is inset horizontally by the design
 * system's Keyline and has 16dp of space below it.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline

class GuaranteeOfferSlotFactoryImpl : GuaranteeOfferSlotFactory {

    @Composable
    fun Content(spec: GuaranteeOfferSpec) {

        GuaranteeOffer(
            spec = spec,
            modifier = Modifier
                .padding(horizontal = Keyline)
                .padding(bottom = 16.dp)
        )
    }
}
