/*
 * A parent component implements Parent to hand out the factory that builds the add-to-Google-Pay
 * component.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import com.instacart.telvaren.v2.DaggerISAppComponent

interface AddToGooglePayComponent {
    interface Parent {
        fun addToGooglePayComponent(): DaggerISAppComponent.AddToGooglePayComponent_f1815c5dFactory
    }
}
