/*
 * Models a text field border as either brushes or colors, each with a resting width and a focused
 * width, and turns the focus, enabled and error flags into the paint for the current state. Both
 * variants pick the paint in the same order: disabled beats error, error beats focus, and focus
 * beats the resting default. Brushes swaps its paint at once through rememberUpdatedState, while
 * Colors animates between focus states with a transition whose spec comes from colorAnimationSpec.
 * Default is a Colors built entirely from its parameter defaults.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.smooth400
import com.instacart.design.compose.molecules.inputs.LocalTestMetaData

/**
 * Because it is sealed, implementations can only be declared in this package and module; here they
 * are Brushes and Colors, so a when over them needs no else branch.
 */
sealed interface TextFieldBorder {
    val width: Dp
    val widthFocused: Dp

    /**
     * Every brush defaults to null and both widths default to 0.dp, so Brushes() with no arguments
     * gives a transparent brush in every state and zero widths.
     */
    @Immutable
    class Brushes(
        val error: Brush? = null,
        val focus: Brush? = null,
        val default: Brush? = null,
        val disabled: Brush? = null,
        override val width: Dp = 0.dp,
        override val widthFocused: Dp = 0.dp
    ) : TextFieldBorder {
        override fun toString(): String {
            return "Brushes(" +
                    "error=$error, " +
                    "focus=$focus, " +
                    "default=$default, " +
                    "disabled=$disabled, " +
                    "width=$width, " +
                    "widthFocused=$widthFocused" +
                    ")"
        }

        /**
         * Nullable brushes hash through Kotlin's Any?.hashCode, which returns 0 for null, so an
         * unset brush adds nothing before the next multiply by 31.
         */
        override fun hashCode(): Int {
            var result = error.hashCode()
            result = 31 * result + focus.hashCode()
            result = 31 * result + default.hashCode()
            result = 31 * result + disabled.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + widthFocused.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Brushes) return false

            if (error != other.error) return false
            if (focus != other.focus) return false
            if (default != other.default) return false
            if (disabled != other.disabled) return false
            if (width != other.width) return false
            if (widthFocused != other.widthFocused) return false

            return true
        }

        /**
         * Brushes can't be interpolated, so the border switches to the brush for the new state at
         * once; a state without a brush draws no border color.
         */
        @Composable
        internal fun animateBorderBrush(
            focus: Boolean,
            enabled: Boolean,
            hasError: Boolean
        ): State<Brush> {
            // Example: enabled true, hasError true and focus true picks error; enabled false picks
            // disabled whatever the other two flags are.
            val brush = when {
                !enabled -> disabled
                hasError -> error
                focus -> this.focus
                else -> default
            }
            // A null pick, such as an unset default, becomes a transparent SolidColor; the
            // returned State holds the brush from the latest recomposition.
            return rememberUpdatedState(brush ?: SolidColor(Color.Transparent))
        }
    }

    /**
     * Unlike Brushes, every color has a non-null default, so each state always has a color, and
     * the widths default to the 1.dp and 2.dp top-level constants.
     */
    @Immutable
    class Colors(
        val error: ColorSpec = ColorSpec.SystemDetrimentalRegular,
        val focus: ColorSpec = ColorSpec.Default,
        val default: ColorSpec = ColorSpec.SystemGrayscale30,
        val disabled: ColorSpec = ColorSpec.SystemGrayscale20,
        override val width: Dp = InputBorderWidth,
        override val widthFocused: Dp = InputBorderWidthFocused
    ) : TextFieldBorder {
        override fun toString(): String {
            return "Colors(" +
                    "error=$error, " +
                    "focus=$focus, " +
                    "default=$default, " +
                    "disabled=$disabled, " +
                    "width=$width, " +
                    "widthFocused=$widthFocused" +
                    ")"
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            result = 31 * result + focus.hashCode()
            result = 31 * result + default.hashCode()
            result = 31 * result + disabled.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + widthFocused.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Colors) return false

            if (error != other.error) return false
            if (focus != other.focus) return false
            if (default != other.default) return false
            if (disabled != other.disabled) return false
            if (width != other.width) return false
            if (widthFocused != other.widthFocused) return false

            return true
        }

        @Composable
        internal fun animateBorderColor(
            focus: Boolean,
            enabled: Boolean,
            hasError: Boolean
        ): State<Color> {
            // The transition is keyed on focus alone; enabled and hasError are read inside
            // targetValueByState, which maps each focus state to a ColorSpec and then converts it
            // with value().
            val transition = updateTransition(focus, label = "focusTransition")
            return transition.animateColor(
                transitionSpec = { colorAnimationSpec() },
                targetValueByState = { isFocused ->
                    val color = when {
                        !enabled -> this.disabled
                        hasError -> this.error
                        isFocused -> this.focus
                        else -> this.default
                    }
                    color.value()
                }
            )
        }
    }

    companion object {
        val Default = Colors()
    }

}
/**
 * These are shared by the Colors defaults: 1.dp at rest and 2.dp when focused.
 */
val InputBorderWidth = 1.dp
val InputBorderWidthFocused = 2.dp

// Tests get an instant color change instead of an animation.
@Composable
internal fun colorAnimationSpec(): FiniteAnimationSpec<Color> {
    // Reads the composition local on each call, so the spec follows whatever LocalTestMetaData
    // value is provided above the caller; a null value selects smooth400.
    return if (LocalTestMetaData.current != null) snap() else smooth400()
}
