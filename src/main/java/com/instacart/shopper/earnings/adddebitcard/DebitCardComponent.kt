package com.instacart.shopper.earnings.adddebitcard

import com.instacart.telvaren.v2.DaggerISAppComponent

/**
 * A Dagger component for the add debit card flow in Shopper App
 */
interface DebitCardComponent {

    /**
     * Implemented by a parent component to hand out the debit card component factory.
     */
    interface Parent {
        fun debitCardComponent(): DaggerISAppComponent.DebitCardComponentFactory
    }
}
