package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCase
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCaseImpl

class GetItemAddValidationRulesUseCaseCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : GetItemAddValidationRulesUseCase.Factory {
                    /**
                     * The transitioner may be null and is handed on unchanged, so the use case
                     * receives that null as is.
                     */
                    override fun create(
                        transitioner: OmegaStateTransitioner?
                    ): GetItemAddValidationRulesUseCaseImpl {
                        return GetItemAddValidationRulesUseCaseImpl(
                            transitioner,
                            provider.iSAppComponentImpl.inStoreRouletteImpl()
                        )
                    }
                }
