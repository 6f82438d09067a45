/*
 * Exercises DeveloperRouletteOverridesImpl against RemoteRoulette, a stub that answers from fixed
 * maps. An override is stored by feature name and holds either a Boolean or a String. features()
 * pairs the remote evaluation of each name given at construction with any override for it, and
 * emits a new list when an override is put. The trampoline scheduler makes those emissions
 * synchronous, so values().last() already reflects the latest put.
 */
package com.instacart.shopper.internaltools.developer.roulette.usecases

import com.google.common.collect.ImmutableSet
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The developer roulette screen's overrides: what an override turns a toggle or an experiment
 * into, and how the feature list mixes remote values with overrides.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperRouletteOverridesTest {

    /** Remote answers: experiments by name, toggles by slug; anything else is CONTROL / off. */
    private class RemoteRoulette(
        private val experiments: Map<String, String>,
        private val toggles: Set<String>,
    ) : RouletteClient {
        /**
         * Fetching and polling do nothing, so the stub answers only through the evaluate calls.
         */
        override fun clientParameters(parameters: Map<String, Any>) = Unit
        override fun triggerFetchFeatures(onSuccess: () -> Unit, onFailure: () -> Unit) = Unit
        override fun beginPolling(callback: () -> Unit) = Unit
        override fun stopPolling() = Unit
        override fun debugEvaluate(toggle: FeatureToggle): Boolean = toggle.slug in toggles
        /**
         * A name missing from the map falls back to the experiment's defaultValue before
         * stringToValue converts it.
         */
        override fun <T> debugEvaluate(toggle: FeatureExperiment<T>): T =
            toggle.stringToValue(experiments[toggle.name] ?: toggle.defaultValue)
        override fun evaluate(toggle: FeatureToggle): Boolean = debugEvaluate(toggle)
        override fun <T> evaluate(toggle: FeatureExperiment<T>): T = debugEvaluate(toggle)
    }

    /**
     * names sets which features the list shows and in what order. remote is wrapped in a Lazy for
     * the implementation's constructor.
     */
    private fun overrides(
        names: Set<String> = emptySet(),
        remote: RouletteClient = RemoteRoulette(emptyMap(), emptySet()),
    ) = DeveloperRouletteOverridesImpl(
        ImmutableSet.copyOf(names),
        Lazy { remote },
        Schedulers.trampoline(),
    )

    @Test
    fun overridesApplyOnlyToTheirNameUntilCleared() {
        val overrides = overrides()
        assertFalse(overrides.areOverridesEnabled())

        // putOverride takes the value first and the feature name second.
        overrides.putOverride(true, "dark_mode")

        assertTrue(overrides.areOverridesEnabled())
        // override returns null where the name has no override, which the other toggle and the
        // cleared state both show.
        assertEquals(true, overrides.override(FeatureToggle("dark_mode")))
        assertNull(overrides.override(FeatureToggle("other_toggle")))

        overrides.clearOverrides()

        assertFalse(overrides.areOverridesEnabled())
        assertNull(overrides.override(FeatureToggle("dark_mode")))
    }

    @Test
    fun booleanOverrideOfAnExperimentPicksVariantOrControl() {
        val overrides = overrides()
        val experiment = Features.newExperiment("checkout_flow")

        // A Boolean override on an experiment is expected to become "VARIANT" for true and
        // "CONTROL" for false, while a String comes back as it is. Each put replaces the earlier
        // value for the same name.
        overrides.putOverride(true, "checkout_flow")
        assertEquals("VARIANT", overrides.override(experiment))

        overrides.putOverride(false, "checkout_flow")
        assertEquals("CONTROL", overrides.override(experiment))

        overrides.putOverride("variant_b", "checkout_flow")
        assertEquals("variant_b", overrides.override(experiment))
    }

    @Test
    fun featureListShowsRemoteValuesAndThenOverrides() {
        val remote = RemoteRoulette(
            experiments = mapOf("new_map" to "CONTROL", "pay_flow" to "v2"),
            toggles = setOf("new_map"),
        )
        // The list follows this order: new_map at index 0, pay_flow at 1, off_flag at 2.
        val overrides = overrides(setOf("new_map", "pay_flow", "off_flag"), remote)
        val observer = overrides.features().test()

        // CONTROL falls back to the toggle; an off toggle leaves no value.
        assertEquals(
            listOf(
                DeveloperRouletteFeatures.Feature("new_map", true, false),
                DeveloperRouletteFeatures.Feature("pay_flow", "v2", false),
                DeveloperRouletteFeatures.Feature("off_flag", null, false),
            ),
            observer.values().last(),
        )

        // Only pay_flow should change: it becomes "v3" with its override flag set, while new_map
        // keeps its remote value.
        overrides.putOverride("v3", "pay_flow")

        assertEquals(
            DeveloperRouletteFeatures.Feature("pay_flow", "v3", true),
            observer.values().last()[1],
        )
        assertEquals(DeveloperRouletteFeatures.Feature("new_map", true, false), observer.values().last()[0])
    }
}
