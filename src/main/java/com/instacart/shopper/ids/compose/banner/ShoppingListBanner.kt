/*
 * Draws a full-width, flat, rounded card whose colors, optional icon and text all come from a
 * ShoppingListBannerSpec. Its DesignColor values are read through value() when the banner is
 * composed, and the icon, if present, sits before the text in a vertically centered row.
 */
package com.instacart.shopper.ids.compose.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card

@Composable
public fun ShoppingListBanner(
    spec: ShoppingListBannerSpec,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 12dp outer padding are added
    // after anything the caller set.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        color = spec.backgroundTint.value(),
        shape = RoundedCornerShape(10.dp),
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(
                12.dp, // horizontal padding
                12.dp, // vertical padding
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null bannerIcon draws only the text. The text keeps its 12dp start padding, so it
            // then sits 24dp from the card's left edge (12dp from the row and 12dp of its own).
            spec.bannerIcon?.let {
                IconBox(
                    icon = it,
                    size = IconSize.Medium,
                )
            }
            Text(
                text = spec.text,
                modifier = Modifier.padding(start = 12.dp),
                style = TextStyleSpec.BodyRegular,
                color = spec.textColor.value(),
            )
        }
    }
}
