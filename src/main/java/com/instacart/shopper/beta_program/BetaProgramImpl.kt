/*
 * Holds a roulette instance as a public property; the build config is accepted as a constructor
 * argument but is not kept as a field.
 */
package com.instacart.shopper.beta_program

import com.instacart.shopper.common.AppBuildConfigImpl

class BetaProgramImpl(
    appBuildConfig: AppBuildConfigImpl,
    val roulette: BetaProgramRouletteImpl,
) {
}
