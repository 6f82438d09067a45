/*
 * Provides preview scaffolding: a holder of do-nothing callbacks, and a composable that draws a
 * GuaranteeOffer from a given spec inside the shopper preview theme with a full-width background.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

class GuaranteeOfferPreviewProvider {
    // No-op callbacks.
    val arriveBySpec: () -> Unit = {}
    /**
     * Both lambdas in each pair do nothing, so previews can pass handlers without side effects.
     */
    val textAndNearbyStoresOffer: Pair<() -> Unit, () -> Unit> = Pair({}, {})
    val textAndDoubleNearbyStoresOffer: Pair<() -> Unit, () -> Unit> = Pair({}, {})
}

@Composable
internal fun GuaranteeOfferPreview(spec: GuaranteeOfferSpec) = PreviewThemeShopper {
    // The background comes before the horizontal Keyline padding, so the background colour also
    // fills the padded margin; the height wraps the content.
    GuaranteeOffer(
        spec = spec,
        modifier = Modifier
            .background(color = ColorSpec.Background.value(), shape = RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = Keyline)
            .wrapContentHeight()
    )
}
