/*
 * Decides whether Moshi adapters may be built lazily, as the ISMapSqlDelightAdapter constructor
 * asks: false when no MoshiLazyInitParent component is returned, otherwise true for any experiment
 * variant except CONTROL.
 */
package com.instacart.shopper.dao

import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.scopes.ComponentHolder

fun isMoshiLazyInitEnabled(): Boolean {
    val parent = ComponentHolder.component(MoshiLazyInitParent::class.java)

    if (parent == null) {
        return false
    }

    val experimentId = "mp_shopper_moshi_lazy_init"
    val roulette: RouletteClient = parent.moshiLazyInitRoulette()
    val experiment: FeatureExperiment<String> = Features.newExperiment(experimentId)

    return roulette.evaluate(experiment) != "CONTROL"
}
