/*
 * Draws selectable, rounded pill chips in Compose. The public Pill overloads pick a height from
 * the pill type and a label layout from the icons given, then pass both to BasePill. BasePill
 * takes its palette either from the fixed SystemGrayscale00 config or from the ambient components
 * config. It resolves content, background and border colours from enabled and selected, builds the
 * clip, border, background and selectable chain, and hands the resolved content colour to the slot
 * lambda.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.click.DisabledOverrideAction
import com.instacart.design.compose.foundation.theme.ComponentsConfig
import com.instacart.design.compose.molecules.specs.PillSpec

/**
 * Fixed palette for PillSpec.Style.SystemGrayscale00, used in place of the ambient config.
 * Unselected pills get a 1.dp SystemGrayscale30 outline, and selected pills get the Default
 * background with SystemGrayscale00 content.
 */
val SystemGrayscale00: ComponentsConfig.Pills = ComponentsConfig.Pills(
    selectedBackground = ColorSpec.Default,
    unselectedBackground = ColorSpec.SystemGrayscale00,
    unselectedBorder = ComponentsConfig.Pills.PillBorder(
        width = 1.dp,
        color = ColorSpec.SystemGrayscale30
    ),
    selectedContentColor = ColorSpec.SystemGrayscale00,
    unselectedContentColor = ColorSpec.Default
)

/**
 * Heights are in sp, not dp, and are converted through LocalDensity in Pill, so they follow the
 * user's font scale along with the label text.
 */
val PillHeight: TextUnit = 32.sp
val PillHeightLarge: TextUnit = 40.sp
/**
 * Stored as plain floats and turned into dp where used, so 2f becomes 2.dp of top and bottom label
 * padding.
 */
internal const val InternalPaddingVerticalPantry = 2f
internal const val InternalIconPadding = 4f
val PillShape = CircleShape

@Composable
fun BasePill(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = Dp.Unspecified,
    shape: RoundedCornerShape = PillShape,
    style: PillSpec.Style = PillSpec.Style.Default,
    content: @Composable BoxScope.(Color) -> Unit
) {
    // Style.Default reads LocalComponentsConfig, so a theme can restyle those pills.
    // Style.SystemGrayscale00 ignores the theme.
    val pillsConfig = when (style) {
        PillSpec.Style.SystemGrayscale00 -> SystemGrayscale00
        PillSpec.Style.Default -> LocalComponentsConfig.current.pills
    }
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = LocalCustomerColors.current.systemGrayscale60)
    // A disabled pill always draws content in SystemGrayscale30, whether or not it is selected.
    // The config's content colours apply only while enabled.
    val content_color = when {
        !enabled -> when {
            selected -> ColorSpec.SystemGrayscale30
            else -> ColorSpec.SystemGrayscale30
        }
        selected -> pillsConfig.selectedContentColor
        else -> pillsConfig.unselectedContentColor
    }

    // Disabled pills keep a visible selected state through background alone: SystemGrayscale20
    // when selected, SystemGrayscale10 when not.
    val background_value = when {
        !enabled -> when {
            selected -> ColorSpec.SystemGrayscale20
            else -> ColorSpec.SystemGrayscale10
        }
        selected -> pillsConfig.selectedBackground
        else -> pillsConfig.unselectedBackground
    }

    // Only the selected flag is checked here, so an unselected pill keeps the config's outline
    // even when disabled.
    val background_border = when {
        selected -> null
        else -> pillsConfig.unselectedBorder
    }
    val borderStroke = background_border?.let { BorderStroke(it.width, it.color.value()) }

    // Dp.Unspecified is stored as NaN, so the NaN test means "no height given", and the caller's
    // modifier passes through unchanged. A given height is a minimum, so taller content can still
    // grow the pill.
    val heightModifier = if (!height.value.isNaN()) {
        modifier.defaultMinSize(minHeight = height)
    } else {
        modifier
    }
    val shape_container = shape
    // clip comes first so that the background and the ripple drawn by selectable stay inside the
    // pill shape. That is why the background itself can use RectangleShape.
    val containerModifier = heightModifier
        .clip(shape_container)
        .then( // Draw the border (if available)
            if (borderStroke != null) Modifier.border(
                width = borderStroke.width,
                brush = borderStroke.brush,
                shape = shape_container
            ) else Modifier
        )
        .background(
            color = background_value.value(),
            shape = RectangleShape
        )

    var clickModifier: Modifier = containerModifier

    // A null onClick becomes a no-op, so selectable always has a handler. Such a pill still takes
    // clicks and ripples while enabled.
    val onClickInternal = onClick ?: {}
    // A DisabledOverrideAction click keeps the pill interactive even when enabled is false, while
    // semantics reports it as disabled. For example, enabled=false with such an action gives
    // selectable(enabled = true), so taps still run it. enabled=false with an ordinary lambda
    // ignores taps.
    val isDisabledOverride = onClickInternal is DisabledOverrideAction
    clickModifier = clickModifier
        .then(
            if (isDisabledOverride) Modifier.semantics(
                mergeDescendants = false,
                properties = {
                    disabled()
                }
            ) else Modifier
        )
        .selectable(
            selected = selected,
            interactionSource = interactionSource,
            enabled = enabled || isDisabledOverride,
            indication = indication,
            onClick = onClickInternal
        )

    Box(
        modifier = clickModifier,
        contentAlignment = Alignment.Center
    ) {
        // The slot receives the content colour resolved above, so labels and icons match the
        // enabled and selected state without recomputing it.
        content.invoke(this, content_color.value())
    }
}


