/*
 * Animates a text field's label between input phases: one Compose transition keyed on the
 * InputPhase drives a color, a font scale and a vertical padding, and hands their current values
 * to the caller's content lambda. All three restart together on each phase change with the same
 * tween duration, so content sees in-between values while the animation runs.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.design.compose.molecules.inputs.spec.InputPhase
import com.instacart.design.compose.molecules.internal.inputs.FocusedVerticalPadding

internal object TextFieldTransitionScope {
    @Composable
    fun Transition(
        phase: InputPhase,
        textStyle: DesignTextStyle,
        verticalPadding: Dp,
        content: @Composable (Color, TextUnit, Dp) -> Unit
    ) {
        // Sharing one transition keeps color, size and padding in step; the string is only its
        // label.
        updateTransition(targetState = phase, "transitionInputState").apply {
            // Animations are disabled when test metadata is provided
            val duration = if (LocalTestMetaData.current == null) 400 else 0

            // Only the Focused phase uses the default color; both unfocused phases share the
            // grayscale one.
            val colorTransition = animateColor(
                transitionSpec = { tween(durationMillis = duration) }
            ) { state ->
                when (state) {
                    InputPhase.Focused -> ColorSpec.Default.value()
                    else -> ColorSpec.SystemGrayscale60.value()
                }
            }

            // Scale of the text size: full size only while unfocused and empty
            val textFontSizeTransition = animateFloat(
                transitionSpec = { tween(durationMillis = duration) }
            ) { state ->
                when (state) {
                    InputPhase.UnfocusedEmpty -> 1f
                    else -> 0f
                }
            }

            // Mid-animation example: a scale of 0.5 on a 16.sp style gives 8.sp.
            val textSize = textStyle.value().fontSize * textFontSizeTransition.value

            // The scaled size never drops below the AccentRegular size, so at scale 0 the text
            // settles at that size rather than vanishing; only the raw numbers are compared.
            val actualPlaceholderTextFontSize = if (textSize.value < TextStyleSpec.AccentRegular.value().fontSize.value) {
                TextStyleSpec.AccentRegular.value().fontSize
            } else {
                textSize
            }

            val verticalPaddingTransition = animateDp(
                transitionSpec = { tween(durationMillis = duration) }
            ) { state ->
                when (state) {
                    // Any focused or filled phase uses the fixed focused padding; only the empty
                    // unfocused phase takes the caller's padding.
                    InputPhase.Focused -> FocusedVerticalPadding
                    InputPhase.UnfocusedEmpty -> verticalPadding
                    InputPhase.UnfocusedNotEmpty -> FocusedVerticalPadding
                }
            }

            // Values are passed in the order color, font size, padding, matching the lambda's
            // parameters.
            content(
                colorTransition.value,
                actualPlaceholderTextFontSize,
                verticalPaddingTransition.value
            )
        }
    }
}
