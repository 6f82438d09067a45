/*
 * Draws full-width, centered, link-styled text that acts as a button, with a ripple clipped to 12
 * dp rounded corners. The space on every side is split in two. An outer inset keeps the ripple off
 * the edges, and an inner part lies inside the clickable area, so together they add up to
 * horizontalPadding.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

@Composable
fun ActionText(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Keyline,
    // Applied to the click handling; false makes the text not clickable.
    enabled: Boolean = true
) {
    // The inner part tops the 4 dp inset up to horizontalPadding; e.g. 16 dp gives 12 dp, while
    // anything under 4 dp becomes 0 and the total stays 4 dp.
    val innerPadding = (horizontalPadding - RipplePadding).coerceAtLeast(0.dp)
    // The clip comes before clickable so the ripple takes the rounded shape, and the padding after
    // clickable lies inside the touch target.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(RipplePadding)
            .clip(RippleShape)
            .clickable(
                interactionSource = null,
                enabled = enabled,
                role = Role.Button,
                indication = ripple(),
                onClick = onClick
            )
            .padding(innerPadding),
        style = ActionStyle,
        textAlign = TextAlign.Center
    )
}

private val ActionStyle: DesignTextStyle = TextStyleSpec.BodyLink
private val RippleShape: RoundedCornerShape = RoundedCornerShape(12.dp)
private val RipplePadding: Dp = 4.dp
