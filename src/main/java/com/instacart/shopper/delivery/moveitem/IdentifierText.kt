/*
 * Renders a large identifier icon with a line of emphasized text beneath it, both centered in one
 * column stacked from the top.
 */
package com.instacart.shopper.delivery.moveitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

@Composable
internal fun IdentifierText(
    icons: IdentifierIcons,
    contentDescription: TextSpec,
    text: TextSpec,
    modifier: Modifier = Modifier,
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon takes contentDescription as its spec; the caller's modifier applies only to the
        // outer column, not to the icon or the text.
        IdentifierIcon(
            id = icons,
            size = IconSize.Large,
            spec = contentDescription,
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyleSpec.BodyEmphasized
        )
    }
}
