package com.instacart.shopper.metrics.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.shopper.ids.shopper.loading.LoadingTextSpec

@Composable
fun Loading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed skeleton order: each divider is followed by a single-line row, and the two
        // dividers carry distinct name strings.
        LoadingContentRow()
        LoadingContentRow()
        Divider(DividerSpec.Section("loading-divider-1"))
        LoadingContentRow(multiRow = false)
        LoadingContentRow()
        LoadingContentRow()
        Divider(DividerSpec.Section("loading-divider-2"))
        LoadingContentRow(multiRow = false)
        LoadingContentRow()
    }
}

@Composable
fun LoadingContentRow(
    modifier: Modifier = Modifier,
    multiRow: Boolean = true
) {
    Row(
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        if (multiRow) {
            // Drawn only in multi-row rows. Because the row aligns children to the top, the 6dp
            // top padding moves the 24dp circle down from the row's top edge.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(24.dp)
                    .background(
                        color = ColorSpec.SystemGrayscale20.value(),
                        shape = CircleShape
                    )
            )
        }

        val textStyle = TextStyleSpec.AccentRegular

        // Multi-row rows get two placeholder lines with width ratios 0.8 and 0.4. Single rows get
        // one line at 0.4 and no circle.
        val textSpecs = if (multiRow) {
            listOf(
                LoadingTextSpec(
                    widthWeight = 0.8f,
                    textStyleSpec = textStyle,
                    colorSpec = ColorSpec.SystemGrayscale20
                ),
                LoadingTextSpec(
                    widthWeight = 0.4f,
                    textStyleSpec = textStyle,
                    colorSpec = ColorSpec.SystemGrayscale20
                )
            )
        } else {
            listOf(
                LoadingTextSpec(
                    widthWeight = 0.4f,
                    textStyleSpec = textStyle,
                    colorSpec = ColorSpec.SystemGrayscale20
                )
            )
        }

        LoadingText(
            textSpecs
        )
    }
}

@Composable
@Preview
private fun LoadingPreview() = PreviewThemeShopper {
    Loading()
}
