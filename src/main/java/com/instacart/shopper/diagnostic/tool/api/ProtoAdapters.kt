/*
 * Converts design-system proto colors, icons and titles into Compose design specs for the
 * diagnostic tool. Each adapter takes the IdsTransformerImpl that resolves the proto values, plus
 * a message prefix used in log and error text. Recoverable problems, such as a missing or unknown
 * color, are logged and replaced with a default. Problems the screen cannot do without, such as a
 * missing or unknown icon or a blank title, throw DiagnosticToolParseError for the caller to
 * handle.
 */
package com.instacart.shopper.diagnostic.tool.api

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.GraphIcons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText
import com.instacart.shopper.log.TimberLogger
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcons
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

internal fun logWarning(message: String) {
    TimberLogger.w("DiagnosticTool:: $message")
}

/**
 * A null color logs a warning and returns the default; a non-null color that the transformer
 * cannot resolve also returns the default, but without a warning.
 */
internal fun IDSColor?.toColor(impl: IdsTransformerImpl, parentMessage: String, default: DesignColor, colorName: String): ColorSpec {
    return when {
        this == null -> {
            logWarning("$parentMessage has invalid $colorName")
            default
        }
        else -> impl.colorSpec(this) ?: default
    }
}

@Throws(DiagnosticToolParseError::class)
internal fun IDSIcon?.toIcon(impl: IdsTransformerImpl, message: String, missingMessage: String, tint: ColorSpec): IconSlot {
    return when {
        this == null -> throw DiagnosticToolParseError("$message is missing $missingMessage")
        // An unknown icon has no fallback, so it fails the parse just as a missing icon does.
        icon == IDSIcons.IDS_ICONS_UNKNOWN -> throw DiagnosticToolParseError("$message has invalid $missingMessage")
        else -> {
            val slot = IconTransformerImpl.internalIconSlot(icon)
            (slot as? GraphIcons)?.customize(activeColor = tint) ?: slot!!
        }
    }
}

/**
 * An unknown tint is logged but still passed to the transformer, and SystemGrayscale80 is used
 * whenever no spec comes back.
 */
internal fun IDSIcon.toIconTint(impl: IdsTransformerImpl, message: String, iconName: String): ColorSpec {
    if (tint == IDSColor.IDS_COLOR_UNKNOWN) {
        logWarning("$message has invalid $iconName color")
    }
    return impl.colorSpec(tint) ?: ColorSpec.SystemGrayscale80
}

@Throws(DiagnosticToolParseError::class)
internal fun IDSText?.toStyledTitleText(impl: IdsTransformerImpl, parentMessage: String): StyledText.ComposeStyledText {
    val text = this
    return when {
        // Whitespace-only text, such as "  ", counts as a missing title.
        text == null || text.text.isBlank() -> throw DiagnosticToolParseError("$parentMessage is missing title")
        else -> {
            if (text.color == IDSColor.IDS_COLOR_UNKNOWN) {
                logWarning("$parentMessage has invalid title color")
            }
            val color = impl.colorSpec(text.color) ?: ColorSpec.SystemGrayscale80
            // BodyEmphasized is used when the typography style does not resolve.
            StyledText.ComposeStyledText(text.text, color, impl.styleSpec(text.typography_style)
                ?: TextStyleSpec.BodyEmphasized)
        }
    }
}
