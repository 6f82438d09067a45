/*
 * Lets a parent component provide the factory that builds the PLU verify component.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.telvaren.v2.DaggerISAppComponent.PluVerifyComponentFactory

interface PluVerifyComponent {

    interface Parent {
        fun pluVerifyComponentFactory(): PluVerifyComponentFactory
    }
}
