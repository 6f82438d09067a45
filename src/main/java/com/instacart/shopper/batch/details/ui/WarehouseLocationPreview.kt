@file:Suppress("UNCHECKED_CAST")
package com.instacart.shopper.batch.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.batch.details.models.WarehouseLocationSpec
import kotlin.jvm.internal.Lambda

internal object WarehouseLocationPreview : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when nothing relevant changed.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Baseline row with short sample text and a no-op action; null with the trailing 2
            // leaves the second parameter at its default.
            // The row is drawn through a composable lambda run with the composer.
            val content: @Composable () -> Unit = {
                WarehouseLocation(WarehouseLocationSpec(
                    "",
                    "Sample Grocer".toTextSpec(),
                    "742 Elm Ave, Springfield".toTextSpec(),
                    Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30),
                    WarehouseLocationPreviewNoOpAction
                ))
            }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
