/*
 * Renders a metrics comment as a rounded card with two stacked ContentRow labels: the spec's text,
 * limited to textMaxLines lines, above its subtext, over the spec's backgroundColor.
 * MetricsComment reads all four MetricsCommentSpec fields and keeps no state of its own, so a new
 * spec redraws the card. The preview renders one sample spec inside the shopper preview theme.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import androidx.compose.ui.graphics.Color

@Composable
fun MetricsComment(
    spec: MetricsCommentSpec,
    modifier: Modifier = Modifier
) {
    // Bottom padding comes before heightIn in the chain, so the 120dp minimum applies inside the
    // 12dp gap and the card's slot is at least 132dp tall.
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = modifier
            .padding(bottom = 12.dp)
            .heightIn(min = 120.dp),
        color = spec.backgroundColor.valueOrUnspecified()
    ) {
        // When the column is taller than its two rows, SpaceBetween puts the text row at the top
        // and the subtext row at the bottom.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        label = richLabel {
                            text = spec.text
                            // The unsigned count is converted to Int here; the preview's 2u gives
                            // a two-line limit.
                            maxLines = spec.textMaxLines.toInt()
                        }
                    }
                }
            )
            ContentRow(
                spec = ContentRowSpec {
                    leading {
                        label = richLabel {
                            // No maxLines is set, so the subtext keeps the label's default line
                            // limit.
                            text = spec.subtext
                        }
                    }
                }
            )
        }
    }
}

@Preview
@Composable
fun MetricsCommentPreview() {
    PreviewThemeShopper {
        MetricsComment(
            spec = MetricsCommentSpec(
                text = "The opportunity is now verified and ready to accept!".toAttributedTextSpec(),
                textMaxLines = 2u,
                subtext = "You reached the minimum Customer Handling Score".toAttributedTextSpec(),
                backgroundColor = StaticColor(Color(0xFFE2F6E5)),
            ),
        )
    }
}
