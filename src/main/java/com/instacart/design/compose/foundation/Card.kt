package com.instacart.design.compose.foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.SystemStroke
import com.instacart.design.compose.atoms.colors.surfaceColor

/**
 * Clickable variant. Indication defaults to LocalIndication at the call site. Both indication and
 * enabled are forwarded to Surface. containerColor and backgroundColor are the color under the
 * names most callers give it.
 */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CardShape,
    color: Color = surfaceColor(),
    border: BorderStroke? = SystemStroke,
    elevation: Dp = CardElevation,
    indication: Indication? = LocalIndication.current,
    enabled: Boolean = true,
    containerColor: Color = color,
    backgroundColor: Color = containerColor,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = border,
        elevation = elevation,
        indication = indication,
        enabled = enabled,
        content = content
    )
}

/**
 * Non-clickable variant. It takes no onClick, indication or enabled; containerColor and
 * backgroundColor are the color, as above.
 */
@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CardShape,
    color: Color = surfaceColor(),
    border: BorderStroke? = SystemStroke,
    elevation: Dp = CardElevation,
    containerColor: Color = color,
    backgroundColor: Color = containerColor,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = border,
        elevation = elevation,
        content = content
    )
}

private val CardShape = RoundedCornerShape(12.dp)
/**
 * Cards are flat by default, so the default border is their only outline.
 */
private val CardElevation = 0.dp
