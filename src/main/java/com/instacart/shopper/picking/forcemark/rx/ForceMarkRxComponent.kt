/*
 * Lets a parent component supply the factory that ForceMarkRxActivity.inject uses.
 */
package com.instacart.shopper.picking.forcemark.rx

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ForceMarkRxComponent {

    interface Parent {
        fun forceMarkRxComponent(): DaggerISAppComponent.ForceMarkRxComponent_c6fdfb30Factory
    }
}
