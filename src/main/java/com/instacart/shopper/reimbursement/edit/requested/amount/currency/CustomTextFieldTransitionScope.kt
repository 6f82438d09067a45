/*
 * Animates a text field label between its unfocused and focused looks, driven only by the focus
 * flag. One transition moves the label's color, font size and top padding together over 400 ms,
 * and the current values go to the caller's content lambda on each recomposition.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount.currency

import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.TextStyles

internal object CustomTextFieldTransitionScope {
    @Composable
    fun Transition(
        isFocused: Boolean,
        textStyle: TextStyleSpec,
        topPadding: Dp,
        content: @Composable (labelColor: Color, fontSize: TextUnit, topPadding: Dp) -> Unit,
    ) {
        // Keying the transition on isFocused lets all three animations start and reverse together
        // whenever focus changes.
        val transition = updateTransition(
            isFocused,
            label = "transitionInputState"
        )
        val labelColor by transition.animateColor(
            transitionSpec = { tween(400) },
            label = "labelColorTransition"
        ) { state ->
            if (state) {
                ColorSpec.SystemGrayscale80.value()
            } else {
                ColorSpec.SystemGrayscale60.value()
            }
        }
        // The ratio runs from 1 when unfocused to 0 when focused, so without the clamp below a
        // focused label would shrink to zero size.
        val fontSizeRatio by transition.animateFloat(
            transitionSpec = { tween(400) },
            label = "fontSizeTransition"
        ) { state -> if (state) 0f else 1f }
        // Focused labels settle at a fixed 8.dp, while unfocused ones return to the caller's
        // topPadding.
        val topPaddingTransition by transition.animateDp(
            transitionSpec = { tween(400) },
            label = "labelTopPaddingTransition"
        ) { state ->
            if (state) {
                8.dp
            } else {
                topPadding
            }
        }

        val fontSize = textStyle.value().fontSize
        // For example, a 16.sp style at ratio 0.5 gives 8.sp, which is then raised to the label
        // style's size whenever that size is larger.
        val updatedFontSize = fontSize * fontSizeRatio
        // never shrink the label below the smallest label style
        val finalFontSize = if (updatedFontSize.value < ShopperOnlyLabelEmphasized.value().fontSize.value) {
            ShopperOnlyLabelEmphasized.value().fontSize
        } else {
            updatedFontSize
        }

        content(labelColor, finalFontSize, topPaddingTransition)
    }

}
