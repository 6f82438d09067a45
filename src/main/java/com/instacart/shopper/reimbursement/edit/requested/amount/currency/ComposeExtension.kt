/*
 * Draws a placeholder whose look follows focus: it picks a style from the focus flag, then
 * Transition gets focus, base style and top padding and calls back with color, font size and
 * padding for the Text.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount.currency

import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.TextStyles

@SuppressLint("IdsDeprecated")
@Composable
fun CustomPlaceholder(
    isFocused: Boolean,
    textStyle: TextStyleSpec,
    topPadding: Dp,
    placeholderText: TextSpec
) {
    // Focused placeholders use the emphasized label style
    val labelStyle = if (isFocused) {
        ShopperOnlyLabelEmphasized
    } else {
        // Unfocused, textStyle serves as both the label style and the transition input.
        textStyle
    }

    // Only fontSize replaces a field of the chosen style through copy; the padding is applied at
    // the top, before fillMaxWidth.
    CustomTextFieldTransitionScope.Transition(
        isFocused = isFocused,
        textStyle = textStyle,
        topPadding = topPadding,
        content = { color, fontSize, padding ->
            Text(
                text = placeholderText,
                modifier = Modifier
                    .padding(top = padding)
                    .fillMaxWidth(),
                style = labelStyle.copy(fontSize = fontSize),
                color = color,
            )
        }
    )
}
