/*
 * Lets a parent component supply the PromotionDetailComponent_11620986Factory through
 * promotionDetailsComponentFactory.
 */
package com.instacart.shopper.promotion.details

import com.instacart.telvaren.v2.DaggerISAppComponent.PromotionDetailComponent_11620986Factory

interface PromotionDetailComponent {

    interface Parent {
        fun promotionDetailsComponentFactory(): PromotionDetailComponent_11620986Factory
    }
}
