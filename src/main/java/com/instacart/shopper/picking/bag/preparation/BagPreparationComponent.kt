/*
 * Declares the factory that a parent must expose for BagPreparationActivity.inject to build its
 * component.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BagPreparationComponent {
    interface Parent {
        fun bagPreparationComponentFactory(): DaggerISAppComponent.BagPreparationComponentFactory
    }
}
