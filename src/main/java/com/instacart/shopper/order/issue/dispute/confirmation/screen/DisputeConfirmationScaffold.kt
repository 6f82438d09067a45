package com.instacart.shopper.order.issue.dispute.confirmation.screen

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.order.issues.dispute.confirmation.screen.impl.R

// Single row holding the confirmation body text.
internal val disputeConfirmationContent: @Composable () -> Unit = {
    LazyColumn {
        // The list has exactly one item, and LazyColumn still lets the text scroll if it is taller
        // than the screen.
        item {
            ContentRow(
                ContentRowSpec {
                    // Only the leading slot is filled, so the row shows the label alone.
                    leading {
                        label = richLabel {
                            // Colour and style are fixed here, so wording changes belong in the
                            // string resource.
                            text = AttributedTextSpec(
                                AttributedText(
                                    ResourceText(R.string.dispute_confirmation_content),
                                    ColorSpec.SystemGrayscale60,
                                    TextStyleSpec.BodyRegular,
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
