/*
 * Experiment feature: a string default plus a parser turning variant strings into T.
 */
package com.instacart.roulette

class FeatureExperiment<T>(
    override val name: String,
    val defaultValue: String,
    val stringToValue: (String) -> T
) : Feature()
