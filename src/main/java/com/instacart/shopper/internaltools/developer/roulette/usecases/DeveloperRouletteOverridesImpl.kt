/*
 * Keeps developer overrides for roulette features in a relay and exposes them both to feature
 * evaluation and to a listing stream. Overrides are a map from feature name to value: putOverride
 * copies the current map, adds one entry and emits the result, while clearOverrides emits an empty
 * map. features evaluates every name in the injected set on the computation scheduler and combines
 * the result with the latest override map. Each later override change therefore re-emits the list
 * without evaluating again.
 */
package com.instacart.shopper.internaltools.developer.roulette.usecases

import com.google.common.collect.ImmutableSet
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.internaltools.developer.roulette.DeveloperRouletteOverrides
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Named

class DeveloperRouletteOverridesImpl(
    @Named("all_roulette_features")
    private val allRoulettes: ImmutableSet<String>,
    private val rouletteClient: Lazy<RouletteClient>,
    private val computationScheduler: Scheduler
) : DeveloperRouletteOverrides, DeveloperRouletteFeatures {

    /**
     * Seeded with an empty map so that value is never null, which the !! reads below rely on.
     */
    private val overrides = BehaviorRelay.createDefault<Map<String, Any>>(emptyMap())
    /**
     * Set to false only while features is evaluating the remote values, so areOverridesEnabled
     * reports false during that time.
     */
    private var canOverride = true

    override fun areOverridesEnabled(): Boolean {
        return !overrides.value.isNullOrEmpty() && canOverride
    }

    override fun clearOverrides() {
        overrides.accept(emptyMap())
    }

    override fun override(toggle: FeatureToggle): Boolean? {
        // Only a Boolean override counts for a toggle; an override of any other type yields null.
        return overrides.value!![toggle.name] as? Boolean
    }

    override fun <T> override(experiment: FeatureExperiment<T>): T? {
        // A boolean override selects the "VARIANT" or "CONTROL" variant
        return overrides.value!![experiment.name]?.let { value ->
            if (value is Boolean) {
                if (value) "VARIANT" else "CONTROL"
            } else {
                // Values that are not Boolean, such as variant names stored as strings, are
                // returned as T without any check.
                value
            }
        } as T?
    }

    override fun features(): Observable<List<DeveloperRouletteFeatures.Feature>> {
        val config = Observable
            .fromCallable {
                allRoulettes.map {
                    // A CONTROL variant becomes null so that the feature falls back to its toggle
                    // value.
                    val exp = rouletteClient.get()
                        .debugEvaluate(Features.newExperiment(it))
                        ?.takeUnless { name -> name == "CONTROL" }

                    // The toggle is kept only when it is true. For example, variant "B" gives "B",
                    // CONTROL with the toggle on gives true, and CONTROL with the toggle off gives
                    // null.
                    val value = exp ?: rouletteClient.get()
                        .debugEvaluate(FeatureToggle(it))
                        .takeIf { enabled -> enabled }

                    DeveloperRouletteFeatures.Feature(
                        name = it,
                        value = value,
                        isOverride = false
                    )
                }
            }
            .doOnSubscribe {
                // Paired with doFinally, so canOverride is true again once evaluation completes,
                // fails or is disposed.
                canOverride = false
            }
            .doFinally {
                canOverride = true
            }
            .subscribeOn(computationScheduler)

        return Observable
            .combineLatest(
                config,
                overrides,
                { remote, overrides ->
                    remote.map {
                        // An override replaces the evaluated value and marks the row as
                        // overridden; names absent from the map keep the evaluated Feature
                        // unchanged.
                        val overrideValue = overrides[it.name]

                        if (overrideValue != null)
                            DeveloperRouletteFeatures.Feature(
                                name = it.name,
                                isOverride = true,
                                value = overrideValue
                            )
                        else it
                    }
                }
            )
    }

    override fun putOverride(value: Any, name: String) {
        // The map is copied rather than changed in place, so the relay emits a new instance; an
        // existing entry for the same name is replaced.
        val newOverrides = overrides.value!!
            .toMutableMap()
            .apply { put(name, value) }
        this.overrides.accept(newOverrides)
    }
}
