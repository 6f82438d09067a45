/*
 * Renders a section header row from a SectionTitleSpec: a weighted column holding a primary body
 * and an optional secondary body, followed by an optional trailing element. SectionTitle works out
 * the click handler and the enabled state once and passes them to SectionBody and Trailing, which
 * choose what to draw by the spec's subtype. The row is clickable only when the spec has an
 * onClick wrapper. Padding is split around the clip so the ripple sits inset by RipplePadding
 * while the total padding still adds up to Keyline horizontally and VerticalPadding vertically.
 */
package com.instacart.design.compose.molecules.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale60
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.click.clickable
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.sections.components.SectionLabel
import com.instacart.design.compose.molecules.sections.components.SectionTitleButton
import com.instacart.design.compose.molecules.sections.specs.SectionTitleBodyCustomSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleBodyLabelSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleButtonSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleIconSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleLinkSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec.SectionTitleBody
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec.TrailingOption
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSponsoredSpec

/**
 * Empty fallback callback, so clickable and SectionTitleButton always receive a non-null handler
 * even when the spec supplies none.
 */
internal val NoOp = {}

private val VerticalPadding = 8.dp
private val RippleShape = RoundedCornerShape(12.dp)
/**
 * Subtracted from the inner padding so outer plus inner padding match the intended spacing, e.g.
 * vertically 4dp outside the clip plus 8dp minus 4dp inside gives 8dp.
 */
private val RipplePadding = 4.dp

@Composable
fun SectionTitle(
    spec: SectionTitleSpec,
    modifier: Modifier = Modifier
) {
    // Inner handler forwarded to the trailing element; null when there is no wrapper or the
    // wrapper holds no handler.
    val onClick = spec.onClick?.onClick

    // Disabled only when a wrapper exists but its handler is null; with no wrapper at all the row
    // counts as enabled, and with a wrapper and a handler it is enabled and clickable.
    val isEnabled = !(spec.onClick != null && spec.onClick.onClick == null)
    val labelStyle = spec.hierarchy.labelStyle

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding(RipplePadding)
            .clip(RippleShape)
            .then(spec.onClick?.let {
                // A wrapper with a null handler still adds clickable, but disabled and bound to
                // NoOp.
                Modifier.clickable(
                    indication = ripple(),
                    source = null,
                    enabled = isEnabled,
                    role = null,
                    onClick = it.onClick ?: NoOp
                )
            } ?: Modifier)
            .padding(
                horizontal = Keyline - RipplePadding,
                vertical = VerticalPadding - RipplePadding
            )
    ) {
        // Weight 1f gives the text column all width left over after the trailing element is
        // measured, keeping the trailing element at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            // Adding spacer between title text and label text
            verticalArrangement = Arrangement.spacedBy(LocalComponentsConfig.current.sectionTitles.labelVerticalSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            SectionBody(
                spec.label,
                labelStyle,
                isEnabled
            )
            // The secondary body always uses BodyRegular in SystemGrayscale60, whatever the
            // hierarchy's label style.
            spec.label2?.let {
                SectionBody(
                    it,
                    TextStyleSpec.BodyRegular,
                    isEnabled,
                    color = SystemGrayscale60
                )
            }
        }
        // The trailing element receives the same handler and enabled state as the row, plus 8dp of
        // space from the text column.
        spec.trailingOption?.let {
            Trailing(
                it,
                onClick = onClick,
                isEnabled = isEnabled,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

//region Composables
@Composable
internal fun SectionBody(
    body: SectionTitleBody,
    spec: TextStyleSpec,
    isEnabled: Boolean,
    color: Color = Color.Unspecified
) {
    when (body) {
        is SectionTitleBodyLabelSpec -> {
            SectionLabel(
                label = body.label,
                style = spec,
                color = color,
                useCustomColor = isEnabled
            )
        }

        is SectionTitleBodyCustomSpec -> {
            // Custom bodies draw their own content, so style, color and enabled state are not
            // applied to them.
            body.Content()
        }
    }
}

@Composable
internal fun Trailing(
    option: TrailingOption,
    onClick: (() -> Unit)?,
    isEnabled: Boolean,
    modifier: Modifier
) {
    when (option) {
        is SectionTitleButtonSpec -> {
            // The button falls back to NoOp when no handler is available.
            SectionTitleButton(
                spec = option,
                onClick = onClick ?: NoOp,
                isEnabled = isEnabled,
                modifier = modifier
            )
        }

        is SectionTitleSponsoredSpec -> {
            // Sponsored labels ignore onClick and always use BodyRegular.
            SectionLabel(
                label = option.label,
                style = TextStyleSpec.BodyRegular,
                modifier = modifier,
                useCustomColor = isEnabled
            )
        }

        is SectionTitleLinkSpec -> {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
            ) {
                // The link label is optional and the chevron is controlled separately, so a link
                // may show text, a chevron, both or neither.
                option.label?.let {
                    SectionLabel(
                        label = it,
                        style = TextStyleSpec.BodyLink,
                        useCustomColor = isEnabled
                    )
                }
                if (option.hasChevron) {
                    // The chevron dims to SystemGrayscale30 when the row is disabled.
                    val iconColor = if (isEnabled) SystemGrayscale80 else SystemGrayscale30
                    Icon(
                        icon = Icons.ChevronRight,
                        modifier = Modifier.padding(start = 8.dp),
                        contentDescription = null,
                        size = IconSize.Medium,
                        tint = iconColor
                    )
                }
            }
        }

        is SectionTitleIconSpec -> {
            // Icon specs draw their own content; the passed modifier, the handler and the enabled
            // state are not applied.
            option.Content()
        }
    }
}
//endregion
