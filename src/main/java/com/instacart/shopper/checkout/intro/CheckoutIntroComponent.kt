/*
 * Lets a parent component supply the factory the checkout intro activity uses in inject.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.telvaren.v2.DaggerISAppComponent

interface CheckoutIntroComponent {

    interface Parent {
        fun checkoutIntroComponent(): DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Factory
    }
}
