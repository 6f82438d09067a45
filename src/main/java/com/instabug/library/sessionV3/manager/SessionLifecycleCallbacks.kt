/*
 * Starts and stops sessions from Android activity and memory callbacks, and passes activity
 * create, resume and destroy events to the rating detector's activity tracking. A stop is sent
 * when no started activity remains while a foreground service is running, or when the UI is
 * hidden. Each stop sets the shared shouldStartSession flag. The next onActivityResumed turns that
 * flag into a start and clears it.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.instabug.library.Instabug
import com.instabug.library.internal.video.ServiceUtils
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.di.SessionDependencies
import com.instabug.library.sessionV3.ratingDialogDetection.SessionActivityTracker
import com.instabug.library.tracking.TrackingState

internal class SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Reading value builds the shared detector on first use; the as-cast relies on
        // RatingDialogDetector implementing SessionActivityTracker.
        val keyboardVisibilityListener = SessionDependencies.ratingDetectionManagerLazy.value as SessionActivityTracker
        keyboardVisibilityListener.onActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val keyboardVisibilityListener = SessionDependencies.ratingDetectionManagerLazy.value as SessionActivityTracker
        // Reports the activity by its simple class name, the same key that onActivityResumed
        // passes to onActivityStart.
        keyboardVisibilityListener.onActivityStop(activity::class.simpleName)

        // only when no activity is started anymore
        if (TrackingState.getState().startedActivitiesCount == 0) {
            val context = Instabug.getApplicationContext()
            if (context != null && ServiceUtils.hasForegroundServiceRunning(context)) {
                // If the app context is missing or no foreground service is running, nothing is
                // sent and the flag keeps its value.
                SessionManager.handleEvent(SessionEvent.Stop(false), false)

                // a new session is started on the next resumed activity
                shouldStartSession = true
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Example: at app launch the flag is true, so the first resumed activity sends Start(1).
        // Later resumes send nothing until a stop sets the flag again.
        if (shouldStartSession) {
            SessionManager.handleEvent(SessionEvent.Start(1), false)
            shouldStartSession = false
        }
        val keyboardVisibilityListener = SessionDependencies.ratingDetectionManagerLazy.value as SessionActivityTracker
        // Runs on every resume, whether or not a session start was just sent.
        keyboardVisibilityListener.onActivityStart(activity::class.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * onActivityDestroyed repeats this same check, so both callbacks can send a Stop while the app
     * goes to the background.
     */
    override fun onActivityStopped(activity: Activity) {
        // only when no activity is started anymore
        if (TrackingState.getState().startedActivitiesCount == 0) {
            val context = Instabug.getApplicationContext()
            if (context != null && ServiceUtils.hasForegroundServiceRunning(context)) {
                SessionManager.handleEvent(SessionEvent.Stop(false), false)

                // a new session is started on the next resumed activity
                shouldStartSession = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        // The UI-hidden trim callback stops the session and arms a restart on the next
        // resumed activity.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Unlike the activity callbacks, this path does not check for a foreground service or
            // a started-activity count.
            SessionManager.handleEvent(SessionEvent.Stop(false), false)
            shouldStartSession = true
        }
    }

    /**
     * Companion state, shared by every instance of these callbacks.
     */
    companion object {
        // initialized to true to send a session start when opening the app.
        var shouldStartSession = true
    }

}
