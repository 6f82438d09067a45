/*
 * Declares what the promotions activity needs from its parent: a factory for its Dagger
 * subcomponent.
 */
package com.instacart.shopper.promotions

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PromotionsComponent {
    interface Parent {
        fun promotionsComponentFactory(): DaggerISAppComponent.PromotionsComponentFactory
    }
}
