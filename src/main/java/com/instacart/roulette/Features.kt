/*
 * Builds string-valued experiments whose default variant is CONTROL, with identity parsing unless
 * another converter is given; the top-level function delegates here.
 */
package com.instacart.roulette

object Features {
  fun newExperiment(
      name: String,
      stringToValue: (String) -> String = { it }
  ) = FeatureExperiment(name = name, defaultValue = "CONTROL", stringToValue)
}

/** Top-level form of [Features.newExperiment]. */
fun newExperiment(
    name: String,
    stringToValue: (String) -> String = { it }
): FeatureExperiment<String> = Features.newExperiment(name, stringToValue)
