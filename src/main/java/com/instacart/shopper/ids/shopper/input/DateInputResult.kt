/*
 * Results the view model derives from inputs: either an edited date with its submit flag and
 * optional error message, or a wrapped one-off effect.
 */
package com.instacart.shopper.ids.shopper.input

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviResult

sealed class DateInputResult: MviResult() {
    data class InputChange(val date: TextFieldValue, val submitEnabled: Boolean, @StringRes val errorMessage: Int?): DateInputResult()
    data class EffectResult(val effect: DateInputEffect): DateInputResult()
}