@Composable
private fun Label(spec: TextSpec, color: Color, modifier: Modifier = Modifier) {
    Text(
        text = spec,
        modifier = modifier,
        style = TextStyleSpec.BodyEmphasized,
        color = color,
    )
}

@Composable
private fun LabelWithIcon(
    spec: TextSpec,
    color: Color,
    leadingIcon: IconSlot?,
    trailingIcon: IconSlot?
) {
    // Side padding shrinks from 16.dp to 12.dp on whichever side has an icon. Each side is decided
    // on its own, so a leading icon alone gives 12.dp start and 16.dp end.
    val horizontal_padding = if (leadingIcon == null) 16.dp else 12.dp
    val trailing_padding = if (trailingIcon == null) 16.dp else 12.dp

    Row(
        modifier = Modifier.padding(
            start = horizontal_padding,
            top = InternalPaddingVerticalPantry.dp,
            end = trailing_padding,
            bottom = InternalPaddingVerticalPantry.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4.dp spacer is added only next to an icon that exists, so a label with one icon gets
        // a single gap.
        if (leadingIcon != null) {
            IconBox(
                icon = leadingIcon,
                size = IconSize.Small,
                color = color
            )
            Spacer(
                modifier = Modifier.width(InternalIconPadding.dp)
            )
        }

        Label(
            spec = spec,
            color = color
        )

        if (trailingIcon != null) {
            Spacer(
                modifier = Modifier.width(InternalIconPadding.dp)
            )
            IconBox(
                icon = trailingIcon,
                size = IconSize.Small,
                color = color
            )
        }
    }
}

@Composable
fun Pill(spec: PillSpec, modifier: Modifier = Modifier) {
    // Arguments are passed by position, so their order must match the expanded Pill overload's
    // parameter order.
    Pill(
        spec.label,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.selected,
        spec.type,
        spec.style,
        spec.leadingIcon,
        spec.trailingIcon
    )
}

@Composable
fun Pill(
    text: TextSpec,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    type: PillSpec.Type,
    style: PillSpec.Style,
    leadingIcon: IconSlot?,
    trailingIcon: IconSlot?
) {
    // Type.Control uses the 40.sp height and every other type uses 32.sp. At font scale 1 these
    // become 40.dp and 32.dp minimum heights.
    val height = LocalDensity.current.run {
        (if (type == PillSpec.Type.Control) PillHeightLarge else PillHeight).toDp()
    }
    // No shape is passed, so every Pill uses the default PillShape, a CircleShape with fully
    // rounded ends.
    BasePill(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        height = height,
        style = style
    ) { color ->
        if (leadingIcon == null && trailingIcon == null) {
            // A label-only pill applies the same 16.dp side and 2.dp vertical padding that
            // LabelWithIcon uses when neither side has an icon.
            Label(
                spec = text,
                color = color,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = InternalPaddingVerticalPantry.dp,
                        end = 16.dp,
                        bottom = InternalPaddingVerticalPantry.dp
                    )
                    .align(Alignment.Center)
            )
        } else {
            LabelWithIcon(
                spec = text,
                color = color,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon
            )
        }
    }
}
