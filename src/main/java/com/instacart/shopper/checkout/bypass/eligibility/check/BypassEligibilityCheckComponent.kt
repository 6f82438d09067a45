package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.picking.validations.ValidatePickedItemUseCaseImplExecuteLambda

/**
 * Dependencies a parent graph must provide for this component to be built from it.
 */
interface BypassEligibilityCheckComponent {
    interface Parent {
        fun bypassEligibilityRoulette(): ValidatePickedItemUseCaseImplExecuteLambda
        fun bypassEligibilityCheckComponentFactory(): ISHelpCenterApiImpl
    }
}
