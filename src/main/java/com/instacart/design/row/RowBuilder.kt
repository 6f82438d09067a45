/*
 * Collects a row's leading and trailing parts through repeated calls and turns them into a Row in
 * build. Each leading or trailing call replaces whatever was set before. Every label passes
 * through a private helper that applies a text style from the constructor and picks a color,
 * taking any overrides from a LabelCharSequence made by label(). A leading label must be set
 * before build. leadingLabel also records whether the caller overrode the color, and build uses
 * that flag to tint the leading label by checked state.
 */
package com.instacart.design.row

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResource
import com.instacart.design.row.internal.LabelCharSequence

/**
 * The style ints are copied straight into each Row.Label. remainingLabelStyle must be non-null
 * once a second or third leading label is set, because remainingLabel calls requireNotNull on it.
 */
class RowBuilder(
    private val leadingLabelStyle: Int,
    private val trailingLabelStyle: Int,
    private val remainingLabelStyle: Int? = null,
    private val trailingLabelColor: TextColor = TextColor.SECONDARY
) {

    /**
     * Held until build. Each leading overload overwrites it, so only the last call counts.
     */
    private var leading: Row.Leading? = null
    private var trailing: Row.Trailing? = null
    /**
     * Set by leadingLabel on every leading call. It is true when the first leading label has no
     * color override, which lets build recolor that label by checked state.
     */
    private var useDefaultLeadingLabelColor = true

    /**
     * Build a row using provided options.
     *
     * @param id optional id, by default id will be created to include all labels.
     */
    fun build(id: String): Row {
        // Without a leading label, build throws IllegalArgumentException. Trailing may stay null.
        val leading = leading ?: throw IllegalArgumentException("Row A requires leading label")
        val trailing = trailing

        // The checked state comes from a radio or checkbox leading option first, otherwise from a
        // trailing switch. Any other combination yields null and leaves the colors as they are.
        val isChecked = when (val leadingOption = leading.leadingOption) {
            is Row.LeadingOption.Radio -> leadingOption.isChecked
            is Row.LeadingOption.Checkbox -> leadingOption.isChecked
            else -> (trailing?.trailingOption as? Row.TrailingOption.Switch)?.isChecked
        }

        var updatedLeading = leading
        // Example: a checkbox with isChecked false and no color override gets SECONDARY, and with
        // true it gets PRIMARY. A textColor passed through label() turns this recoloring off.
        if (isChecked != null && useDefaultLeadingLabelColor) {
            val color = if (isChecked) TextColor.PRIMARY else TextColor.SECONDARY
            val leadingLabel = leading.label.copy(textColor = color)
            updatedLeading = leading.copy(label = leadingLabel)
        }

        // An empty id falls back to a string built from the labels' string forms, so rows with
        // equal labels get equal ids.
        val resultId = when {
            id.isNotEmpty() -> id
            else -> "${leading.label} ${leading.label2} ${leading.label3} ${trailing?.label} ${null} ${null}"
        }
        return Row(resultId, updatedLeading, this.trailing)
    }

    /**
     * @param label - leading row label
     */
    fun leading(
        label: CharSequence,
        option: Row.LeadingOption? = null,
        contentDescription: String? = null
    ) {
        leading = Row.Leading(
            label = leadingLabel(label),
            label2 = null,
            label3 = null,
            leadingOption = option,
            contentDescription = contentDescription
        )
    }

    /**
     * @param labelA - leading row label
     * @param labelB - leading row second label
     */
    fun leading(
        labelA: CharSequence,
        labelB: CharSequence?,
        option: Row.LeadingOption? = null
    ) {
        leading = Row.Leading(
            label = leadingLabel(labelA),
            label2 = remainingLabel(labelB),
            label3 = null,
            leadingOption = option
        )
    }

    /**
     * @param labelA - leading row label
     * @param labelB - leading row second label
     * @param labelC - leading row third label
     */
    fun leading(
        labelA: CharSequence,
        labelB: CharSequence?,
        labelC: CharSequence?,
        option: Row.LeadingOption? = null
    ) {
        leading = Row.Leading(
            label = leadingLabel(labelA),
            label2 = remainingLabel(labelB),
            label3 = remainingLabel(labelC),
            leadingOption = option
        )
    }

    /**
     * @param label - leading row label
     */
    fun leading(
        icon: IconResource,
        color: Color? = TextColor.PRIMARY.enabled,
        label: CharSequence,
        onClick: (() -> Unit)? = null,
        contentDescription: String? = null
    ) {
        // Wraps the icon in an Icon leading option and delegates to the single-label overload, so
        // color-override tracking still applies.
        leading(
            label = label,
            option = Row.LeadingOption.Icon(icon, color, onClick),
            contentDescription = contentDescription
        )
    }

    /**
     * @param label - row label
     * @param option - trailing view option
     */
    fun trailing(
        label: CharSequence? = null,
        option: Row.TrailingOption? = null
    ) {
        // A null label stays null; it does not become an empty Row.Label.
        trailing = Row.Trailing(
            label?.let(::trailingLabel),
            option
        )
    }

    /**
     * Build row label that supports controlling
     * style and other properties that otherwise can be only
     * customized globally with style
     */
    fun label(
        text: CharSequence,
        textColor: TextColor? = null,
        fontStyle: Int? = null,
        maxLines: Int? = null,
        hyphenationFrequency: HyphenationFrequency? = null,
    ): CharSequence {
        // Any override left null falls back to the defaults chosen in the private label helpers
        // below.
        return LabelCharSequence(
            text = text,
            textColorOverride = textColor,
            fontStyleOverride = fontStyle,
            maxLines = maxLines,
            hyphenationFrequency = hyphenationFrequency,
        )
    }

    private fun leadingLabel(text: CharSequence): Row.Label {
        val label = text as? LabelCharSequence
        // This is a side effect on builder state, read later by build.
        useDefaultLeadingLabelColor = label?.textColorOverride == null
        // The text is stored with its wrapper still attached; applyLabel unwraps it when it binds
        // the text to a TextView.
        return Row.Label(
            text = text,
            textStyle = leadingLabelStyle,
            textColor = label?.textColorOverride ?: TextColor.PRIMARY,
            fontStyleOverride = label?.fontStyleOverride,
            maxLines = label?.maxLines,
            hyphenationFrequency = label?.hyphenationFrequency
        )
    }

    private fun remainingLabel(text: CharSequence?): Row.Label? {
        return if (text != null) {
            val label = text as? LabelCharSequence
            // Second and third leading labels default to SECONDARY and take their style from
            // remainingLabelStyle.
            Row.Label(
                text = text,
                textStyle = requireNotNull(remainingLabelStyle),
                textColor = label?.textColorOverride ?: TextColor.SECONDARY,
                fontStyleOverride = label?.fontStyleOverride,
                maxLines = label?.maxLines,
                hyphenationFrequency = label?.hyphenationFrequency
            )
        } else {
            null
        }
    }

    private fun trailingLabel(text: CharSequence): Row.Label {
        val label = text as? LabelCharSequence
        // Trailing labels default to the constructor's trailingLabelColor rather than a fixed
        // color.
        return Row.Label(
            text = text,
            textStyle = trailingLabelStyle,
            textColor = label?.textColorOverride ?: trailingLabelColor,
            maxLines = label?.maxLines,
            fontStyleOverride = label?.fontStyleOverride,
            hyphenationFrequency = label?.hyphenationFrequency
        )
    }
}
