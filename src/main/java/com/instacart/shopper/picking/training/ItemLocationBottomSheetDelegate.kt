/*
 * Supplies the content and dismiss behavior of a bottom sheet about item locations: a centered
 * title, a looping Lottie animation loaded from an asset file, and a secondary "got it" button.
 * The host sheet reads onDismissRequest to handle dismissal and calls SheetContent inside its
 * column, which lays the three children out from top to bottom.
 */
package com.instacart.shopper.picking.training

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.animation.LottieAnimation

data class ItemLocationBottomSheetDelegate(
    val onDismiss: () -> Unit
) : SheetDelegate {
    /**
     * Forwards to the constructor callback on every read, so dismissing the sheet and tapping the
     * button run the same code.
     */
    override val onDismissRequest: () -> Unit get() = onDismiss

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        Text(
            text = ResourceText(R.string.picking_item_location_sheet_title),
            style = TextStyleSpec.Title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center
        )
        // IterateForever keeps the animation looping for as long as the sheet is shown. ContentBox
        // centers it in a full-width box with Keyline vertical padding.
        ContentBox(
            LottieAnimation(
                spec = LottieCompositionSpec.Asset("lottie_item_location_orientation.json"),
                modifier = Modifier.fillMaxWidth(),
                iterations = LottieConstants.IterateForever
            ),
            Modifier
                .fillMaxWidth()
                .padding(vertical = Keyline),
            Alignment.Center
        )
        // Takes its label from the shared core utils resources rather than from this module's R.
        Button(
            spec = ButtonSpec(
                text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
                onClick = onDismiss,
                type = ButtonType.Secondary
            ),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}
