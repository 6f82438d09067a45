package com.instacart.shopper.training.info

import com.instacart.shopper.checkout.shop2bag.Shop2BagRouletteApiImpl

interface TrainingInfoComponent {
    /**
     * Implemented by the base component that TrainingInfoActivity receives in inject.
     */
    interface Parent {

        fun trainingInfoComponent(): Shop2BagRouletteApiImpl
    }
}
