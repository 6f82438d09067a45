/*
 * Holds a sample composable that stacks two MenuIcon variants in a column on a lightly tinted
 * background. One is primary with the left-arrow icon. The other is non-primary with a safety icon
 * tinted in the same highlight colour.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons

object MenuIconSamples {
    /**
     * The highlight colour is read once and used twice: at 20% alpha for the background and as the
     * second icon's tint, so the two always match.
     */
    val `_lambda_959235479`: @Composable () -> Unit = {
        val color = ColorSpec.BrandHighlightRegular
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(
                color.value().copy(alpha = 0.2f),
                RectangleShape
            ).padding(8.dp)
        ) {
            // The click handlers are empty, so these icons only show how they look and do nothing
            // when tapped.
            MenuIcon(
                slot = Icons.ArrowLeft,
                onClick = { },
                primary = true
            )
            MenuIcon(
                slot = Icons.Safety.customize(tint = color),
                onClick = { },
                primary = false
            )
        }
    }
}
