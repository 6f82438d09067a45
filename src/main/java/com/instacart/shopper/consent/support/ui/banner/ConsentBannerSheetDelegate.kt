/*
 * Shows a consent bottom sheet built from a Spec. A scrollable list holds a top gap, an optional
 * title and a rich-text description, and a row of buttons sits below the list. The list's scroll
 * state is passed to that button area. Each button is rebuilt so that its own click action runs
 * first and the sheet is then hidden.
 */
package com.instacart.shopper.consent.support.ui.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.sheet.BottomSheetButtons
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class ConsentBannerSheetDelegate(
    val spec: Spec
) : SheetDelegate {

    data class Spec(
        val title: TextSpec?,
        val description: RichTextSpec,
        val buttons: List<ButtonSpec>
    )

    /**
     * A getter that returns null, so this delegate gives the sheet host no dismiss callback.
     */
    override val onDismissRequest: (() -> Unit)?
        get() = null

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        Column {
            val lazyListState = rememberLazyListState()
            // weight(1f) gives the list only the height left over after the buttons are measured,
            // so a long description scrolls while the buttons stay on screen.
            LazyColumn(
                state = lazyListState,
                modifier = Modifier.weight(1f),
            ) {
                item {
                    Spacer_12()
                }

                // The title item is added only when a title is given. With a null title, the
                // description sits right below the 12.dp gap.
                if (spec.title != null) {
                    item {
                        Text(
                            spec.title,
                            Modifier
                                .padding(horizontal = Keyline)
                                .padding(bottom = 8.dp),
                            TextStyleSpec.Title,
                        )
                    }
                }
                item {
                    Text(
                        spec.description,
                        Modifier
                            .padding(horizontal = Keyline)
                            .padding(bottom = 8.dp),
                        TextStyleSpec.BodyRegular,
                    )
                }
            }
            BottomSheetButtons(
                scrollState = lazyListState,
                modifier = Modifier.padding(bottom = 12.dp),
            ) {
                // Here the lambda's spec is one ButtonSpec and shadows the delegate's spec. Its
                // copy swaps onClick for a wrapper that calls the original action and then
                // hideSheet().
                spec.buttons.forEach { spec ->
                    Button(
                        spec = spec.copy(onClick = {
                            spec.onClick.invoke()
                            hideSheet()
                        }),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }

}

/** A 12.dp tall gap above the sheet's text. */
@Composable
private fun Spacer_12() {
    Spacer(Modifier.height(12.dp))
}
