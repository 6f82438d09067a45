/*
 * Shows an item row's subtitle in grey regular body text with 8 dp of space above it. A
 * LoadingRichText subtitle is drawn as a placeholder bar instead of real text. Any other
 * RichTextSpec is rendered as given.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.loadingText
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun FulfillmentItemSubtitle(subtitle: RichTextSpec) {
    Text(
        text = subtitle,
        style = TextStyleSpec.BodyRegular.copy(color = ColorSpec.SystemGrayscale60),
        modifier = Modifier
            .padding(top = 8.dp)
            .run {
                // Loading text is shown as a shimmering placeholder
                if (subtitle is LoadingRichText) {
                    // Using then keeps the top padding that is already applied. The placeholder
                    // takes 44% of the available width, so it looks like a short line rather than
                    // a full-width block.
                    then(
                        Modifier
                            .fillMaxWidth(fraction = 0.44f)
                            .loadingText(show = true)
                    )
                } else {
                    // For any subtitle that is not LoadingRichText, the modifier is left with only
                    // the padding.
                    this
                }
            }
    )
}
