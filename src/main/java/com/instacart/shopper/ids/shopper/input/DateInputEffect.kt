/*
 * One-off outcomes of the date input flow: a finish carrying an optional date string, or an
 * optional error.
 */
package com.instacart.shopper.ids.shopper.input

import com.instacart.shopper.mvi.MviEffect

sealed class DateInputEffect : MviEffect(){
    data class FinishWithResult(val date: String?): DateInputEffect()
    data class Error(val error: Throwable?): DateInputEffect()
}
