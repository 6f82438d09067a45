/*
 * Walks the selfie-check guard through its lifecycle calls. A received check becomes active only
 * once onSelfieStarted is called. It stays active when the screen is destroyed and stops being
 * active once onSelfieCheckCompleted gets its report id. forceSelfieToForeground emits the active
 * check on the restart stream.
 */
package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dynamic selfie check is active from the selfie screen's start until its report completes; only
 * an active check is brought back to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicSelfieCheckGuardTest {

    /**
     * The report id "report-1" matches the id later passed to onSelfieCheckCompleted.
     */
    private val check = DynamicSelfieCheckResult("report-1", true, null, null, null)

    @Test
    fun receivedCheckIsActiveOnlyOnceTheScreenStarted() {
        val guard = DynamicSelfieCheckGuardImpl()
        guard.onSelfieCheckReceived(check)
        assertFalse(guard.isSelfieCheckActive())

        guard.onSelfieStarted()
        assertTrue(guard.isSelfieCheckActive())
    }

    @Test
    fun activeCheckIsRestartedAndCompletedOneIsNot() {
        val guard = DynamicSelfieCheckGuardImpl()
        val restarted = guard.observeDynamicSelfieRestart().test()
        guard.onSelfieCheckReceived(check)
        guard.onSelfieStarted()

        guard.forceSelfieToForeground()
        guard.onSelfieCheckCompleted("report-1")
        // After completion this second call emits nothing, so the stream holds only the first
        // emission.
        guard.forceSelfieToForeground()

        assertFalse(guard.isSelfieCheckActive())
        assertEquals(listOf(check), restarted.values())
    }

    @Test
    fun screenDestroyedMidCheckKeepsTheCheck() {
        val guard = DynamicSelfieCheckGuardImpl()
        guard.onSelfieCheckReceived(check)
        guard.onSelfieStarted()

        guard.onSelfieDestroyed()
        assertTrue(guard.isSelfieCheckActive())

        // Once the report has completed, receiving and starting the same check again does not make
        // it active.
        guard.onSelfieCheckCompleted("report-1")
        guard.onSelfieDestroyed()
        guard.onSelfieCheckReceived(check)
        guard.onSelfieStarted()
        assertFalse(guard.isSelfieCheckActive())
    }
}
