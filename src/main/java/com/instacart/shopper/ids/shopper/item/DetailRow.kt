/*
 * Renders a DetailRowSpec as a fixed-size icon beside a two-line text column. The first line is
 * emphasized and the second is regular.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun DetailRow(
    spec: DetailRowSpec,
    modifier: Modifier = Modifier
) {
    // Items align to the top and sit 17 dp apart, so the icon stays level with the first line even
    // when the text column grows taller.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(17.dp)
    ) {
        // The fixed 18 dp size keeps the gap to the text constant whatever the icon, and the 2 dp
        // top padding shifts the icon slightly below the column's top edge.
        IconBox(
            modifier = Modifier
                .padding(top = 2.dp)
                .size(18.dp),
            icon = spec.icon,
        )
        // End padding of Keyline keeps the text clear of the row's trailing edge.
        Column(
            modifier = Modifier.padding(end = Keyline),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = spec.label,
                style = TextStyleSpec.BodyEmphasized,
            )
            // label2 always renders directly below label, in the regular style.
            Text(
                text = spec.label2,
                style = TextStyleSpec.BodyRegular,
            )
        }
    }
}
