/*
 * One-off UI effects for a stow session: a confirmation dialog described by string resource ids,
 * an error carrying an optional throwable, or a signal to end the session.
 */
package com.instacart.shopper.automate.stow.session

import androidx.annotation.StringRes

import com.instacart.shopper.mvi.MviEffect

sealed class AutomateStowSessionEffect : MviEffect() {
    data class ShowConfirmation(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val confirmLabelRes: Int,
        @StringRes val cancelLabelRes: Int
    ) : AutomateStowSessionEffect()

    data class Error(val error: Throwable?) : AutomateStowSessionEffect()
    class EndSession: AutomateStowSessionEffect()

}
