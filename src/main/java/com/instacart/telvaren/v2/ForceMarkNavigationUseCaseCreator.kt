package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseImpl
import com.instacart.shopper.picking.forcemark.core.ForcemarkSourceDeterminerImpl
import com.instacart.shopper.picking.forcemark.core.ProductVerificationEligibilityImpl

class ForceMarkNavigationUseCaseCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ForceMarkNavigationUseCaseFactory {
                    /**
                     * Only the transitioner varies per call. The eligibility and source determiner
                     * are built new each time with no arguments, while the DAO and repos come from
                     * the component.
                     */
                    override fun create(transitioner: OmegaStateTransitioner): ForceMarkNavigationUseCaseImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        return ForceMarkNavigationUseCaseImpl(
                            iSAppComponentImpl.orderItemDaoImpl(),
                            iSAppComponentImpl.productVerificationInteractionImplProvider.get(),
                            iSAppComponentImpl.forceMarkNavigationRepoImplProvider.get(),
                            ProductVerificationEligibilityImpl(),
                            ForcemarkSourceDeterminerImpl(),
                            transitioner
                        )
                    }
                }
