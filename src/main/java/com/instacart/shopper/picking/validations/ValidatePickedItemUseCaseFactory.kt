/*
 * Builds a ValidatePickedItemUseCaseImpl from injected dependencies plus a transitioner passed to
 * each create call. The repos, calculator and item validator are shared by every use case built.
 * The baseline resolver, rule resolver and add-rules use case are new objects on each call.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.PartialReplacementAmountCalculatorImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCase
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

class ValidatePickedItemUseCaseFactory(
        private val orderItemsRepo: ISOrderItemsRepoApi,
        private val pickingFlowRepo: PickingFlowRepoImpl,
        private val calculator: PartialReplacementAmountCalculatorImpl,
        private val itemValidator: ItemValidatorImpl,
        private val getItemAddValidationRulesUseCaseFactory: GetItemAddValidationRulesUseCase.Factory
) {
    /**
     * The transitioner reaches the use case only through the add-rules use case built from it. The
     * baseline resolver wraps the injected calculator.
     */
    fun create(transitioner: OmegaStateTransitioner): ValidatePickedItemUseCaseImpl {
        val getItemAddValidationRulesUseCase = getItemAddValidationRulesUseCaseFactory.create(transitioner)
        return ValidatePickedItemUseCaseImpl(
                orderItemsRepo = orderItemsRepo,
                pickingFlowRepo = pickingFlowRepo,
                validationBaselineResolver = ValidationBaselineResolverImpl(calculator),
                validationRuleResolver = ValidationRuleResolverImpl(),
                itemValidator = itemValidator,
                getItemAddValidationRulesUseCase = getItemAddValidationRulesUseCase
        )
    }
}
