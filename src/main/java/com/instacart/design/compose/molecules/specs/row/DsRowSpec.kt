/*
 * Models a deprecated list row as immutable data: an id, optional leading and trailing sections,
 * and a private markers config that only code inside the class can read. Each section holds up to
 * three labels and an optional option from a sealed hierarchy. Every option supplies an onClick
 * when it is built, and each section copies that value into its own onClick. Checkable and expand
 * options build their onClick from a change callback, passing in the negated current state.
 */
package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.specs.SwitchStyle

/**
 * Specification for a row with an optional leading and trailing section.
 *
 * Each section holds up to three labels (primary, secondary and tertiary)
 * and an optional option such as a checkbox, icon or switch.
 */
@Deprecated("migrate to DsRow from row package.")
data class DsRowSpec(
    val id: String,
    val leading: Leading? = null,
    val trailing: Trailing? = null,
    private val markers: MarkerConfig? = null
) {

    @Deprecated("migrate to DsRow from row package.")
    data class Leading(
        val label: Label,
        val label2: Label? = null,
        val label3: Label? = null,
        val leadingOption: LeadingOption? = null,
        val contentDescription: TextSpec? = null,
        val mergeDescendantsInSemantics: Boolean = false,
        val paddingStart: Dp? = null,
    ) {
        /**
         * Null when there is no leadingOption or when the option has no handler. Because it is
         * declared in the body and not the primary constructor, it is left out of equals,
         * hashCode, toString and copy.
         */
        val onClick = leadingOption?.onClick
    }

    /**
     * With ConsistentCopyVisibility, copy() is as internal as the constructor, so code outside the
     * module can neither build nor copy a Trailing.
     */
    @Deprecated("migrate to DsRow from row package.")
    @ConsistentCopyVisibility
    data class Trailing internal constructor(
        val label: Label?,
        val label2: Label? = null,
        val label3: Label? = null,
        val trailingOption: TrailingOption? = null,
        val mergeDescendantsInSemantics: Boolean = false,
        val contentDescription: TextSpec? = null,
    ) {
        /**
         * Takes the same approach as Leading.onClick: it is null without an option or handler, and
         * it is not part of data-class equality.
         */
        val onClick = trailingOption?.onClick
    }

    @Deprecated("migrate to DsRow from row package.")
    data class Label(
        val text: RichTextSpec,
        val textStyle: TextStyleSpec,
        val textColor: ColorSpec,
        val maxLines: Int? = null,
        val fontWeight: FontWeight? = null,
        val textDecoration: TextDecoration? = null,
        val fontStyle: FontStyle? = null,
    )

    @Deprecated("migrate to DsRow from row package.")
    sealed class LeadingOption {
        /**
         * Null means the option offers no click action, so the section's onClick is null as well.
         */
        abstract val onClick: (() -> Unit)?

        @Deprecated("migrate to DsRow from row package.")
        data class Radio(override val isChecked: Boolean, override val onChecked: ((Boolean) -> Unit)?) :
            LeadingOption(), CheckableOption {
            // Clicking the row toggles the checked state.
            override val onClick: (() -> Unit)? = onChecked?.let { callback -> { callback(!isChecked) } }
        }

        /**
         * The lambda captures isChecked when the object is built. For example, isChecked = true
         * gives an onClick that calls onChecked(false). The instance itself never changes, so a
         * new spec with the new state is needed before the next toggle.
         */
        @Deprecated("migrate to DsRow from row package.")
        data class Checkbox(override val isChecked: Boolean, override val onChecked: ((Boolean) -> Unit)?) :
            LeadingOption(), CheckableOption {
            // Clicking the row toggles the checked state.
            override val onClick: (() -> Unit)? = onChecked?.let { callback -> { callback(!isChecked) } }
        }

        /**
         * Holds no state and always has a null onClick, so equality depends on type alone: all
         * instances are equal.
         */
        @Deprecated("migrate to DsRow from row package.")
        class CheckboxWithIntermediate :
            LeadingOption(), CheckableOptionWithIntermediate {
            override val onClick: (() -> Unit)? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is CheckboxWithIntermediate
            }

            /**
             * Uses the class's hash so that equal instances share one hash code, as equals
             * requires.
             */
            override fun hashCode(): Int = CheckboxWithIntermediate::class.hashCode()

            override fun toString(): String = "CheckboxWithIntermediate(checkedState=null, onChecked=null)"
        }

        @Deprecated("migrate to DsRow from row package.")
        data class Icon(val icon: IconSlot, override val onClick: (() -> Unit)? = null) : LeadingOption()

        @Deprecated("migrate to DsRow from row package.")
        data class Image(val image: ContentSlot, override val onClick: (() -> Unit)? = null) : LeadingOption()

        /**
         * Carries nothing but the handler.
         */
        @Deprecated("migrate to DsRow from row package.")
        data class Clickable(override val onClick: (() -> Unit)? = null) : LeadingOption()
    }

    @Deprecated("migrate to DsRow from row package.")
    sealed class TrailingOption {
        abstract val onClick: (() -> Unit)?

        @Deprecated("migrate to DsRow from row package.")
        data class Icon(val icon: IconSlot, override val onClick: (() -> Unit)? = null) : TrailingOption()

        @Deprecated("migrate to DsRow from row package.")
        data class Clickable(override val onClick: (() -> Unit)? = null) : TrailingOption()

        /**
         * For example, isExpanded = false gives an onClick that calls onExpandedChanged(true). A
         * null callback gives a null onClick.
         */
        @Deprecated("migrate to DsRow from row package.")
        data class ExpandCollapse(
            val isExpanded: Boolean,
            val onExpandedChanged: ((Boolean) -> Unit)?,
            val contentDescription: String?
        ) : TrailingOption() {
            // Clicking the row toggles the expanded state.
            override val onClick: (() -> Unit)? = onExpandedChanged?.let { callback -> { callback(!isExpanded) } }
        }

        /**
         * Because style has a default but comes before onChecked, which has none, a caller passing
         * arguments by position must also give style. Otherwise they must name onChecked.
         */
        @Deprecated("migrate to DsRow from row package.")
        data class Switch(
            override val isChecked: Boolean,
            val style: SwitchStyle = SwitchStyle.Regular,
            override val onChecked: ((Boolean) -> Unit)?
        ) : TrailingOption(), CheckableOption {
            // Clicking the row toggles the checked state.
            override val onClick: (() -> Unit)? = onChecked?.let { callback -> { callback(!isChecked) } }
        }
    }
}

/**
 * Exposes the body-link text style under the name ActionLabelStyle, typed as DesignTextStyle.
 */
val ActionLabelStyle: DesignTextStyle = TextStyleSpec.BodyLink
