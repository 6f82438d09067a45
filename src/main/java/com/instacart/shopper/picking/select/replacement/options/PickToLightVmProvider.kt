/*
 * Each invocation asks the view model's pickToLightVmFactory for a PickToLightVM instance.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.p2l.PickToLightVM

internal class PickToLightVmProvider(
  private val vm: SelectReplacementOptionsVM
) : () -> PickToLightVM {
  override fun invoke() = vm.pickToLightVmFactory.create(PickToLightVM::class.java)
}
