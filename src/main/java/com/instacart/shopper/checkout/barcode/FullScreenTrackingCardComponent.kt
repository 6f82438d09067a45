/*
 * Lets a parent component supply the factory the tracking card activity uses to obtain its barcode
 * encoder.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.DaggerISAppComponent

interface FullScreenTrackingCardComponent {
    interface Parent {
        fun fullScreenTrackingCardComponent(): DaggerISAppComponent.FullScreenTrackingCardComponentFactory
    }
}
