/*
 * Renders a full-width bottom sheet from an ItemScanDelayedEffectSheetSpec. The upper part is a
 * scrollable block with the title, the subtitle and an optional tappable instruction line. Below
 * it sits a fixed footer with the countdown fallback button above the retry button. The footer is
 * outside the scrollable area, so the buttons stay in view while long text scrolls, and it adds
 * navigation-bar padding so they clear the system bar.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.sheet.ScrollableSheetContent
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.shopper.button.CountdownButton

private val SheetContentVerticalPadding = 24.dp
private val ButtonPadding = 12.dp
private val TextTopPadding = 4.dp

@Composable
internal fun ItemScanCountDownSheet(spec: ItemScanDelayedEffectSheetSpec) {
    Column(modifier = Modifier.fillMaxWidth(1f)) {
        // The scroll state is remembered here, so the scroll position survives recomposition but
        // starts over when the sheet leaves composition.
        ScrollableSheetContent(
            Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = Keyline,
                    vertical = SheetContentVerticalPadding
                ),
            state = rememberScrollState()
        ) { SheetContent(spec) }
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CountdownButton(
                spec = spec.fallbackButton,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Keyline, vertical = ButtonPadding)
            )
            // The retry button gets only vertical padding and no fillMaxWidth, so unlike the
            // countdown button it keeps its own width and sits at the column's start edge.
            Button(
                spec = spec.retryButton,
                modifier = Modifier.padding(vertical = ButtonPadding)
            )
        }
    }
}

@Composable
private fun ColumnScope.SheetContent(spec: ItemScanDelayedEffectSheetSpec) {
    Text(
        spec.title,
        style = TextStyleSpec.Title
    )
    Text(
        spec.subtitle,
        modifier = Modifier
            .padding(top = TextTopPadding),
        style = TextStyleSpec.BodyRegular
    )
    // When the spec has no instruction text, nothing is drawn beneath the subtitle; otherwise the
    // text is tappable, uses the brand colour and keeps the same top gap as the subtitle.
    spec.instructionClickableText?.let { clickable ->
        Text(
            clickable.text,
            modifier = Modifier
                .paddedClickable(
                    padding = PaddingValues(top = TextTopPadding),
                    onClick = clickable.onClick
                ),
            style = TextStyleSpec.BodyEmphasized,
            color = ColorSpec.BrandPrimaryRegular.value()
        )
    }
}
