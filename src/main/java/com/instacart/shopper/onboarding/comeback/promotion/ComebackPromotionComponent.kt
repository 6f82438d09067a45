/*
 * Lets a parent component supply the generated factory the funnel activity builds from.
 */
package com.instacart.shopper.onboarding.comeback.promotion

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ComebackPromotionComponent {
    interface Parent {
        fun comebackPromotionComponent(): DaggerISAppComponent.ComebackPromotionComponentFactory
    }
}
