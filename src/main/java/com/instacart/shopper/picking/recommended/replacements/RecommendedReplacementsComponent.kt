/*
 * Any parent that implements the nested Parent interface must supply the Dagger factory that
 * builds this component.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.telvaren.v2.DaggerISAppComponent.RecommendedReplacementsComponent_0c2312c7Factory

interface RecommendedReplacementsComponent {
    interface Parent {
        fun recommendedReplacementsComponentFactory(): RecommendedReplacementsComponent_0c2312c7Factory
    }
}
