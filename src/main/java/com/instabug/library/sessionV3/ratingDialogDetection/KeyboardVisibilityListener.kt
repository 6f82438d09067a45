/*
 * Tracks how long the on-screen keyboard is shown for one activity. An insets listener on the
 * decor view records when the IME becomes visible. When it hides, the listener adds the elapsed
 * microseconds to the shared RatingDialogState.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

/**
 * Listens for keyboard visibility changes on the activity window and updates durations
 * tracked by [RatingDialogState].
 */
class KeyboardVisibilityListener(
    activity: Activity,
    private val keyboardDurationTracker: RatingDialogState
) {

    /**
     * Held weakly; if the activity is already gone at construction, no listener is installed.
     */
    internal val activityRef = WeakReference(activity)
    private var keyboardVisible = false

    private val insetsListener =
        View.OnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
            val now = System.nanoTime() / 1000

            // Tasks under this key run in order, so keyboardVisible and the tracker fields change
            // one insets event at a time.
            PoolProvider.postOrderedIOTask("KeyboardListener", Runnable {
                val isVisible = insets.isVisible(WindowInsets.Type.ime())
                if (isVisible != keyboardVisible) {
                    keyboardVisible = !keyboardVisible

                    if (keyboardVisible) {
                        keyboardDurationTracker.lastShownAt = now
                    } else {
                        // Example: shown at 1,000,000 and hidden at 3,500,000 adds 2,500,000 to
                        // shownCount. A null or non-positive start time adds nothing.
                        keyboardDurationTracker.lastShownAt?.takeIf { it > 0 }?.let {
                            keyboardDurationTracker.shownCount += (now - it)
                            keyboardDurationTracker.lastShownAt = null
                        }
                    }
                }
            })
            // Returned unchanged; this listener consumes no insets.
            insets
        }

    init {
        activityRef.get()?.window?.decorView?.setOnApplyWindowInsetsListener(insetsListener)
    }
}
