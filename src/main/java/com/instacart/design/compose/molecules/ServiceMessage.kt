/*
 * Renders a full-width banner with a bold title, an optional message and an optional trailing
 * close or chevron icon, with background and foreground colors picked from the spec's color style.
 * The spec's onClick goes to exactly one target: the icon when it is Close, otherwise the whole
 * row. Both attachments go through clickModifier, which adds a rippled clickable only when a
 * handler is present.
 */
package com.instacart.design.compose.molecules

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec

private val VerticalPadding = 8.dp
private val IconInnerPadding = VerticalPadding
/**
 * Inner and outer padding add up to one Keyline, so the icon's glyph sits one Keyline from the end
 * edge, matching the text's start inset.
 */
private val IconOuterPaddingEnd = Keyline - IconInnerPadding

@Composable
fun ServiceMessage(spec: ServiceMessageSpec, modifier: Modifier = Modifier) {
    val colors = LocalCustomerColors.current
    val colorStyle = spec.colorStyle
    // Both color lookups are exhaustive over the two color styles, so a new style fails to compile
    // until it is given colors here.
    val backgroundColor = when (colorStyle) {
        ServiceMessageSpec.ColorStyle.Regular -> colors.systemGrayscale10
        ServiceMessageSpec.ColorStyle.Detriment -> colors.systemDetrimentalLight
    }
    val foregroundColor = when (colorStyle) {
        ServiceMessageSpec.ColorStyle.Regular -> colors.defaultColor
        ServiceMessageSpec.ColorStyle.Detriment -> colors.systemDetrimentalDark
    }

    val icon = spec.icon
    val isClose = icon == ServiceMessageSpec.Icon.Close
    val onClick = spec.onClick
    // Allow the close icon to set its own onClick
    val rowOnClick = if (isClose) null else onClick

    Row(
        modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .clickModifier(rowOnClick)
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // With an icon present, the icon's own padding supplies the end gap, so the text adds
        // none; without one, the text is inset by a Keyline on both sides.
        val textEndPadding = if (icon == null) Keyline else 0.dp

        // weight(1f) gives the text column whatever width the icon leaves, so long text wraps
        // instead of pushing the icon off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Keyline, end = textEndPadding)
                .padding(vertical = VerticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                spec.title,
                style = TextStyleSpec.BodyEmphasized,
                color = foregroundColor
            )

            // When message is null only the title is drawn, leaving a single-line banner.
            spec.message?.let { message ->
                Text(
                    message,
                    style = TextStyleSpec.BodyRegular,
                    color = foregroundColor
                )
            }
        }

        if (icon != null) {
            // Only the close icon gets an accessibility label; the chevron gets null.
            Icon(
                when (icon) {
                    ServiceMessageSpec.Icon.Close -> Icons.Close
                    ServiceMessageSpec.Icon.Chevron -> Icons.ChevronRight
                },
                if (isClose) ResourceText(R.string.cp_service_message_close) else null,
                size = IconSize.Medium,
                modifier = Modifier
                    .padding(end = IconOuterPaddingEnd)
                    .clickModifier(onClick = if (isClose) onClick else null, IconSize.Medium.value() / 2 + IconInnerPadding)
                    .padding(IconInnerPadding),
                contentScale = ContentScale.Inside,
                tint = foregroundColor,
            )
        }
    }
}

@SuppressLint("ComposeComposableModifier")
@Composable
internal fun Modifier.clickModifier(onClick: (() -> Unit)?, bounded: Dp = Dp.Unspecified): Modifier {
    return if (onClick == null) {
        this
    } else {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(radius = bounded),
            onClick = onClick
        )
    }
}
