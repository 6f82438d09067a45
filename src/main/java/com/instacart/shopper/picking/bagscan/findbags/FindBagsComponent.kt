/*
 * Declares a parent contract that supplies the generated factory for the find-bags component.
 */
package com.instacart.shopper.picking.bagscan.findbags

import com.instacart.telvaren.v2.DaggerISAppComponent.FindBagsComponentFactory

interface FindBagsComponent {

    interface FindBagsParent {
        fun findBagsComponent(): FindBagsComponentFactory
    }
}
