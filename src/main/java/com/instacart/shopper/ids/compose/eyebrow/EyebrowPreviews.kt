/*
 * Two composables render an eyebrow from a caller-supplied spec inside the shopper preview theme,
 * each with a "Level 0" label above it in a top-start column. One builds a 40dp card inside the
 * lambda passed to the eyebrow. The other calls the eyebrow with only its spec and places the same
 * card after it as a sibling.
 */
package com.instacart.shopper.ids.compose.eyebrow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * The card is built inside the lambda handed to Eyebrow, so Eyebrow, not this column, decides
 * where it is composed.
 */
@Composable
fun EyebrowPreview(spec: EyebrowSpec) {
    PreviewThemeShopper {
        // The light grayscale background lets the eyebrow's own colour show against it, and
        // children stack from the top, aligned to the start.
        Column(
            modifier = Modifier.background(ColorSpec.SystemGrayscale00.value(), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = AnnotatedStringRichText(AnnotatedString("Level 0")))

            Eyebrow(spec = spec) {
                // A 40dp strip filling the width, with low elevation and only its top corners
                // rounded by 8dp.
                Card(
                    modifier = Modifier
                        .height(40.dp)
                        .fillMaxWidth(1f),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    ),
                    backgroundColor = ColorSpec.SystemGrayscale20.value(),
                    elevation = ElevationLow,
                    content = {
                        Text(
                            text = AnnotatedStringRichText(AnnotatedString("Level 2")),
                            modifier = Modifier.padding(4.dp)
                        )
                    }
                )
            }
        }
    }
}

/**
 * This is the same layout with no content lambda, so the card is an independent column sibling
 * rather than something the eyebrow wraps.
 */
@Composable
fun EyebrowWithoutContentPreview(spec: EyebrowSpec) {
    PreviewThemeShopper {
        // The background is dark grayscale, so the label switches to the lightest grayscale text
        // colour to stay readable.
        Column(
            modifier = Modifier.background(ColorSpec.SystemGrayscale80.value(), RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = AnnotatedStringRichText(AnnotatedString("Level 0")),
                color = ColorSpec.SystemGrayscale00.value()
            )

            Eyebrow(spec = spec)

            Card(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(1f),
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                backgroundColor = ColorSpec.SystemGrayscale20.value(),
                elevation = ElevationLow,
                content = {
                    Text(
                        text = AnnotatedStringRichText(AnnotatedString("Level 2")),
                        modifier = Modifier.padding(4.dp)
                    )
                }
            )
        }
    }
}
