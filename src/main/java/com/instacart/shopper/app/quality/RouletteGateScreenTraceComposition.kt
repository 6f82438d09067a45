/*
 * Chooses between pass-through and Sentry-traced screen composition by evaluating a roulette
 * experiment. The choice is made once and then reused, and only the chosen Lazy is resolved.
 */
package com.instacart.shopper.app.quality

import androidx.compose.runtime.Composable
import com.instacart.roulette.Features
import com.instacart.shopper.log.TimberLogger
import dagger.Lazy

/**
 * Picks the traced or the skipping [ScreenTraceComposition] depending on the roulette experiment.
 */
class RouletteGateScreenTraceComposition constructor(
    private val rouletteApi: ScreenTraceRouletteApiImpl,
    skipTrace: Lazy<SkipTraceComposition>,
    trace: Lazy<ScreenTraceCompositionImpl>
) : ScreenTraceComposition {

    @Composable
    override fun Trace(tag: String, content: @Composable () -> Unit) =
        compositeRoot.Trace(tag, content)

    /**
     * Runs on the first Trace call, not at construction, so the experiment is evaluated once and
     * its result serves every later screen.
     */
    private val compositeRoot: ScreenTraceComposition by lazy {
        val experiment = Features.newExperiment("mp_shopper_android_platform_sentry_trace_screen_v2")
        // Only the exact result "CONTROL" skips tracing; any other result selects the traced
        // implementation.
        if (rouletteApi.client.evaluate(experiment) == "CONTROL") {
            TimberLogger.v("skip ScreenTraceCompositionImpl")
            skipTrace.get()
        } else {
            TimberLogger.v("pick SkipTraceCompositionImpl")
            trace.get()
        }
    }
}
