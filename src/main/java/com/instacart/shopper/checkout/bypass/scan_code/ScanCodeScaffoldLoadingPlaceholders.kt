package com.instacart.shopper.checkout.bypass.scan_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.shopper.loading.LoadingText
import com.instacart.shopper.ids.shopper.loading.LoadingTextSpec

/**
 * Lazy-list skeleton: one short header line, then three two-line blocks, spaced 16dp apart and
 * inset by Keyline.
 */
@Composable
fun LazyItemScope.ScanCodeLoadingPlaceholders() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Keyline),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val textStyleSpec = TextStyleSpec.BodyEmphasized
        // Two-line placeholder shared by the repeated rows below
        val rows = remember {
            // Widths are fractions of the row: 0.66 then 0.33. remember keeps this one list across
            // recompositions.
            listOf(
                LoadingTextSpec(
                    widthWeight = 0.66f,
                    textStyleSpec = textStyleSpec,
                    colorSpec = ColorSpec.SystemGrayscale80
                ),
                LoadingTextSpec(
                    widthWeight = 0.33f,
                    textStyleSpec = textStyleSpec,
                    colorSpec = ColorSpec.SystemGrayscale60
                )
            )
        }

        // Header is a single one-third line, unlike the two-line blocks that follow.
        LoadingText(
            rows = listOf(
                LoadingTextSpec(
                    widthWeight = 0.33f,
                    textStyleSpec = textStyleSpec,
                    colorSpec = ColorSpec.SystemGrayscale60
                )
            )
        )

        // The three blocks all pass the same remembered list.
        LoadingText(rows)

        LoadingText(rows)

        LoadingText(rows)
    }
}
