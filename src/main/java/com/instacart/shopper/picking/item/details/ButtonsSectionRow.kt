/*
 * Shows a plain text label as a content row in a lazy list. The text sits in the leading slot and
 * there is no trailing content.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec

class ButtonsSectionRow(
    private val labelText: String
) {
    @Composable
    fun LazyItemScope.Content() {
        ContentRow(
            ContentRowSpec {
                leading {
                    label = richLabel {
                        text = labelText.toTextSpec()
                        // The label color is fixed to SystemGrayscale60, and callers cannot change
                        // it.
                        color = ColorSpec.SystemGrayscale60
                    }
                }
            }
        )
    }
}
