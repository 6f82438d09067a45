package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.PaymentIcon
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.TextSpec

internal data class PaymentIconsWithContentDescription(
    val icon: PaymentIcons,
    val contentDescription: TextSpec?,
) : IconSlot {

    @Composable
    override fun BoxScope.Content(tint: Color) {
        // The slot tint is never used here. The icon fills the slot's box through matchParentSize,
        // and the last two arguments always pass null and 0f.
        PaymentIcon(
            icon = icon,
            spec = contentDescription,
            modifier = Modifier.matchParentSize(),
            alignment = null,
            alpha = 0f
        )
    }
}
