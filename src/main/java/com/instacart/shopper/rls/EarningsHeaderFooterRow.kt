/*
 * Renders two Compose earnings rows, each on a grayscale-10 rectangle with grayscale-60 regular
 * body text: a footer that takes a plain String and a header that takes a TextSpec. The footer
 * builds its DsRowSpec directly with a fixed id and adds 8dp of vertical padding. The header goes
 * through RowBuilder with an empty id and adds no padding of its own. The JvmName annotation sets
 * the JVM class name that holds these top-level functions.
 */
@file:JvmName("EarningsHeaderFooterRowEpoxyModelKt")

package com.instacart.shopper.rls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * The caller's modifier comes first in the chain, so any size or padding it carries sits outside
 * the grey background and the 8dp padding added here.
 */
@Composable
fun EarningsFooterRow(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    DsRow(
        modifier = modifier
            .background(color = ColorSpec.SystemGrayscale10.value(), shape = RectangleShape)
            .padding(vertical = 8.dp),
        spec = DsRowSpec(
            id = "earnings_header_footer_row",
            leading = DsRowSpec.Leading(
                DsRowSpec.Label(text.toTextSpec(), TextStyleSpec.BodyRegular, ColorSpec.SystemGrayscale60)
            )
        )
    )
}

@Composable
fun EarningsHeaderRow(
    text: TextSpec,
    modifier: Modifier = Modifier
) {
    DsRow(
        modifier = modifier
            .background(color = ColorSpec.SystemGrayscale10.value(), shape = RectangleShape),
        spec = RowBuilder(
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular,
            TextStyleSpec.BodyRegular
        ).apply {
            // Only a leading label is added, so the built row shows just this text in grayscale
            // 60.
            leading(label(text = text, color = ColorSpec.SystemGrayscale60))
        }.build("")
    )
}
