/*
 * Checks a tracer wrapper that asks a condition about each trace's key and level. When the
 * condition accepts, the call goes to the wrapped tracer and its handle comes back. When it
 * rejects, the wrapped tracer is never called and the shared no-op handle is returned. criticality
 * narrows the wrapper to one level.
 */
package com.instacart.shopper.tracing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which traces reach the real tracer: the start-up injection traces go through a tracer that
 * keeps only the levels and keys its condition accepts.
 */
@RunWith(RobolectricTestRunner::class)
class ConditionalDelegatingTracerTest {

    /**
     * Records each key and level it is asked to start and always returns the same handle, so tests
     * can compare handles by identity.
     */
    private class RecordingTracer : Tracer {
        val started = mutableListOf<Pair<String, TracingLevel>>()
        val handle = object : TraceHandle {
            override fun putAttribute(attribute: String) = Unit
            override fun stop() = Unit
            override fun dispose() = Unit
        }

        override fun startTrace(key: String, level: TracingLevel): TraceHandle {
            started += key to level
            return handle
        }
    }

    @Test
    fun criticalityKeepsOnlyTheGivenLevel() {
        val recorder = RecordingTracer()
        // The condition accepts everything, so only the criticality filter decides here.
        val tracer = ConditionalDelegatingTracer(recorder) { _, _ -> true }
            .criticality(TracingLevel.CRITICAL)

        assertSame(recorder.handle, tracer.startTrace("ISInjectable.inject()", TracingLevel.CRITICAL))
        assertSame(NoopTraceHandle, tracer.startTrace("list.scroll", TracingLevel.NORMAL))

        assertEquals(listOf("ISInjectable.inject()" to TracingLevel.CRITICAL), recorder.started)
    }

    @Test
    fun conditionSeesTheKeyAndARejectedTraceNeverReachesTheDelegate() {
        val recorder = RecordingTracer()
        val tracer = ConditionalDelegatingTracer(recorder) { key, _ -> key.startsWith("ISInjectable") }

        assertSame(NoopTraceHandle, tracer.startTrace("checkout.load", TracingLevel.CRITICAL))
        // The level is NORMAL but the key matches, so this condition decides by key alone.
        assertSame(recorder.handle, tracer.startTrace("ISInjectable.parentComponent()", TracingLevel.NORMAL))

        assertEquals(listOf("ISInjectable.parentComponent()" to TracingLevel.NORMAL), recorder.started)
    }
}
