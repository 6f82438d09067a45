package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.runtime.Composer
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec

/**
 * Ends the current group on [impl] and builds an [EdgeToEdgeSpec] from the given colors and flags.
 */
fun endGroupAndCreateEdgeToEdgeSpec(
    impl: Composer,
    restartable: Boolean,
    color: SystemBarForegroundColor,
    light: SystemBarForegroundColor.Light,
    flags: Int
) = false.apply { if (restartable) impl.endRestartGroup() else impl.endReplaceableGroup() }
    .let {
        // The composer group is closed before the spec is built; the Boolean receiver is discarded
        // and only the spec is returned.
        EdgeToEdgeSpec(
            color,
            light,
            flags != 0
        )
    }
