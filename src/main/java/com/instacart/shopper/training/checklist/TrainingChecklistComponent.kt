package com.instacart.shopper.training.checklist

import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.checkout.shop2bag.Shop2BagPersistentPageRouletteImpl

/**
 * Dependency contract for the training checklist screen.
 */
interface TrainingChecklistComponent {
    /**
     * The enclosing graph must supply both accessors below.
     */
    interface Parent {
        fun trainingChecklistComponent(): Shop2BagPersistentPageRouletteImpl
        fun trainingChecklistStrategy(): DaggerISAppComponent.TrainingChecklistStrategyComponent_c701814dFactory
    }
}
