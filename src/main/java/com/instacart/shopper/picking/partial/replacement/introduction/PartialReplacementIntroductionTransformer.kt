package com.instacart.shopper.picking.partial.replacement.introduction

interface PartialReplacementIntroductionTransformer {
    /**
     * A fun interface, so a lambda can serve as the factory.
     */
    fun interface Factory {
        fun create(
            stateCallback: Function1<PartialReplacementIntroductionState, Unit>,
            navigateCallback: Function1<NavigableAction, Unit>
        ): PartialReplacementIntroductionTransformerImpl
    }
}
