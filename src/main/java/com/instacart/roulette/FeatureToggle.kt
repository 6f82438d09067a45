package com.instacart.roulette

/**
 * An on/off feature, known to the server by its slug. It evaluates to true when the server's
 * answer for the slug matches.
 */
class FeatureToggle(val slug: String) : Feature() {
  override val name: String
    get() = slug
}
