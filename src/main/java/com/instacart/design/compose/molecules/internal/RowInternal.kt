/*
 * Turns builder labels into row spec labels by filling in a missing style and color with defaults.
 * It also turns a row spec's leading and trailing options into click or selection modifiers with
 * matching accessibility roles. Each build helper handles one label position, taking its default
 * style from the builder and its color from a shared constant. The click helpers read the leading
 * or trailing onClick and substitute Noop when it is null. The shared ripple factory and
 * interaction source are passed straight through to the modifier.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.RippleNodeFactory
import com.instacart.design.compose.molecules.SelectableState
import com.instacart.design.compose.molecules.specs.row.CheckableOption
import com.instacart.design.compose.molecules.specs.row.CheckableOptionWithIntermediate
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

/**
 * Default color for leading and trailing labels when the builder gives none.
 */
internal val FirstLineLabelColor: DesignColor = ColorSpec.Default

internal val SecondaryFirstLineLabelColor: DesignColor = ColorSpec.SystemGrayscale60

/**
 * Remaining lines reuse the secondary gray and have no color of their own.
 */
internal val RemainingLinesColor: DesignColor = SecondaryFirstLineLabelColor

internal val ActionLabelColor: DesignColor = ColorSpec.SystemGrayscale80

internal val ActionLabelDisabled: DesignColor = ColorSpec.SystemGrayscale30

/**
 * Copies text, maxLines and fontWeight across unchanged, and takes the label's own style and color
 * when they are set, else the defaults. For example, a label with a color but no style keeps its
 * color and receives defaultStyle.
 */
internal fun build(
    label: RowBuilder.Label,
    defaultStyle: TextStyleSpec,
    defaultTextColor: DesignColor,
): DsRowSpec.Label {
    return DsRowSpec.Label(
        text = label.label,
        textStyle = label.textStyle ?: defaultStyle,
        textColor = label.textColor ?: defaultTextColor,
        maxLines = label.maxLines,
        fontWeight = label.fontWeight
    )
}

/**
 * Leading labels fall back to the builder's leadingLabelStyle and the primary label color.
 */
internal fun RowBuilder.buildLeading(
    spec: RowBuilder.Label,
): DsRowSpec.Label {
    return build(
        label = spec,
        defaultStyle = leadingLabelStyle,
        defaultTextColor = FirstLineLabelColor,
    )
}

/**
 * Returns null when there are no remaining lines. Otherwise remainingLabelStyle must be set,
 * because requireNotNull throws IllegalArgumentException on null; it is only evaluated when
 * remainingLines is present.
 */
internal fun RowBuilder.buildRemaining(
    remainingLines: RowBuilder.Label?,
): DsRowSpec.Label? {
    return remainingLines?.let { spec ->
        build(
            spec,
            defaultStyle = requireNotNull(remainingLabelStyle),
            defaultTextColor = RemainingLinesColor,
        )
    }
}

/**
 * Trailing labels fall back to the builder's trailingLabelStyle and the primary label color.
 */
internal fun RowBuilder.buildTrailing(
    spec: RowBuilder.Label,
): DsRowSpec.Label {
    return build(
        label = spec,
        defaultStyle = trailingLabelStyle,
        defaultTextColor = FirstLineLabelColor,
    )
}

/**
 * True for either checkbox option or a clickable option, or whenever leading has an onClick, even
 * with some other option such as a radio. A null leading gives false.
 */
internal fun DsRowSpec.hasLeadingClickable(): Boolean =
    leading?.leadingOption is DsRowSpec.LeadingOption.Checkbox ||
        leading?.leadingOption is DsRowSpec.LeadingOption.CheckboxWithIntermediate ||
        leading?.leadingOption is DsRowSpec.LeadingOption.Clickable ||
        leading?.onClick != null

/**
 * Chooses selectable for checkable options and tri-state checkbox selection for options with an
 * intermediate state. Any other option, or a null leading, gets plain clickable.
 */
internal fun DsRowSpec.leadingClickable(
    indicationNodeFactory: RippleNodeFactory,
    interactionSource: MutableInteractionSource,
): Modifier {
    // A null onClick disables both selection branches, but the clickable branch sets no enabled
    // flag and so stays clickable with Noop.
    val onClick = leading?.onClick
    // The subject is smart-cast, so each branch reads that option's own checked state. A missing
    // checkedState is treated as Unselected.
    return when (val option = leading?.leadingOption) {
        is CheckableOption -> Modifier.selectable(
            selected = option.isChecked,
            interactionSource = interactionSource,
            indication = indicationNodeFactory,
            enabled = onClick != null,
            role = leading.leadingRole(),
            onClick = onClick ?: Noop
        )
        is CheckableOptionWithIntermediate -> checkboxSelectable(
            state = option.checkedState ?: SelectableState.Unselected,
            interactionSource = interactionSource,
            indication = indicationNodeFactory,
            enabled = onClick != null,
            onClick = onClick ?: Noop
        )
        else -> Modifier.clickable(
            interactionSource = interactionSource,
            indication = indicationNodeFactory,
            role = leading.leadingRole(),
            onClick = onClick ?: Noop
        )
    }
}

/**
 * Maps the checkbox, radio and clickable options to their accessibility roles. Any other option,
 * or a null receiver, gets null, which means no role is set.
 */
internal fun DsRowSpec.Leading?.leadingRole(): Role? {
    return when (this?.leadingOption) {
        is DsRowSpec.LeadingOption.Checkbox -> Role.Checkbox
        is DsRowSpec.LeadingOption.Radio -> Role.RadioButton
        is DsRowSpec.LeadingOption.Clickable -> Role.Button
        else -> null
    }
}

/**
 * A switch option becomes selectable with the switch role and its checked state, and is disabled
 * when there is no onClick. Every other trailing option becomes clickable.
 */
internal fun DsRowSpec.trailingClickable(
    indicationNodeFactory: RippleNodeFactory,
    interactionSource: MutableInteractionSource,
): Modifier {
    val onClick = trailing?.onClick
    // A null trailing yields a null option and falls to the clickable branch.
    return when (val trailingOption = trailing?.trailingOption) {
        is DsRowSpec.TrailingOption.Switch -> {
            Modifier.selectable(
                selected = trailingOption.isChecked,
                interactionSource = interactionSource,
                indication = indicationNodeFactory,
                enabled = onClick != null,
                role = Role.Switch,
                onClick = onClick ?: Noop
            )
        }
        else -> {
            // Only an expand/collapse option supplies an onClickLabel, taken from its content
            // description. Clickable and ExpandCollapse get the Button role; anything else gets
            // none.
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = indicationNodeFactory,
                onClickLabel = (trailingOption as? DsRowSpec.TrailingOption.ExpandCollapse)?.contentDescription,
                role = when (trailingOption) {
                    is DsRowSpec.TrailingOption.Switch -> Role.Switch
                    is DsRowSpec.TrailingOption.Clickable -> Role.Button
                    is DsRowSpec.TrailingOption.ExpandCollapse -> Role.Button
                    else -> null
                },
                onClick = onClick ?: Noop
            )
        }
    }
}

// Fallback click handler for options without a callback
internal val Noop: () -> Unit = {}
