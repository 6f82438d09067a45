/*
 * Hooks each resumed activity onto server-outage messages through the repository and drops that
 * hook when the activity pauses. Owners that implement the marker interface are skipped, and
 * owners that end up with no hook are logged at verbose level.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.Disposable

class ServerOutageObserver(
    private val serverOutageHook: ServerOutageRepositoryImpl
) : DefaultLifecycleObserver {
    /**
     * Non-null only between a resume that hooked an activity and the next pause.
     */
    private var disposable: Disposable? = null

    // Team logger of the code owner, or the shared logger when there is none
    private val codeOwnerLogger: Logger
        get() {
            val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    override fun onPause(owner: LifecycleOwner) {
        disposable?.dispose()
        // Resetting to null matters because the resume check below reads null as no hook for this
        // owner.
        disposable = null
    }

    override fun onResume(owner: LifecycleOwner) {
        // Returns before the null check, so opted-out owners are not logged.
        if (owner is IgnoreMessage) return

        if (owner is ComponentActivity) {
            disposable = serverOutageHook.hookServerOutageCommunication(owner)
        }

        // For example, a resumed owner that is not a ComponentActivity leaves the field null after
        // the pause reset and is logged here.
        if (disposable == null) codeOwnerLogger.v(
            "${owner.javaClass.name} isn't hooking on to server outage"
        )
    }

    /**
     * Marker interface: a lifecycle owner that implements it never gets the outage message.
     */
    interface IgnoreMessage
}
