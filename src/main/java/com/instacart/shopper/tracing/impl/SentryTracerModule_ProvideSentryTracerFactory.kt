/*
 * Provides the app's Sentry tracer to Dagger. Sentry traces start only at CRITICAL level and are
 * then sampled at a percentage read from a remote flag. The whole chain sits behind the failure
 * guard.
 */
package com.instacart.shopper.tracing.impl

import com.instacart.roulette.Features
import com.instacart.shopper.tracing.SafeDelegatingTracer
import com.instacart.shopper.tracing.Tracer
import com.instacart.shopper.tracing.TracingLevel
import com.instacart.shopper.tracing.criticality
import com.instacart.shopper.tracing.sampled
import dagger.Module
import dagger.Provides
import io.sentry.Sentry
import java.util.Locale

@Module
object SentryTracerModule {
    @Provides
    fun provideSentryTracer(impl: TracerRouletteImpl): Tracer = SafeDelegatingTracer(SentryTracer(startTransaction = { name, op ->
        Sentry.getCurrentScopes().startTransaction(name, op)
    }).sampled {
        // This lambda runs on every CRITICAL trace start, so the flag is evaluated each time. The
        // criticality wrapper is outermost, so NORMAL traces never reach this lambda.
        val flag = Features.newExperiment("mp_shopper_android_platform_tracing_sentry")
        val flagValue = impl.client.evaluate(flag)
        val enabledPercentage = runCatching {
            // For example, "Variant_25" lowercases to "variant_25", leaves "25" and parses to 25f.
            // A value without "variant_", or with a suffix that is not a number, gives 0, so no
            // traces start.
            flagValue.lowercase(Locale.US).substringAfter("variant_", missingDelimiterValue = "0.0").toFloatOrNull() ?: 0f
        }.getOrDefault(0f)
        // Converts percent to a fraction: 25 becomes 0.25, which is compared against a random
        // float in [0, 1).
        return@sampled enabledPercentage / 100
    }.criticality(TracingLevel.CRITICAL))
}
