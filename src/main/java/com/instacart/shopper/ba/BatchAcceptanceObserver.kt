/*
 * Ties a batch-assignment takeover hook to the resume-to-pause window of a lifecycle owner. On
 * resume, an AppCompatActivity owner is handed to the hook and the returned Disposable is kept. On
 * pause, that Disposable is disposed and cleared. Any other owner only produces a verbose log
 * line.
 */
package com.instacart.shopper.ba

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_core_utils_androidimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Attaches and detaches next assignment take over when [AppCompatActivity] is passed on.
 */
public class BatchAcceptanceObserver(
    private val batchAssignmentHook: HookBatchAssignmentTakeOver
) : DefaultLifecycleObserver {

    private var disposable: Disposable? = null

    override fun onResume(owner: LifecycleOwner) {
        if (owner is AppCompatActivity) {
            disposable = batchAssignmentHook.hookBatchAssignmentTakeover(owner)
        }

        // Null here means the owner was not an AppCompatActivity, because the hook's return type
        // is non-null and onPause clears the field.
        if (disposable == null) {
            // Use the code owner's team logger when one is assigned, else the default logger
            val team: Team? = Codeowner_sharedshopper_core_utils_androidimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.v("${owner.javaClass.name} isn't hooking on to batch assignments")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        disposable?.dispose()
        disposable = null
    }
}
