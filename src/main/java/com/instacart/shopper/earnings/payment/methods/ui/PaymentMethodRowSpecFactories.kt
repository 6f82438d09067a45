/*
 * Builds PaymentMethodRowSpec values with fixed styling. Titles use SystemGrayscale80
 * accent-emphasized, subtitles use SystemGrayscale60 accent-regular, and text actions use
 * SystemGrayscale80 accent-regular. The general rowSpec applies this styling and picks the action.
 * The list-based overload joins subtitle lines into one text and delegates to it. withAttributes
 * is the shared step that wraps a TextSpec with a color and style.
 */
package com.instacart.shopper.earnings.payment.methods.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Eyebrow and both selection specs pass through unchanged. iconSlot becomes the row's leading
 * icon, while icon is used only for the trailing action.
 */
internal fun rowSpec(
    id: String,
    iconSlot: PaymentIcons? = null,
    text: ValueText,
    subtitle: ValueText?,
    icon: IconSlot? = null,
    action: TextSpec? = null,
    onClickAction: () -> Unit,
    eyebrow: PaymentMethodRowSpec.EyebrowSpec? = null,
    rowSelectionSpec: PaymentMethodRowSpec.PaymentRowSelectionSpec? = null,
    subsectionSelectionSpec: SelectionRowSpec? = null,
) : PaymentMethodRowSpec {
    return PaymentMethodRowSpec(
        id = id,
        icon = iconSlot,
        title = text.withAttributes(ColorSpec.SystemGrayscale80, TextStyleSpec.AccentEmphasized),
        subtitle = subtitle?.withAttributes(ColorSpec.SystemGrayscale60, TextStyleSpec.AccentRegular),
        action = when {
            // An icon takes priority, so when both icon and action are given, the text is ignored.
            // With neither, the action is null and onClickAction is not attached to the row.
            icon != null -> PaymentMethodRowSpec.Action.IconAction(icon, onClickAction)
            action != null -> PaymentMethodRowSpec.Action.TextAction(action.withAttributes(ColorSpec.SystemGrayscale80, TextStyleSpec.AccentRegular), onClickAction)
            else -> null
        },
        eyebrow = eyebrow,
        rowSelectionSpec = rowSelectionSpec,
        subsectionSelectionSpec = subsectionSelectionSpec
    )
}

/**
 * Either attribute may be left null, so a caller can set only the color or only the style; the
 * receiver text is wrapped inside an AttributedText.
 */
internal fun TextSpec.withAttributes(color: ColorSpec? = null, textStyleSpec: TextStyleSpec? = null): AttributedTextSpec =
    AttributedTextSpec(AttributedText(this, color, textStyleSpec))

internal fun rowSpec(
    id: String,
    iconSlot: PaymentIcons?,
    text: ValueText,
    subtitle: List<String>?,
    action: ResourceText?,
    onClickAction: () -> Unit,
    eyebrow: PaymentMethodRowSpec.EyebrowSpec?
): PaymentMethodRowSpec {
    // Lines are joined with newlines, so ["A", "B"] becomes the single text "A\nB". A null list
    // gives a null subtitle.
    val subtitleText = subtitle?.joinToString("\n")?.toTextSpec()
    // This overload passes no trailing icon and no selection specs. Its rows therefore get a text
    // action only when action is non-null, and they carry no selection state.
    return rowSpec(
        id,
        iconSlot,
        text,
        subtitleText,
        action = action,
        onClickAction = onClickAction,
        eyebrow = eyebrow
    )
}
