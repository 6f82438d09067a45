/*
 * Draws a 96 dp wide column. The top holds a 64 dp gray circle with the spec's content slot. An
 * optional counter badge overlaps that circle's lower right corner. Centered text sits below.
 * BadgeSpec supplies all three parts, and the preview renders one with a counter of 1.
 */
package com.instacart.shopper.metrics.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * An internal 200 by 300 dp rectangle in the brand primary colour that can stand in as slot
 * content for previews.
 */
internal val previewImage = ContentSlot {
    Box(
        Modifier
            .size(width = 200.dp, height = 300.dp)
            .background(ColorSpec.BrandPrimaryRegular.value(), RectangleShape)
    )
}

@Composable
fun Badge(
    spec: BadgeSpec,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so a width the caller sets takes precedence
    // over the 96 dp default.
    Column(
        modifier = modifier.then(
            Modifier.width(96.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box fills the 96 dp column, so TopCenter places the 64 dp circle with 16 dp free on
        // each side, and BottomEnd pins the counter to the box's right edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            ContentBox(
                content = spec.contentSlot,
                modifier = Modifier
                    .size(64.dp)
                    .background(ColorSpec.SystemGrayscale10.value(), CircleShape)
                    .align(Alignment.TopCenter),
                contentAlignment = Alignment.TopCenter
            )
            // Runs only when a counter is given. The qualified name is needed because an
            // unqualified Badge would resolve to this file's own composable. The offset moves it 6
            // dp left and 6 dp down without changing layout, so it can overlap the text below.
            spec.idsBadge?.run {
                com.instacart.design.compose.molecules.Badge(
                    this, modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = -6.dp, y = 6.dp),
                )
            }
        }


        // The minimum height keeps the column's height steady for short text. With softWrap off,
        // text wider than the 80 dp left after the 8 dp side padding stays on one line instead of
        // wrapping.
        Text(
            spec.text,
            modifier = Modifier
                .heightIn(min = 36.dp)
                .padding(top = 8.dp, start = 8.dp, end = 8.dp),
            textAlign = TextAlign.Center,
            softWrap = false
        )
    }
}

@Preview
@Composable
private fun BadgePreview() = PreviewThemeShopper {
    Badge(
        spec = BadgeSpec(
            text = "text".toTextSpec(),
            idsBadge = com.instacart.design.compose.molecules.specs.BadgeSpec.Counter(1),
            contentSlot = ContentSlot {
                Box(
                    Modifier
                        .size(100.dp)
                        .background(ColorSpec.Background.value(), RectangleShape)
                )
            }
        )
    )
}
