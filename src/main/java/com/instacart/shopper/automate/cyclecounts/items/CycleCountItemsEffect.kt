/*
 * Defines the one-off effects the cycle count items screen can emit: an error carrying an optional
 * throwable, navigation to a route, or an error sheet built from three string resource ids.
 */
package com.instacart.shopper.automate.cyclecounts.items

import androidx.annotation.StringRes
import com.instacart.shopper.automate.cyclecounts.impl.R
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CycleCountItemsEffect: MviEffect() {
    data class Error(val error: Throwable?): CycleCountItemsEffect()
    data class GoTo(val route: Route): CycleCountItemsEffect()
    data class ErrorSheet(
        @StringRes val title: Int,
        @StringRes val message: Int,
        @StringRes val closeAction: Int
    ): CycleCountItemsEffect() {
        companion object {
            @JvmField
            val AuditInProgress = ErrorSheet(
                R.string.audit_in_progress_title,
                R.string.audit_in_progress_message,
                R.string.audit_in_progress_action
            )
        }
    }
}
