/*
 * Draws a BannerSpec as a rounded light-gray card with an optional icon on the left and a column
 * holding the title and, when present, the subtitle.
 */
package com.instacart.shopper.checkout.self.padding.extra.items.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text

@Composable
fun PaymentBanner(spec: BannerSpec, modifier: Modifier = Modifier) {
    // Modifier order matters: the first 16dp padding insets the card from its parent, the
    // background then fills the remaining width, and the last padding spaces the content from the
    // card edge.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(
                color = ColorSpec.SystemGrayscale10.value(),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        spec.icon?.let { icon ->
            IconBox(
                icon, Modifier.size(24.dp)
            )
            // The 9dp gap sits inside the let, so without an icon the text starts right at the
            // inner padding.
            Spacer(Modifier.size(9.dp))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // softWrap is false on both lines, so long text is not wrapped onto a second row.
            Text(spec.title, softWrap = false)
            spec.subtitle?.let { subtitle ->
                Text(subtitle, softWrap = false)
            }
        }
    }
}
