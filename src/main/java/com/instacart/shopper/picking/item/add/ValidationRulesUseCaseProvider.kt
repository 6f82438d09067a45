/*
 * Each call asks the view model's factory for a validation-rules use case built with vm.omega.
 */
package com.instacart.shopper.picking.item.add

private class ValidationRulesUseCaseProvider(
  private val vm: ItemAddVM
) : () -> GetItemAddValidationRulesUseCase{
  override fun invoke(): GetItemAddValidationRulesUseCase {
    return vm.getItemAddValidationRulesUseCaseFactory.create(vm.omega)
  }
}
