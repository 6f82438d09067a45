/*
 * Detects when an activity whose simple class name is PlayCoreDialogWrapperActivity is shown,
 * measures how long it stays between start and stop, and reports that span as a rating-dialog
 * session event. Each lifecycle callback first matches the class name, then posts to an ordered IO
 * queue that checks both configurations, then hands work to the single-thread executor that owns
 * the timing fields. Creation also attaches a keyboard visibility listener on the main thread from
 * API 30 on. Stop records end times, reports and then clears all state, including the shared
 * keyboardState counters.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.Instabug
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations
import com.instabug.library.sessionV3.configurations.SessionConfigurations
import com.instabug.library.sessionV3.manager.SessionManager
import com.instabug.library.util.AppUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.SingleThreadPoolExecutor
import java.lang.ref.WeakReference

/**
 * Timing fields are written only inside executor tasks, which serializes start, stop and clearing
 * without locks.
 */
internal class RatingDialogDetector(
    private val executor: SingleThreadPoolExecutor,
    private val keyboardState: RatingDialogState,
    private val ratingDialogDetectionConfigs: RateDetectionConfigurations,
    private val sessionConfigurations: SessionConfigurations
) : SessionActivityTracker {

    companion object {
        private const val PlayCoreDialogActivityClassName = "PlayCoreDialogWrapperActivity"
        private const val RATING_DIALOG_EXECUTOR = "RATING_DIALOG_EXECUTOR"
        private const val TAG = "IBG-Core"
    }

    /**
     * Monotonic time in microseconds; null until a matching start is recorded or after clearState.
     */
    private var activityStartTime: Long? = null
    private var activityEndTime: Long? = null
    /**
     * Wall-clock end time in microseconds, used as the event's end timestamp.
     */
    private var activityEndWallTime: Long? = null

    override fun onActivityCreated(activity: Activity) {
        executor.execute {
            // The name check runs on the executor before any configuration lookup, so unrelated
            // activities cost no IO task.
            if (activity::class.simpleName?.trim() != PlayCoreDialogActivityClassName) {
                return@execute
            }
            // Posting under the same queue key as start and stop keeps these configuration checks
            // in call order.
            PoolProvider.postOrderedIOTask(RATING_DIALOG_EXECUTOR) {
                if (!ratingDialogDetectionConfigs.isEnabled || !sessionConfigurations.isEnabled) {
                    return@postOrderedIOTask
                }
                // The listener is built on the main thread because it hooks into the activity's
                // window.
                PoolProvider.postMainThreadTask {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // Only one listener is kept while its referent is alive; a listener
                            // that has been collected gets replaced.
                            if (keyboardState.dialogRef?.get() == null) {
                                keyboardState.dialogRef = WeakReference(
                                    KeyboardVisibilityListener(
                                        activity,
                                        keyboardState
                                    )
                                )
                            }
                        } else {
                            InstabugSDKLogger.d(
                                TAG,
                                "Skipping keyboard duration detection"
                            )
                        }
                    } catch (t: Throwable) {
                        val errMsg =
                            "Error while initializing RatingDialogDetection ".constructErrorMessage(t)
                        NonFatalReporter.report(0, errMsg, t)
                        InstabugSDKLogger.e(TAG, errMsg, t)
                    }
                }
            }
        }
    }


    override fun onActivityStart(activityClassName: String?) {
        // Captured on the calling thread before any hop, so queueing delay does not inflate the
        // measured duration.
        val activityStartTime = (System.nanoTime() / 1000)

        if (activityClassName?.trim() == PlayCoreDialogActivityClassName) {
            PoolProvider.postOrderedIOTask(RATING_DIALOG_EXECUTOR) {
                if (!ratingDialogDetectionConfigs.isEnabled || !sessionConfigurations.isEnabled) {
                    return@postOrderedIOTask
                }
                executor.execute {
                    this.activityStartTime = activityStartTime
                }
            }
        }
    }

    override fun onActivityStop(activityClassName: String?) {
        val activityEndTime = (System.nanoTime() / 1000)
        // Milliseconds times 1000 gives microseconds, e.g. 1_500 ms becomes 1_500_000.
        val activityEndWallTime = (System.currentTimeMillis() * 1000)
        if (activityClassName?.trim() == PlayCoreDialogActivityClassName) {
            PoolProvider.postOrderedIOTask(RATING_DIALOG_EXECUTOR) {
                if (!ratingDialogDetectionConfigs.isEnabled || !sessionConfigurations.isEnabled) {
                    return@postOrderedIOTask
                }
                executor.execute {
                    try {
                        this.activityEndTime = activityEndTime
                        this.activityEndWallTime = activityEndWallTime
                        // Reporting must precede clearState, which nulls the fields and would make
                        // every check in the report fail.
                        reportRatingDialogSession()
                        clearState()
                    } catch (t: Throwable) {
                        val errMsg = "Error while ending RatingDialogDetection ".constructErrorMessage(t)
                        NonFatalReporter.report(0, errMsg, t)
                        InstabugSDKLogger.e(TAG, errMsg, t)
                    }
                }
            }
        }
    }

    /**
     * Detaches the insets listener and resets keyboard counters only on API 30 and above; timing
     * fields are reset on every API level.
     */
    private fun clearState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (keyboardState.dialogRef?.get() as? KeyboardVisibilityListener)?.activityRef?.get()?.window?.decorView?.setOnApplyWindowInsetsListener(
                null
            )
            keyboardState.dialogRef = null
            keyboardState.lastShownAt = null
            keyboardState.shownCount = 0
        }
        activityStartTime = null
        activityEndTime = null
        activityEndWallTime = null
    }

    private fun reportRatingDialogSession() {
        // endTime - startTime
        val totalActivityDuration =
            (activityEndTime ?: 0) - (activityStartTime ?: 0)
        val wallTime = activityEndWallTime ?: 0
        // Falls back to "other" when there is no application context or no installer name.
        val appInstaller = Instabug.getApplicationContext()
            ?.let { AppUtils.getInstallerPackageName(it) } ?: "other"
        // Only installs whose installer is the Play Store package are reported.
        if (appInstaller.trim() == "com.android.vending") {
            // valid session
            val startTime = activityStartTime
            val endTime = activityEndTime
            val endWallTime = activityEndWallTime
            // All three timestamps must be present and positive.
            if (startTime != null && startTime > 0 && endTime != null && endTime > 0 && endWallTime != null && endWallTime > 0) {
                // The end must be strictly after the start, so zero or negative durations are
                // dropped.
                if ((activityEndTime ?: 0) > (activityStartTime ?: 0)) {
                    val sdkVersion: Long?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val shownCount = keyboardState.shownCount
                        // On API 30 and above the keyboard field takes shownCount when positive
                        // and is null at zero; below API 30 it is 0.
                        sdkVersion = if (shownCount > 0) shownCount else null
                    } else {
                        sdkVersion = 0
                    }
                    val ratingDialogData = RatingDialogData(
                        endTimeStampMicros = wallTime,
                        dialogDurationMicros = totalActivityDuration,
                        keyboardDurationMicros = sdkVersion
                    )
                    // Hands the event to SessionManager with the flag set to true.
                    SessionManager.report(
                        SessionEvent.RatingDialog(ratingDialogData),
                        true
                    )
                }
            }
        }
    }

}
