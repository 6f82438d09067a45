/*
 * Renders a centred earnings header, with a headline-style title above a regular-body subtitle.
 * Both sit in a full-width column with 16dp padding, and the subtitle has a 4dp gap above it.
 */
package com.instacart.shopper.rls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun EarningsHeader(
    title: TextSpec,
    subtitle: TextSpec,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is applied before padding, so the 16dp inset lies inside the full width and
    // both texts centre in the space left.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = title,
            style = TextStyleSpec.Headline
        )

        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 4.dp),
            style = TextStyleSpec.BodyRegular
        )
    }
}
