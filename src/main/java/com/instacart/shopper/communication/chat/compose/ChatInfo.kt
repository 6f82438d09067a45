/*
 * Renders an informational chat entry as an optional centered timestamp above a full-width, flat,
 * tinted card holding an insight icon beside the entry's text.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card

@Composable
fun ChatInfo(spec: ChatInfoSpec) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When timestamp is null the timestamp line is left out entirely, so the card sits
        // directly under the column's 12dp top padding.
        spec.timestamp?.let {
            Text(
                text = spec.timestamp,
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyleSpec.AccentRegular,
                color = ColorSpec.SystemGrayscale40.value()
            )
        }
        // With no border and zero elevation the card draws as a flat tinted panel, inset 12dp from
        // each side of the column.
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = ColorSpec.BrandTertiaryLight.value(),
            border = null,
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One color spec drives both the icon tint and the text color, so changing it
                // recolors both together.
                val color = ColorSpec.BrandMaxDark
                IconBox(
                    Icons.Insight.customize(tint = color), Modifier.size(24.dp)
                )
                // The horizontal padding separates the text from the icon and keeps it 12dp from
                // the card's right edge.
                Text(
                    text = spec.text,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = TextStyleSpec.BodyRegular,
                    color = color.value(),
                )
            }
        }
    }
}
