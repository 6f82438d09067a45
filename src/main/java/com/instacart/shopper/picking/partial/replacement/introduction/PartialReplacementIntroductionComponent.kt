package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.telvaren.v2.DaggerISAppComponent

interface PartialReplacementIntroductionComponent {

    interface Parent {

        /**
         * The hosting component implements this to supply the factory that builds this screen's
         * component.
         */
        fun partialReplacementIntroductionComponentFactory(): DaggerISAppComponent.PartialReplacementIntroductionComponent_06eb2be0Factory
    }
}
