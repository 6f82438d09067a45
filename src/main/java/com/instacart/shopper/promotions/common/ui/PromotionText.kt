/*
 * Shows a promotion's text block at full width, positioning and aligning the text by the
 * horizontal alignment carried in PromotionContent.Text; the preview renders the start, center and
 * end cases.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
internal fun PromotionText(
    text: PromotionContent.Text,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth gives the Text room to be moved by align; a column that only wraps its content
    // would make every alignment look the same.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One alignment drives both the Text's position in the column and the alignment of its
        // wrapped lines, and any value other than center or end falls back to Start.
        Text(
            text = text.text,
            modifier = Modifier.align(text.alignment),
            textAlign = when(text.alignment) {
                Alignment.CenterHorizontally -> TextAlign.Center
                Alignment.End -> TextAlign.End
                else -> TextAlign.Start
            }
        )
    }
}

@Composable
@Preview
private fun PreviewPromotionText() {
    val text = "Hello, World! And then some longer text to fill the horizontal space".toTextSpec()
    PreviewThemeShopper {
        Column(
            verticalArrangement = Arrangement.spacedBy(Keyline),
            horizontalAlignment = Alignment.Start
        ) {
            // The Alignment constants are cast because the constructor takes
            // BiasAlignment.Horizontal.
            PromotionText(PromotionContent.Text(text, Alignment.Start as BiasAlignment.Horizontal))
            PromotionText(PromotionContent.Text(text, Alignment.CenterHorizontally as BiasAlignment.Horizontal))
            PromotionText(PromotionContent.Text(text, Alignment.End as BiasAlignment.Horizontal))
        }
    }
}
