/*
 * Shows toasts one at a time. showToast holds the mutex and publishes a ToastSpecImpl through
 * Compose state. It then suspends until the UI calls performAction or dismiss on that spec, which
 * resumes the caller with the matching ToastResult. Other callers wait on the mutex until the
 * current toast ends.
 */
package com.instacart.design.compose.foundation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.instacart.design.compose.atoms.IconSlot
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class ToastHostState {
    private val mutex = Mutex()

    /**
     * The UI reads this to decide what to draw and recomposes when it changes; it is null whenever
     * no showToast call is waiting.
     */
    var currentToastSpec: ToastSpec? by mutableStateOf(null)
        private set

    /**
     * Shows one toast at a time and suspends until it is dismissed or its action is performed.
     */
    suspend fun showToast(
        message: String,
        subMessage: String?,
        actionLabel: String?,
        icon: IconSlot?,
        duration: ToastDuration
    ): ToastResult {
        return mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    val spec = ToastSpecImpl(
                        message = message,
                        subMessage = subMessage,
                        actionLabel = actionLabel,
                        icon = icon,
                        duration = duration,
                        continuation = continuation
                    )
                    // Set inside the suspend block so the published spec already holds the
                    // continuation the UI will resume.
                    currentToastSpec = spec
                }
            } finally {
                // This runs on resume and on cancellation, and before the mutex is released, so a
                // cancelled caller leaves no stale toast and never clears the next caller's spec.
                currentToastSpec = null
            }
        }
    }

    data class ToastSpecImpl(
        override val message: String,
        override val subMessage: String?,
        override val actionLabel: String?,
        override val icon: IconSlot?,
        override val duration: ToastDuration,
        val continuation: CancellableContinuation<ToastResult>
    ) : ToastSpec {
        override fun performAction() {
            // Resuming an already resumed or cancelled continuation would fail, so a second action
            // or dismiss is ignored.
            if (continuation.isActive) {
                continuation.resume(ToastResult.ActionPerformed)
            }
        }

        override fun dismiss() {
            if (continuation.isActive) {
                continuation.resume(ToastResult.Dismissed)
            }
        }
    }
}
