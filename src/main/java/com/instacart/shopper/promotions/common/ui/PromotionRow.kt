/*
 * Lays out a promotion row as an optional leading picture followed by a column of styled text
 * labels, all centered vertically against each other. The type of content.image chooses between a
 * bundled icon and a network image, and the labels are drawn top to bottom in list order.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun PromotionRow(content: PromotionContent.Row, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Any other image value falls to the empty branch, so no picture is drawn and the labels
        // start at the row's leading edge with no 10 dp gap before them.
        when (val icon = content.image) {
            is PromotionContent.Row.Image.Icon -> {
                IconBox(
                    icon = icon.icon,
                    modifier = Modifier.size(24.dp)
                )
            }
            is PromotionContent.Row.Image.Url -> {
                // Network pictures take 32 dp, against 24 dp for the bundled icon.
                ContentBox(
                    content = NetworkImage(
                        url = icon.url,
                        contentDescription = null,
                        placeholder = StorePlaceholderSpec()
                    ),
                    modifier = Modifier.size(32.dp)
                )
            }
            else -> {
                // do nothing
            }
        }
        Column {
            content.labels.forEach { labelSpec ->
                Text(labelSpec)
            }
        }
    }
}
