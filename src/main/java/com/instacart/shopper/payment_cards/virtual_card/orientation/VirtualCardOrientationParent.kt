/*
 * Gives the orientation activity the component factory that its dependencies are injected from.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.telvaren.v2.DaggerISAppComponent.VirtualCardOrientationComponentFactory

interface VirtualCardOrientationParent {
    fun virtualCardOrientationComponent(): VirtualCardOrientationComponentFactory
}
