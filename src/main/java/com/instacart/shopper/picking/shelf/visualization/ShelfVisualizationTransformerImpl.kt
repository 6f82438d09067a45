package com.instacart.shopper.picking.shelf.visualization

import android.webkit.CookieManager
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.shelf.visualization.impl.R

class ShelfVisualizationTransformerImpl(val cookieManager: CookieManager) {
    /**
     * Retry re-emits ScreenLoad through the given listener; the spec keeps no state, so one can be
     * built per error.
     */
    fun transformError(listener: (ShelfVisualizationEvent) -> Unit): ErrorViewSpec {
        return ErrorViewSpec(
            message = ResourceText(R.string.sv_error_message),
            text = ResourceText(R.string.sv_retry),
            onClick = { listener.invoke(ShelfVisualizationEvent.ScreenLoad()) }
        )
    }
}
