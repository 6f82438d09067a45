/*
 * Draws the face of a circular help-chat button. A box takes its size from the parent's
 * constraints, is clipped to a circle and filled with the brand primary color, and shows a large
 * support icon centered in the grayscale-00 color. A private preview wraps it in the shopper
 * preview theme for the IDE.
 */
package com.instacart.shopper.help_center.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
internal fun HelpChatFabContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .background(color = ColorSpec.BrandPrimaryRegular.value()),
        contentAlignment = Alignment.Center
    ) {
        // The icon keeps its fixed Large size no matter how big the circle is, so a small parent
        // can crowd it.
        IconBox(
            icon = Icons.Support,
            size = IconSize.Large,
            color = ColorSpec.SystemGrayscale00.value()
        )
    }
}

@Preview
@Composable
private fun HelpChatFabContentPreview() {
    PreviewThemeShopper {
        HelpChatFabContent()
    }
}
