/*
 * Function that unwraps an Effect result into the screen effect it carries.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

internal object EffectGetter : (MultiScanWeightPackagesResult.Effect) -> MultiScanWeightPackagesEffect {
  override fun invoke(resultEffect: MultiScanWeightPackagesResult.Effect) = resultEffect.effect
}
