package com.instacart.roulette

object Features {
  fun newExperiment(
      name: String,
      stringToValue: (String) -> String = { it }
  ) = FeatureExperiment(name = name, defaultValue = "CONTROL", stringToValue)
}
