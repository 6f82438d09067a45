/*
 * Declares a lifecycle observer for a stow session and a factory that binds one to an activity, a
 * stowage session id and a batch. It also defines an extension that asks the user to confirm
 * before the session ends.
 */
package com.instacart.shopper.automate.stow.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.instacart.shopper.automate.stow.session.impl.R
import com.instacart.shopper.omega.transitioner.BatchId

interface AutomateStowSessionLifecycleObserver: DefaultLifecycleObserver {

    interface Factory {
        /**
         * Returns the concrete Impl type, which confirmClose's cast depends on.
         */
        fun create(activity: ComponentActivity, stowageSessionId: Long, batchId: BatchId): AutomateStowSessionLifecycleObserverImpl
    }

    /**
     * confirmClose works only on AutomateStowSessionLifecycleObserverImpl instances, because it
     * casts to reach their eventRelay.
     */
    companion object {
        /**
         * Asks for confirmation before ending the stow session
         */
        fun AutomateStowSessionLifecycleObserver.confirmClose() {
            ((this as AutomateStowSessionLifecycleObserverImpl).eventRelay)
                .accept(
                    AutomateStowSessionEvent.ConfirmClose(
                        R.string.end_session_title,
                        R.string.end_session_message,
                        R.string.stop_stowing,
                        R.string.continue_stowing
                    )
                )
        }
    }
}
