/*
 * Describes a navigation row as immutable data, built from a receiver block. invoke applies the
 * block to a NavigationRowSpecBuilder, then reads both of its sub-builders. The leading side
 * yields a primary label, up to two secondary labels, an optional icon option and the click
 * callback. The trailing side always yields exactly one option, falling back to
 * DefaultNavTrailing.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

data class NavigationRowSpec(
    val leading: Leading,
    val trailing: Trailing,
    val iconColor: ColorSpec?,
    val onClick: RowCallback.Click,
) {
    interface LeadingOption

    data class Leading(
        val label: RowLabelSpec,
        val label2: RowLabelSpec?,
        val label3: RowLabelSpec?,
        val option: LeadingOption?,
    )

    /**
     * RowIconSpec, the type of DefaultNavTrailing, is one implementation.
     */
    sealed interface TrailingOption

    data class Trailing(
        val option: TrailingOption,
    )

    companion object {
        operator fun invoke(block: NavigationRowSpecBuilder.() -> Unit): NavigationRowSpec {
            val builder = NavigationRowSpecBuilder().apply(block)
            val leading = builder.leading
            val onClick = leading.onClick.build()
            val trailing = builder.trailing
            // A trailing label may tint the row's icon.
            val iconColor = (trailing.option as? NavigationRowTrailingOptionBuilder.Label)?.color
            // onClick has already been built by the time this throws IllegalStateException for a
            // missing label.
            val label = leading.label?.buildPrimary() ?: throw IllegalStateException("label is required")
            val leadingSpec = Leading(
                label = label,
                label2 = leading.label2?.buildSecondary(),
                label3 = leading.label3?.buildSecondary(),
                option = leading.option?.build(),
            )
            // A Label builder is built with grayscale-80 colour and emphasized body style as
            // defaults; if that gives null, or no option was set, the chevron default is used.
            val trailingOption: TrailingOption = when (val option = trailing.option) {
                is NavigationRowTrailingOptionBuilder.Label ->
                    option.buildLabel(ColorSpec.SystemGrayscale80, TextStyleSpec.BodyEmphasized)
                        ?: DefaultNavTrailing
                null -> DefaultNavTrailing
                else -> option.build()
            }
            // iconColor and the trailing option both come from the same Label builder when one is
            // set; otherwise iconColor is null.
            return NavigationRowSpec(leadingSpec, Trailing(trailingOption), iconColor, onClick)
        }
    }
}
