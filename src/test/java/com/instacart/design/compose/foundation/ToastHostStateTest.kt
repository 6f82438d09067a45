/*
 * Drives ToastHostState from one blocking coroutine. It checks that showToast suspends until its
 * toast ends, queues a later call behind it, and returns how the toast was resolved.
 */
package com.instacart.design.compose.foundation

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToastHostStateTest {

    @Test
    fun toastsShowOneAtATimeAndReportHowTheyEnded() = runBlocking {
        val state = ToastHostState()

        // UNDISPATCHED runs each call up to its first suspension at once, so the first toast is
        // current before the second is even queued.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            state.showToast("Saved", null, "Undo", null, ToastDuration.Short)
        }
        val second = async(start = CoroutineStart.UNDISPATCHED) {
            state.showToast("Deleted", "2 items", null, null, ToastDuration.Long)
        }

        // The second toast waits until the first one has ended.
        assertEquals("Saved", state.currentToastSpec?.message)
        val firstSpec = state.currentToastSpec!!
        firstSpec.performAction()
        // Only the first resolution counts.
        firstSpec.dismiss()
        assertEquals(ToastResult.ActionPerformed, first.await())

        // Yielding lets the second caller resume and become the current toast now that the first
        // has finished.
        yield()
        assertEquals("Deleted", state.currentToastSpec?.message)
        assertEquals("2 items", state.currentToastSpec?.subMessage)
        state.currentToastSpec!!.dismiss()
        assertEquals(ToastResult.Dismissed, second.await())
        // With nothing left queued, the host is empty after the last toast.
        assertNull(state.currentToastSpec)
    }
}
