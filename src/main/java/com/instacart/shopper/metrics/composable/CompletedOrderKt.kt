/*
 * Holds a composable lambda that renders one CompletedOrder preview inside padding. Its spec pairs
 * a warehouse header, made of a content row and previewImageSlot, with a list of two metric rows.
 * Every row is built with the ContentRowSpec builder, whose leading and trailing blocks fill up to
 * three richLabel slots each.
 */
package com.instacart.shopper.metrics.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec

val completedOrderPreview = @Composable {
    // Padding is 16dp on all four sides.
    Box(modifier = Modifier.padding(16.dp)) {
        CompletedOrder(
            CompletedOrderSpec(
                CompletedOrderSpec.WarehouseSpec(
                    ContentRowSpec {
                        // The header row sets only a leading label and no trailing block.
                        leading {
                            label = richLabel { text = "Safeway • 1:27pm".toTextSpec() }
                        }
                    },
                    previewImageSlot
                ),
                listOf(
                    ContentRowSpec {
                        // First metric row: one leading label, with a percentage and a second text
                        // in the trailing slots.
                        leading {
                            label = richLabel { text = "Found or replaced".toTextSpec() }
                        }
                        trailing {
                            label = richLabel { text = "87%".toTextSpec() }
                            label2 = richLabel { text = "Standard".toTextSpec() }
                        }
                    },
                    ContentRowSpec {
                        // Second metric row fills all three slots on both sides, and the sample
                        // values line up by slot: "Found or replaced" with "80%", "Found" with
                        // "2", and "Replaced" with "1".
                        leading {
                            label = richLabel { text = "Found or replaced".toTextSpec() }
                            label2 = richLabel { text = "Found".toTextSpec() }
                            label3 = richLabel { text = "Replaced".toTextSpec() }
                        }
                        trailing {
                            label = richLabel { text = "80%".toTextSpec() }
                            label2 = richLabel { text = "2".toTextSpec() }
                            label3 = richLabel { text = "1".toTextSpec() }
                        }
                    }
                )
            )
        )
    }
}
