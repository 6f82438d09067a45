/*
 * Declares the use case that loads item-add validation rules for a cost unit, and an assisted
 * factory that binds it to a given Omega state transitioner.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Single

interface GetItemAddValidationRulesUseCase {
    interface Factory {
        fun create(omega: OmegaStateTransitioner): GetItemAddValidationRulesUseCaseImpl
    }

    fun execute(unit: CostUnit?): Single<List<HydraValidationRule>>
}
